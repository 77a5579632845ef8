/*
 * One shared listener for dialog buttons that need no extra action.
 */
package app.charge.location;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
   public static final EmptyDialogClickListener INSTANCE = new EmptyDialogClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }
}
