package app.imagepicker;

import java.io.File;
import java.io.IOException;

/**
 * Owner of an ImagePickerPopup: the controller that receives the picked or photographed files.
 */
public interface FileUploadListener {
    /**
     * A new empty file for the camera to write its photo to.
     */
    File createImageFile() throws IOException;
}
