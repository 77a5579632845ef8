/*
 * Removal callback bound to one upload item view: it removes that view from the owner's uploader
 * view and the same object from the owner's upload list, so both stay in step.
 */
package app.device.add;

import app.rewards.signup.FileUploadItemView;
import app.rewards.signup.RemoveCallback;

public class ItemRemover implements RemoveCallback {

    public final FileUploadController owner;
    public final FileUploadItemView network;

    public ItemRemover(FileUploadController owner, FileUploadItemView network) {
        this.owner = owner;
        this.network = network;
    }

    @Override
    public void onRemove() {
        owner.uploaderView.removeItemView(network);
        owner.uploads.remove(network);
    }
}
