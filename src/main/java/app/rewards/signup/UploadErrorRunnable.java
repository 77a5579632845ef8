/*
 * Runs on the UI thread after an upload fails. It removes the failed item from the file list and
 * from the controller's uploads, then shows an alert with the exception's message. Nothing happens
 * if the controller's fragment has no activity or the activity is finishing, since the alert needs
 * a live activity.
 */
package app.rewards.signup;

import android.app.Fragment;

import app.device.add.EmptyClickListener;
import app.device.add.FileUploadController;
import app.imagepicker.AlertDialogBuilder;

import com.renlario.juicenetenterprise.R;

public class UploadErrorRunnable implements Runnable
{
    public final Exception error;
    public final ImageUploadTask uploadTask;

    public UploadErrorRunnable(ImageUploadTask uploadTask, Exception error)
    {
        this.uploadTask = uploadTask;
        this.error = error;
    }

    @Override
    public void run()
    {
        FileUploadController uploadController = uploadTask.controller;

        String message = error.getMessage();
        FileUploadItemView itemView = uploadTask.itemView;

        Fragment fragment = uploadController.fragment;
        if (fragment != null && fragment.getActivity() != null && !fragment.getActivity().isFinishing())
        {
            uploadController.uploaderView.content.fileList.removeView(itemView);
            // Also removed from uploads, so the list of upload URLs never includes the failed
            // item.
            uploadController.uploads.remove(itemView);

            new AlertDialogBuilder(uploadController.fragment.getActivity())
                    .setTitle(R.string.file_uploader_can_not_upload_images)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, new EmptyClickListener(uploadController))
                    .show();
        }
    }

}
