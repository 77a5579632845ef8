/*
 * Hands a batch of files loaded by a FileLoadTask to that task's controller, for posting to the UI
 * thread.
 */
package app.enterprise.common;

import java.util.LinkedList;

public final class AddFilesRunnable implements Runnable {
    public final FileLoadTask task;
    public final LinkedList files;

    @Override
    public final void run() {
        // addFiles skips the whole batch if the fragment has no activity by the time this runs.
        this.task.controller.addFiles(this.files);
    }

    public AddFilesRunnable(FileLoadTask task, LinkedList files) {
        this.task = task;
        this.files = files;
    }

}
