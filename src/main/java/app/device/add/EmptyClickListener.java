/*
 * Dialog click listener whose click does nothing; the owner argument is not kept.
 */
package app.device.add;

import android.content.DialogInterface;

public class EmptyClickListener implements DialogInterface.OnClickListener{

    public EmptyClickListener(FileUploadController owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
