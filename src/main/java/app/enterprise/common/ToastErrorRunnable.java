package app.enterprise.common;

import android.widget.Toast;

import com.renlario.juicenetenterprise.R;

public final class ToastErrorRunnable implements Runnable {
    public final FileLoadTask task;

    @Override
    public final void run() {
        FileLoadTask fileLoadTask = this.task;
        // Runs on the UI thread because a toast cannot be shown from the background load task.
        Toast.makeText(fileLoadTask.controller.fragment.getActivity(), fileLoadTask.controller.fragment.getString(R.string.file_uploader_failed_to_load), Toast.LENGTH_SHORT).show();
    }

    public ToastErrorRunnable(FileLoadTask task) {
        this.task = task;
    }

}
