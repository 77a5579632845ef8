package app.enterprise.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.feedback.AttachedFile;

import com.renlario.juicenetenterprise.R;
import com.renlario.juicenetenterprise.utils.FileUploaderView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

/**
 * Controller for processing file upload where the support is limited to:
 *
 * <ul>
 *     <li>Attaching Files</li>
 *     <li>Attaching pictures by taking them</li>
 * </ul>
 *
 * Developer note - The constructor will register the controller with the
 * uploaderView.
 */
public class FileUploadController {
    /**
     * Pipe-separated; launchFilePicker splits it into EXTRA_MIME_TYPES.
     */
    public String acceptedMimeTypes = "image/*|application/pdf";

    @NonNull
    public LinkedList<FileUploadItemView> items = new LinkedList<>();

    @NonNull
    public FileUploaderView uploaderView;

    @NonNull
    public Fragment fragment;

    public FileUploadCallbacks callbacks;

    public FileUploadController(
            @NonNull FileUploaderView uploaderView,
            @NonNull Fragment fragment,
            FileUploadCallbacks callbacks
    ) {
        this.uploaderView = uploaderView;
        this.fragment = fragment;
        this.callbacks = callbacks;
        uploaderView.setFileUploadController(this);
    }

    /**
     * Recorded before the camera starts, so the saved photo's path is known when the capture
     * result returns.
     */
    public String lastCameraPhotoPath;

    /**
     * Wraps a single path. Any failure while adding shows the load-failed toast, but only if the
     * fragment is still attached.
     */
    public final void addFileFromPath(String path) {
        try {
            LinkedList<File> files = new LinkedList<>();
            files.add(new File(path));
            addFiles(files);
        } catch (Exception _e) {
            if (fragment != null && fragment.getActivity() != null) {
                Toast.makeText(
                        fragment.getActivity(),
                        fragment.getString(R.string.file_uploader_failed_to_load),
                        Toast.LENGTH_SHORT
                ).show();
            }
        }
    }

    /**
     * The name is JPEG_ plus a yyyyMMdd_HHmmss stamp, then createTempFile's unique suffix and
     * .jpg, so shots taken in the same second don't collide. If getExternalFilesDir returns null,
     * the system temp directory is used.
     */
    public final File createImageFile() throws IOException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String timeStamp = sdf.format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        return File.createTempFile(
                imageFileName,
                ".jpg",
                fragment.getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        );
    }


    public void launchCamera() {
        // From API 23 on the callbacks decide whether the camera may be launched
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !callbacks.isUploadAllowed()) {
            return;
        }

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority must match a declared FileProvider, otherwise getUriForFile throws
                // IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(fragment.getContext(),
                        String.format("%s.b2b.provider", "com.renlario.juicenetenterprise"), photoFile);

                lastCameraPhotoPath = photoFile.getAbsolutePath();

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Request code 3464 must stay distinct from the picker's 3463 so the two results
                // can be told apart.
                fragment.startActivityForResult(takePictureIntent, 3464);
            }
        }

    }

    /**
     * Adds a list of files to the uploader view and notifies the callbacks.
     */
    public final void addFiles(LinkedList<File> files) {

        // Item views need an activity context; with the fragment detached, the files are dropped
        // and callbacks are not told.
        if (fragment == null ||
                fragment.getActivity() == null) {
            return;
        }

        for (File file : files) {
            AttachedFile fileModel = new AttachedFile(file);
            FileUploadItemView fileItem = new FileUploadItemView(
                    fragment.getActivity(),
                    fileModel
            );
            // The item is in the view before callbacks hear of it.
            uploaderView.addFileItem(fileItem);

            // Notify calling application
            callbacks.onFileAdded(file, fileItem);

        }
    }

    /**
     * Launches the default file picker with the filter set by the
     * controller.
     */
    public void launchFilePicker() {

        Intent intent = new Intent();
        String[] mimeTypes = acceptedMimeTypes.split("\\|");
        intent.setType("*/*");

        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setAction(Intent.ACTION_GET_CONTENT);

        // Always show the chooser (if there are multiple options available)
        fragment.startActivityForResult(
                Intent.createChooser(
                        intent,
                        fragment.getString(R.string.file_uploader_select_picture)
                ),
                3463
        );
    }

}
