package app.enterprise.common;

/**
 * Set per item. RemoveButtonClickListener invokes it only when it is non-null.
 */
public interface RemoveListener {
    /**
     * Notifies about the "remove button" of a FileUploadItemView being pressed
     */
    public void onRemove();
}
