/*
 * Creates AlertDialog builders preset to the app's AlertDialogTheme style instead of the platform
 * default.
 */
package app.imagepicker;

import android.app.AlertDialog;
import android.content.Context;

import com.renlario.juicenetenterprise.R;

public class AlertDialogBuilder extends AlertDialog.Builder {
  public AlertDialogBuilder(Context context) {
    super(context, R.style.AlertDialogTheme);
  }
}
