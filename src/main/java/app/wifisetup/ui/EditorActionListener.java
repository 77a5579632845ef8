/*
 * Submits the WLAN password form from the keyboard's action key.
 */
package app.wifisetup.ui;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener
        implements TextView.OnEditorActionListener {
    public final SetWlanPasswordFragment owner;

    public EditorActionListener(SetWlanPasswordFragment setWlanPasswordFragment) {
        this.owner = setWlanPasswordFragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int n, KeyEvent event) {
        boolean bl;
        // Only action code 2 calls returnResult and is reported as handled; any other code returns
        // false, so the TextView keeps its default handling.
        if (n == 2) {
            owner.returnResult();
            bl = true;
        } else {
            bl = false;
        }
        return bl;
    }
}
