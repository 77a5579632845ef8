/*
 * Toggles the fragment's details section, then opens the camera through the embedded uploader's
 * controller.
 */
package app.feedback;

import android.view.View;

import app.enterprise.common.FileUploadController;

public final class FeedbackSubmitClickListener implements View.OnClickListener {
    public final FeedbackFragment fragment;

    public FeedbackSubmitClickListener(FeedbackFragment feedbackFragment) {
        this.fragment = feedbackFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.toggleDetailsVisibility();
        FileUploadController controller = fragment.getBinding().embeddedBinding.uploader.getUploadController();
        // With no controller yet, the click only toggles the details section.
        if (controller != null) {
            controller.launchCamera();
        }
    }
}
