package app.enterprise.common;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Provides callback for when the "removed" button from a FileUploadItemView is clicked
 */
public class RemoveButtonClickListener implements View.OnClickListener {
    @NonNull
    public final FileUploadItemView item;

    public RemoveButtonClickListener(
            @NonNull FileUploadItemView item
    ) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after construction still applies. With
        // none set, the click does nothing.
        RemoveListener removeListener = item.removeListener;
        if (removeListener != null) {
            removeListener.onRemove();
        }
    }
}
