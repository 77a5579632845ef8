/*
 * On removal, takes the item view out of the presenter's feedback view and deletes its
 * AttachedFile from the view model, matched by path through AttachedFile.equals.
 */
package app.feedback;

import app.enterprise.common.FileUploadItemView;
import app.enterprise.common.RemoveListener;

public final class RemoveFileWithoutFlagCallback implements RemoveListener {
    public final FeedbackPresenter presenter;
    public final FileUploadItemView fileView;

    public RemoveFileWithoutFlagCallback(FeedbackPresenter feedbackPresenter, FileUploadItemView fileUploadItemView) {
        this.presenter = feedbackPresenter;
        this.fileView = fileUploadItemView;
    }

    @Override
    public final void onRemove() {
        // The item's removed flag is left as it was; only the view and the model entry go.
        presenter.getFeedbackView().removeAttachmentView(fileView);
        FeedbackData feedbackData = presenter.getFeedbackView().takeViewModel();
        AttachedFile fileModel = fileView.getFileModel();
        feedbackData.attachments.remove(fileModel);
    }
}
