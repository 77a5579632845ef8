/*
 * Uploads one picked image file in the background and ties its progress and outcome to one list
 * item view. The constructor registers the task as that item's remove listener, so removing the
 * item cancels the task and drops its view. doInBackground first reads credentials, then uploads
 * the file under the credentials' name, with a ForwardingCallback relaying progress to onProgress.
 * Any exception is reported on the UI thread through UploadErrorRunnable. On success,
 * onPostExecute hands removal over to the controller, shows the file name and URL, and records the
 * item in the controller's upload list.
 */
package app.rewards.signup;

import android.os.AsyncTask;

import app.box.cache.Connection;
import app.box.cache.Credentials;
import app.device.add.FileUploadController;
import app.device.add.ItemRemover;

import java.io.File;

public class ImageUploadTask extends AsyncTask<Void, Integer,Credentials> implements RemoveCallback
{
    public File file;
    public final Connection apiClient;
    public FileUploadController controller;
    public FileUploadItemView itemView;
    public SignUpStep2Fragment fragment;

    public ImageUploadTask(File file,
                    SignUpStep2Fragment fragment,
                    FileUploadItemView itemView,
                    Connection apiClient,
                    FileUploadController controller)
    {
        this.file = file;
        this.fragment = fragment;
        this.itemView = itemView;
        this.apiClient = apiClient;
        this.controller = controller;

        // Must be set here, before the task runs, so the user can cancel an upload that is still
        // in progress.
        itemView.setRemoveListener(this);
    }

    @Override
    public void onRemove()
    {
        // Cancels with interrupt. AsyncTask then calls onCancelled instead of onPostExecute, so a
        // removed item never reaches the controller's upload list.
        this.cancel(true);

        SignUpStep2Fragment fragment = this.fragment;
        FileUploadItemView itemView = this.itemView;

        fragment.controller.uploaderView.content.fileList.removeView(itemView);
    }

    /**
     * Called by the upload body on the worker thread; the percent reaches the item view through
     * onProgressUpdate.
     */
    public void onProgress(int percent)
    {
        publishProgress(percent);
    }

    public void onProgressUpdate(Integer... progress)
    {
        super.onProgressUpdate(progress);
        // progress[0] is the single percent value that onProgress publishes.
        itemView.setProgress(progress[0]);

        String message = progress[0].toString();
    }

    @Override
    public Credentials doInBackground(Void... voids)
    {
        try
        {
            Credentials credentials = apiClient.readNotifications();

            ForwardingCallback callback = new ForwardingCallback(this);

            // The file is uploaded under credentials.name, so credentials must be read first; a
            // failure in either call goes to the catch below.
            apiClient.uploadFile(file, credentials.name, callback);

            return credentials;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // The error handler changes views, so it is posted to the UI thread. The method then
            // returns null, which onPostExecute skips.
            fragment.getActivity().runOnUiThread(new UploadErrorRunnable(this, e));
        }

        return null;
    }

    public void onPostExecute(Credentials credentials)
    {
        super.onPostExecute(credentials);

        if (credentials != null)
        {
            FileUploadController uploadController = controller;
            FileUploadItemView itemView = this.itemView;

            // Once the upload has finished, removing the item goes through the controller instead
            // of cancelling this task.
            itemView.setRemoveListener(new ItemRemover(uploadController, itemView));

            itemView.fileNameView.setText(itemView.fileModel.fileName);

            itemView.setFileUploadUrl(credentials);

            // Only successful uploads are added here; SignUpButtonListener later checks the
            // controller's upload URLs.
            uploadController.uploads.add(itemView);
        }
    }

}
