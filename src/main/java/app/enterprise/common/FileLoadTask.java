/*
 * Turns the URIs picked in a result Intent into File objects off the main thread, then posts them
 * to the controller on the UI thread. Each ClipData item's URI is resolved to a path through
 * FilePathUtilsKt. If any item throws, the whole batch is dropped and a ToastErrorRunnable shows
 * the load error instead.
 */
package app.enterprise.common;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import app.files.FilePathUtilsKt;

import java.io.File;
import java.util.LinkedList;

public class FileLoadTask extends AsyncTask<Void, Void, Void> {
    public final FileUploadController controller;
    public final Intent intent;

    public FileLoadTask(
            FileUploadController controller,
            Intent intent
    ) {
        this.controller = controller;
        this.intent = intent;
    }

    @Override
    public Void doInBackground(Void... voids) {
            try {
                // Only selections carried in ClipData are read, so an Intent with no ClipData adds
                // no files and shows no error.
                if (this.intent.getClipData() != null) {
                    final ClipData clipData = this.intent.getClipData();
                    LinkedList<File> filesToAdd = new LinkedList<>();
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        Uri uri = clipData.getItemAt(i).getUri();
                        filesToAdd.add(new File(FilePathUtilsKt.getFilePathFromUri(controller.uploaderView.getContext(), uri)));
                    }

                    // Posting needs an activity, so a detached fragment silently discards the
                    // loaded files.
                    if (controller.fragment != null && controller.fragment.getActivity() != null) {
                        controller.fragment.getActivity().runOnUiThread(new AddFilesRunnable(this, filesToAdd));

                    }
                }
            } catch (Exception e) {
                // The same activity check applies here, so a failure while the fragment is
                // detached shows no toast.
                if (controller.fragment != null && controller.fragment.getActivity() != null) {
                    controller.fragment.getActivity().runOnUiThread(new ToastErrorRunnable(this));
                }

            }

        return null;
    }

}
