package app.base.common.dialog;

import android.app.AlertDialog;
import android.content.Context;

import app.imagepicker.AlertDialogBuilder;

/**
 * Builds the app's themed dialogs; the caller adds the buttons and shows them.
 */
public final class DialogFactory {

    public static AlertDialog.Builder create(Context context, String title, String message) {
        return new AlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(message);
    }
}
