/*
 * Shows a popup with gallery and camera options, inflated from image_picker_dialog at the caller's
 * width and a fixed height from resources. Each button gets a click listener holding this popup.
 * Both listeners cast listener to FileUploadController, so the object passed in must be one or a
 * click throws ClassCastException.
 */
package app.imagepicker;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.renlario.juicenetenterprise.R;

public class ImagePickerPopup extends PopupWindow {

    public Context context;
    public FileUploadListener listener;

    public View galleryButton;
    public View cameraButton;

    public ImagePickerPopup(Context ctx, FileUploadListener i, int width) {
        super(((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.image_picker_dialog, null),
                width,
                ctx.getResources().getDimensionPixelSize(R.dimen.pick_image_dialog_height));

        context = ctx;
        listener = i;

        galleryButton = getContentView().findViewById(R.id.from_gallery);
        galleryButton.setOnClickListener(new GalleryClickListener(this));

        cameraButton = getContentView().findViewById(R.id.use_camera);
        cameraButton.setOnClickListener(new CameraClickListener(this));

        // A background drawable plus outside-touchable lets a tap outside close the popup;
        // focusable lets it receive keys such as back.
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }
}
