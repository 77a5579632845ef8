/*
 * Reports the year at this row's index to the dialog's selection callback, if one is set, and then
 * refreshes the dialog's list whether or not a callback ran.
 */
package app.ui.listeners;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final YearsDialog dialog;
    public final int index;
    
    public ItemClickListener(YearsDialog yearsDialog, int index) {
        super();
        this.dialog = yearsDialog;
        this.index = index;
    }
    
    @Override
    public final void onClick(View view) {
        final ResultCallback<String> selectionCallback = this.dialog.getSelectionCallback();
        if (selectionCallback != null) {
            selectionCallback.onResult(this.dialog.getYearsList().get(this.index));
        }
        this.dialog.refreshList();
    }
}
