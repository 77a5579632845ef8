package app.enterprise.common;

import java.io.File;

/**
 * Implemented by the host screen. On API 23 and above, isUploadAllowed decides whether the camera
 * may launch.
 */
public interface FileUploadCallbacks {
    // Called once a file has been added to the uploader view
    public void onFileAdded(File file, FileUploadItemView uiItem);

    // Returns whether upload functionality is allowed or not
    public boolean isUploadAllowed();

    public boolean hasStoragePermission();
}
