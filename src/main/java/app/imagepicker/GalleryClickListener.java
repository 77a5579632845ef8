/*
 * Handles the popup's gallery option by opening a system chooser for GET_CONTENT that accepts
 * images and PDFs, several at once. Results return to the controller's fragment under request code
 * 2, and the popup is then dismissed.
 */
package app.imagepicker;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;

import app.device.add.FileUploadController;

import com.renlario.juicenetenterprise.R;

public class GalleryClickListener implements View.OnClickListener {

    public final ImagePickerPopup host;

    public GalleryClickListener(ImagePickerPopup host) {
        this.host = host;
    }

    /*
     * Upon clicking the 'From Gallery' option
     */
    @Override
    public void onClick(View v) {
        FileUploadController listener = (FileUploadController) host.listener;
        Intent intent = new Intent();
        String[] mimeTypes = "image/*|application/pdf".split("\\|");
        intent.setType("*/*");
        intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        intent.setAction("android.intent.action.GET_CONTENT");
        Fragment fragment = listener.fragment;
        fragment.startActivityForResult(Intent.createChooser(intent, fragment.getString(R.string.file_uploader_select_picture)),
                2);
        host.dismiss();
    }
}
