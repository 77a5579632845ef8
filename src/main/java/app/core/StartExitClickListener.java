/*
 * Dialog button handler that finishes the start activity whichever button was pressed, closing
 * that screen.
 */
package app.core;

import android.content.DialogInterface;

import com.renlario.drasatra.StartActivity;

public final class StartExitClickListener implements android.content.DialogInterface.OnClickListener {


    public final StartActivity activity;


    public StartExitClickListener(StartActivity activity) {
        this.activity = activity;
    }


    @Override
    final public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
