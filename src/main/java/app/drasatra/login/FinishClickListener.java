/*
 * Cancel button of the load-error dialog: finishes the fragment's hosting activity, which ends the
 * sign-in screen.
 */
package app.drasatra.login;

import android.content.DialogInterface;

public class FinishClickListener implements DialogInterface.OnClickListener {
    public final LoginWebFragment fragment;

    public FinishClickListener(LoginWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.getActivity().finish();
    }
}
