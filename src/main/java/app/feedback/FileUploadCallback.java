/*
 * On removal, drops the item view from the uploader, then removes the item's AttachedFile from the
 * fragment's view model.
 */
package app.feedback;

import com.renlario.juicenetenterprise.utils.FileUploaderView;

import app.enterprise.common.FileUploadItemView;
import app.enterprise.common.RemoveListener;

public final class FileUploadCallback implements RemoveListener {
    public final FileUploaderView fileUploader;
    public final FileUploadItemView fileItem;
    public final FeedbackFragment fragment;

    public FileUploadCallback(FileUploaderView fileUploaderView, FileUploadItemView fileUploadItemView, FeedbackFragment feedbackFragment) {
        this.fileUploader = fileUploaderView;
        this.fileItem = fileUploadItemView;
        this.fragment = feedbackFragment;
    }

    @Override
    public final void onRemove() {
        fileUploader.removeFileItem(fileItem);
        AttachedFile fileModel = fileItem.getFileModel();
        // ArrayList.remove uses AttachedFile.equals, so the first entry with the same path is
        // removed; with no match the list stays unchanged.
        fragment.takeViewModel().attachments.remove(fileModel);
    }
}
