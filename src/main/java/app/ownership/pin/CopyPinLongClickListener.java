/*
 * Long-press handler on the PIN screen that copies the shown PIN text to the clipboard under the
 * label PIN and confirms with a short toast.
 */
package app.ownership.pin;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.renlario.drasatra.ownership.ShowPINActivity;
import com.renlario.juicenetenterprise.R;

public class CopyPinLongClickListener implements View.OnLongClickListener {
    public final ShowPINActivity activity;

    public CopyPinLongClickListener(ShowPINActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // Text shorter than four characters, such as an empty view before the PIN has loaded, is
        // not copied.
        if (this.activity.pinView.getText().length() < 4) {
            return false;
        }
        ClipboardManager clipboard = (ClipboardManager) this.activity.getSystemService("clipboard");
        ClipData clip = ClipData.newPlainText("PIN", this.activity.pinView.getText());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this.activity, R.string.pin_copied_to_clipboard, Toast.LENGTH_SHORT).show();
        // Returning false leaves the long press unconsumed, on this path as on the early return.
        return false;
    }
}
