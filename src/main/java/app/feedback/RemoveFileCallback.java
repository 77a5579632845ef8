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
    public final void onFileRemoved() {
        presenter.view.removeFileView(fileView);
        // Flags the item as removed after detaching its view.
        fileView.setRemoved(true);
        FeedbackData feedbackData = presenter.view.getFeedbackData();
        AttachedFile fileModel = fileView.getFileModel();
        // Drops the first attachment whose path compares equal to this file's path.
        feedbackData.attachments.remove(fileModel);
    }
}
