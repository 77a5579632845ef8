/*
 * Gathers files into a fragment's uploader view and starts one upload task per file. The
 * constructor registers itself with the uploader view. When given a view to watch, it consumes
 * that view's touches while the picker popup is showing, so nothing underneath reacts.
 * createImageFile makes a target file for a camera shot, and copyUriToFile turns a picked URI into
 * a local temp file. startUploads adds an item view per file and launches ImageUploadTask for it,
 * and getUploadUrls reads the URLs back from the items in uploads.
 */
package app.device.add;

import android.app.Fragment;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.PopupWindow;

import app.imagepicker.FileUploadListener;
import app.rewards.signup.FileUploadItemView;
import app.rewards.signup.ImageUploadTask;
import app.rewards.signup.SignUpStep2Fragment;
import app.session.FileInfo;
import app.box.cache.Credentials;

import com.renlario.drasatra.util.FileUploaderView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;

public class FileUploadController implements FileUploadListener {

    public FileUploaderView uploaderView;
    public Fragment fragment;
    public UploadHost callback;

    public LinkedList<FileUploadItemView> uploads = new LinkedList<>();

    public File cameraFile;

    public FileUploadController(final FileUploaderView uploaderView, Fragment fragment, UploadHost callback, View touchDispatchView) {
        this.uploaderView = uploaderView;
        this.fragment = fragment;
        this.callback = callback;
        if (touchDispatchView != null) {
            touchDispatchView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // swallow touches while the uploader popup is showing
                    PopupWindow popup = uploaderView.pickerPopup;
                    return popup != null && popup.isShowing();
                }
            });
        }
        uploaderView.setFileUploadController(this);
    }

    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File albumF = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // createTempFile puts a random number between the prefix and .jpg, so two shots in the
        // same second still get distinct names; it throws IOException when the Camera folder is
        // missing.
        File imageF = File.createTempFile(imageFileName, ".jpg", albumF);
        imageF.getAbsolutePath();
        return imageF;
    }

    public final File copyUriToFile(Uri sourceUri) throws IOException {
        ContentResolver contentResolver = fragment.getActivity().getContentResolver();
        String type = contentResolver.getType(sourceUri);
        // For a null or unknown type this is null, and the suffix built below then becomes the
        // text ".null".
        String mimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);

        String filename = null;
        // The URI must carry a scheme, since equals is called on getScheme().
        boolean isCenent = sourceUri.getScheme().equals("content");
        if (isCenent) {
            Cursor cursor = fragment.getActivity().getContentResolver().query(sourceUri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    filename = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Falls back to the last path segment, so a path ending in /x/photo.jpg gives photo.jpg; a
        // path with no slash is used whole.
        if (filename == null) {
            filename = sourceUri.getPath();
            int cut = filename.lastIndexOf('/');
            if (cut != -1) {
                filename = filename.substring(cut + 1);
            }
        }
        // Last resort when neither source gave a name: a timestamped name ending in an underscore,
        // which has no extension to strip.
        if (filename == null || filename.isEmpty())
        {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "Attachment_" + timeStamp + "_";
            filename = imageFileName;
        }

        // createTempFile needs a prefix of at least three characters, so short names such as
        // "a.png" (prefix "a") are padded. The copy goes to the default temp directory.
        String prefix = FilenameUtils.removeExtension(filename);
        if (prefix.length() < 3) {
            prefix = prefix + "___";
        }
        // For example, report.pdf with type application/pdf gives report, then random digits, then
        // .pdf.
        File attachment=File.createTempFile(prefix, "." + mimeType);
        attachment.deleteOnExit();
        // Both streams are closed in finally blocks, so a failed copy still releases them; the
        // partly written file is left in place.
        OutputStream out = new FileOutputStream(attachment);
        try {
            InputStream inputStream = contentResolver.openInputStream(sourceUri);
            try {
                IOUtils.copyLarge(inputStream, out);
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } finally {
            out.close();
        }

        return attachment;
    }


    public LinkedList<Credentials> getUploadUrls() {
        LinkedList<Credentials> urls = new LinkedList<>();

        // One URL per item, in the order of uploads.
        for(FileUploadItemView uploadItem: uploads) {
            urls.add(uploadItem.getFileUploadUrl());
        }

        return urls;
    }

    public final void startUploads(LinkedList<File> files) {
        // Nothing starts while the fragment is missing or detached from its activity.
        if (fragment != null && fragment.getActivity() != null) {
            for (File file : files) {
                FileUploadItemView uploaderItem = new FileUploadItemView(fragment.getActivity(), new FileInfo(file));
                this.uploaderView.content.fileList.addView(uploaderItem);

                // callback must be a SignUpStep2Fragment; any other UploadHost makes this cast
                // throw ClassCastException.
                SignUpStep2Fragment rewardsController = (SignUpStep2Fragment) callback;
                // Tasks run on the shared thread pool, so several files upload in parallel.
                new ImageUploadTask(file, rewardsController, uploaderItem, rewardsController.getRewardsActivity().drasaTra, rewardsController.controller).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }

    }
}
