/*
 * Resolves the files chosen through an intent's ClipData into File objects on a background thread,
 * then hands the list to FlushQueueRunnable on the UI thread of the owner fragment's activity. Any
 * exception during resolution posts UploadFailedToast instead. An intent without ClipData does
 * nothing.
 */
package app.device.add;

import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import app.files.FilePathUtilsKt;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class ClipUriTask extends AsyncTask<Void, Void, Void> {

    public final Intent intent;
    public final FileUploadController owner;

    public ClipUriTask(FileUploadController owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public Void doInBackground(Void... voids) {
        try {
            if (intent.getClipData() != null) {
                ClipData mClipData = intent.getClipData();
                LinkedList<File> mArrayUri = new LinkedList<>();
                for (int i = 0; i < mClipData.getItemCount(); i++) {
                    ClipData.Item item = mClipData.getItemAt(i);
                    Uri uri = item.getUri();
                    // Each item's URI is turned into a filesystem path using the uploader view's
                    // context. One unresolvable item fails the whole batch through the catch
                    // below.
                    mArrayUri.add(new File(FilePathUtilsKt.getFilePathFromUri(owner.uploaderView.getContext(), uri)));
                }
                // If the fragment is detached there is no activity to post to, so the result is
                // dropped.
                if (owner.fragment != null && owner.fragment.getActivity() != null) {
                    owner.fragment.getActivity().runOnUiThread(new FlushQueueRunnable(this, mArrayUri));
                }
            }
        } catch (Exception e) {
            if (owner.fragment != null && owner.fragment.getActivity() != null) {
                owner.fragment.getActivity().runOnUiThread(new UploadFailedToast(this));
            }
        }
        return null;
    }
}
