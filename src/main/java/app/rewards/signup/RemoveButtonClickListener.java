/*
 * Remove-button handler for a FileUploadItemView. It passes the click on to the row's
 * RemoveCallback when one is set.
 */
package app.rewards.signup;

import android.view.View;

public class RemoveButtonClickListener implements View.OnClickListener {
        public final FileUploadItemView itemView;

        public RemoveButtonClickListener(FileUploadItemView itemView) {
            this.itemView = itemView;
        }

        @Override
        public void onClick(View v) {
            // Read at click time, so a listener set after construction is still used.
            RemoveCallback removeListener = itemView.removeListener;
            if (removeListener != null) {
                removeListener.onRemove();
            }
        }
    }
