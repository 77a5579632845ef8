/*
 * Shows a short failed-to-load toast through the task owner's fragment; run it on the main thread,
 * as Toast needs a looper.
 */
package app.device.add;

import android.widget.Toast;

import com.renlario.juicenetenterprise.R;

public class UploadFailedToast implements Runnable {
    public final ClipUriTask task;

    public UploadFailedToast(ClipUriTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.owner.fragment.getActivity(), task.owner.fragment.getString(R.string.file_uploader_failed_to_load), Toast.LENGTH_SHORT).show();
    }
}
