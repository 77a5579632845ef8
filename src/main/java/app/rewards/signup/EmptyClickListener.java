package app.rewards.signup;

import android.content.DialogInterface;

/**
 * Empty Dialog implementation of a onClick
 * DialogInterface.OnClickListener
 */
public class EmptyClickListener implements DialogInterface.OnClickListener {

    /**
     * The dialog argument is neither stored nor used, so this listener holds no state.
     */
    public EmptyClickListener(UrlEntryDialog dialog) {
        // Do nothing
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Do nothing
    }
}
