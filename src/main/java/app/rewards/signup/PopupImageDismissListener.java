/*
 * Click listener that dismisses the popup window it was given; it keeps only the window, not the
 * fragment.
 */
package app.rewards.signup;

import android.view.View;
import android.widget.PopupWindow;

public class PopupImageDismissListener implements View.OnClickListener {

    public final PopupWindow window;

    public PopupImageDismissListener(SignUpStep2Fragment fragment, PopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View view)
    {
        window.dismiss();
    }
}
