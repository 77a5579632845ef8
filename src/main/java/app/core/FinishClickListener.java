/*
 * Dialog button handler that logs the user out of the application and then calls onAppReady,
 * whichever button was pressed.
 */
package app.core;

import android.content.DialogInterface;

public final class FinishClickListener implements android.content.DialogInterface.OnClickListener {


    public final BaseApplication2 application;


    public FinishClickListener(BaseApplication2 application) {
        this.application = application;
    }


    @Override
    final public void onClick(DialogInterface dialog, int which) {
        application.logOut();
        application.onAppReady();
    }
}
