/*
 * Handles the popup's camera option. On Android 6.0 and later it first checks the CAMERA runtime
 * permission and, if it is missing, shows a rationale or requests the permission instead of
 * opening the camera. With permission, it asks FileUploadController for a new image file, wraps it
 * in a FileProvider content URI and starts the system capture activity so the photo is written to
 * that file. The result comes back through the controller's fragment. The popup is dismissed on
 * every path.
 */
package app.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.device.add.FileUploadController;
import app.device.add.PermissionHelper;

import com.renlario.juicenetenterprise.R;

import java.io.IOException;

public class CameraClickListener implements View.OnClickListener {

    public final ImagePickerPopup host;

    public CameraClickListener(ImagePickerPopup host) {
        this.host = host;
    }

    /*
     * Upon clicking 'Use Camera' option
     */
    @Override
    public void onClick(View v) {
        final FileUploadController listener = (FileUploadController) host.listener;
        boolean permsOk = true;
        // Below API 23 permissions are granted at install time, so permsOk stays true and no
        // runtime check is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int perm = ContextCompat.checkSelfPermission(listener.fragment.getActivity(), Manifest.permission.CAMERA);
            permsOk = perm == PackageManager.PERMISSION_GRANTED;
        }
        if (!permsOk) {
            Activity activity = listener.fragment.getActivity();
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ViewGroup rootView = activity.findViewById(android.R.id.content);
                View view   = rootView.getChildAt(0);
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    String explanation = activity.getResources().getString(R.string.camera_permission_explanation);
                    PermissionHelper.showRationale(activity, explanation);
                } else {
                    // Request code 2 tags this permission request for the activity's result
                    // callback; this click does not open the camera.
                    ActivityCompat.requestPermissions(activity, PermissionHelper.CAMERA_PERMISSIONS, 2);
                }
            }
        } else {
            if (Camera.getNumberOfCameras() <= 0) {
                Toast.makeText(listener.fragment.getActivity(),R.string.file_uploader_no_camera_alert, Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Cleared first so a failed createImageFile leaves no file from an earlier capture
                // on the controller.
                listener.cameraFile = null;

                try {
                    listener.cameraFile = listener.createImageFile();
                } catch (IOException ex) {
                    Toast.makeText(listener.fragment.getActivity(),R.string.file_uploader_cant_create_file_alert, Toast.LENGTH_SHORT).show();
                    // Dismissing and returning here means no capture intent is started without a
                    // target file.
                    host.dismiss();
                    return;
                }

                // The authority string must match a FileProvider declared in the app manifest, or
                // getUriForFile throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(listener.fragment.getActivity(), "com.renlario.juicenetenterprise.provider", listener.cameraFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Request code 1 separates camera results from the gallery picker's code 2 in the
                // fragment's onActivityResult.
                listener.fragment.startActivityForResult(intent, 1);
            }
        }
        host.dismiss();
    }

}
