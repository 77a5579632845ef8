/*
 * Click listener set on the popup's background; a click there dismisses the window. Only the
 * window is stored.
 */
package app.rewards.signup;

import android.view.View;
import android.widget.PopupWindow;

public class PopupRootDismissListener implements View.OnClickListener {

    public final PopupWindow window;

    public PopupRootDismissListener(SignUpStep2Fragment fragment, PopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View view)
    {
        window.dismiss();
    }
}
