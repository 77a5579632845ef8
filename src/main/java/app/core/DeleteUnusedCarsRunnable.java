/*
 * Reconciles the stored boxes with the account's list. Each stored box whose id is not in boxes is
 * removed, and addMissingBoxes then receives the list together with the trimmed store. Afterwards
 * the progress dialog closes. When reloadClass is set and the activity is not finishing, that
 * class starts with FLAG_ACTIVITY_CLEAR_TOP and the current activity finishes.
 */
package app.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import app.box.cache.BoxInfo;
import app.box.cache.BoxManager;
import app.box.cache.Connection;

/**
 * Runs on the UI thread once the account is linked: drops the boxes the account doesn't hold, adds
 * the ones it lacks, closes the progress dialog and reopens reloadClass.
 */
public final class DeleteUnusedCarsRunnable implements Runnable {
    public final BoxInfo[] boxes;
    public final Activity activity;
    public final Class reloadClass;
    public final ProgressDialog progress;

    public DeleteUnusedCarsRunnable(BoxInfo[] boxes, Activity activity, Class reloadClass, ProgressDialog progress) {
        // A null list counts as empty, so run then removes every stored box.
        this.boxes = boxes == null ? new BoxInfo[0] : boxes;
        this.activity = activity;
        this.reloadClass = reloadClass;
        this.progress = progress;
    }

    @Override
    public void run() {
        BoxManager store = BaseApplication2.getDeviceStore();
        for (Connection box : store.getBoxes()) {
            boolean found = false;
            for (BoxInfo info : boxes) {
                // The whole list is scanned even after a match. For example, account ids A and B
                // checked against stored box C leave found false, so C is removed.
                found |= box.getId().equals(info.id);
            }
            if (!found) {
                store.removeBoxById(box.getId());
            }
        }
        // getBoxes is read again here, so the store is passed as it stands after the removals.
        store.addMissingBoxes(boxes, store.getBoxes());
        if (progress.isShowing()) {
            progress.dismiss();
        }
        if (reloadClass != null && !activity.isFinishing()) {
            activity.startActivity(new Intent(activity, reloadClass).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            activity.finish();
        }
    }
}
