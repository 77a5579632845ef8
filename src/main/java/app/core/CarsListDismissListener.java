/*
 * Dialog button handler that only dismisses the dialog; the activity passed to the constructor is
 * neither kept nor used.
 */
package app.core;

import android.content.DialogInterface;

import com.renlario.drasatra.CarsListActivity;

public class CarsListDismissListener implements DialogInterface.OnClickListener {
    public CarsListDismissListener(CarsListActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
