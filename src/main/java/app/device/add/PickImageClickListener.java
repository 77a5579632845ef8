/*
 * Opens the image picker popup for a file uploader, and asks for storage permission first when
 * needed. Nothing happens if there is no upload destination. On API 23 and later without
 * write-storage permission, the click either shows a rationale Snackbar or requests the permission
 * directly, and the picker does not open on that click. Otherwise the click builds a fresh
 * ImagePickerPopup and places it just above the uploader, unless one is already showing.
 */
package app.device.add;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.imagepicker.ImagePickerPopup;

import com.renlario.drasatra.util.FileUploaderView;
import com.renlario.juicenetenterprise.R;

public final class PickImageClickListener implements View.OnClickListener
{
    public final FileUploaderView fileUploader;

    public PickImageClickListener(FileUploaderView fileUploader)
    {
        this.fileUploader = fileUploader;
    }

    @Override
    public void onClick(View v)
    {
        if (fileUploader.uploadOptions.destination == null)
            return;

        FileUploadController helper = fileUploader.uploadHelper;
        // Runtime permissions exist from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(helper.fragment.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)
        {
            Activity activity = helper.fragment.getActivity();
            if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)
            {
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
                // The rationale path leaves the request to the Snackbar's OK action; the other
                // path asks at once with request code 0.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.WRITE_EXTERNAL_STORAGE"))
                {
                    PermissionHelper.showRationale(activity, activity.getResources().getString(R.string.permission_storage_rationale));
                } else
                {
                    ActivityCompat.requestPermissions(activity, PermissionHelper.STORAGE_PERMISSIONS, 0);
                }
            }
        } else
        {
            FileUploaderView uploader = helper.uploaderView;
            PopupWindow popup = uploader.pickerPopup;
            // A popup that is already showing is left alone, so repeated taps do not stack popups.
            if (popup == null || !popup.isShowing())
            {
                uploader.pickerPopup = new ImagePickerPopup(uploader.getContext(), uploader.uploadHelper, uploader.getWidth());
                // dim the camera option when the device has no camera
                if (Camera.getNumberOfCameras() <= 0)
                {
                    uploader.pickerPopup.cameraButton.setAlpha(0.2F);
                }
                ImagePickerPopup picker = uploader.pickerPopup;
                View parent = (View) uploader.getParent();
                int[] location = new int[2];
                uploader.getLocationOnScreen(location);
                int y = location[1];
                // The popup's top sits popupHeight above the uploader's top on screen. For
                // example, a top at 800 px and a 300 px dimension give 290, so y is 510.
                int popupHeight = picker.context.getResources().getDimensionPixelSize(R.dimen.pick_image_dialog_height) - 10;
                // With TOP and CENTER_HORIZONTAL, y is measured from the window top and x shifts
                // the centred popup by the parent's left edge.
                picker.showAtLocation(parent, Gravity.TOP | Gravity.CENTER_HORIZONTAL, parent.getLeft(), y - popupHeight);
            }
        }
    }

}
