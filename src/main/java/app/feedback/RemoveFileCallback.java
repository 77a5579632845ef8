/*
 * On removal, takes the item view out of the presenter's feedback view, flags the item as removed,
 * then deletes its AttachedFile from the view model by path equality.
 */
package app.feedback;

import app.enterprise.common.FileUploadItemView;
import app.enterprise.common.RemoveListener;

public final class RemoveFileCallback implements RemoveListener {
    public final FeedbackPresenter presenter;
    public final FileUploadItemView fileView;

    public RemoveFileCallback(FeedbackPresenter feedbackPresenter, FileUploadItemView fileUploadItemView) {
        this.presenter = feedbackPresenter;
        this.fileView = fileUploadItemView;
    }

    @Override
    public final void onRemove() {
        presenter.getFeedbackView().removeAttachmentView(fileView);
        // This flag is the only difference from RemoveFileWithoutFlagCallback.
        fileView.setRemoved(true);
        FeedbackData feedbackData = presenter.getFeedbackView().takeViewModel();
        AttachedFile fileModel = fileView.getFileModel();
        feedbackData.attachments.remove(fileModel);
    }
}
