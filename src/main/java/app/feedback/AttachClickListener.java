/*
 * Toggles the fragment's details section, then opens the file picker through the embedded
 * uploader's controller. On API 23 and up the picker opens only if the controller's callbacks
 * report storage permission. With no controller or no permission, the click only toggles.
 */
package app.feedback;

import android.os.Build;
import android.view.View;

import app.enterprise.common.FileUploadController;

public final class AttachClickListener implements View.OnClickListener {
    public final FeedbackFragment fragment;

    public AttachClickListener(FeedbackFragment feedbackFragment) {
        this.fragment = feedbackFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.toggleDetailsVisibility();
        FileUploadController controller = fragment.getBinding().embeddedBinding.uploader.getUploadController();
        // Below API 23 no runtime permission check is needed
        if (controller != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || controller.callbacks.hasStoragePermission())) {
            controller.launchFilePicker();
        }
    }
}
