/*
 * RemoveListener bound to one row and its controller; on removal it takes the row out of the
 * uploader view and out of the controller's items list.
 */
package app.enterprise.common;

public final class RemoveItemRunnable implements RemoveListener {
    public final FileUploadController controller;
    public final FileUploadItemView item;

    @Override
    public final void onRemove() {
        FileUploadController fileUploadController = this.controller;
        FileUploadItemView fileUploadItemView = this.item;
        fileUploadController.uploaderView.removeFileItem(fileUploadItemView);
        // LinkedList.remove relies on FileUploadItemView.equals, so it matches by model.
        fileUploadController.items.remove(fileUploadItemView);
    }

    public RemoveItemRunnable(FileUploadController fileUploadController, FileUploadItemView item) {
        this.controller = fileUploadController;
        this.item = item;
    }

}
