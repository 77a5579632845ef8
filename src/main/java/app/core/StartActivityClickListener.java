package app.core;

import android.view.View;

import com.renlario.drasatra.StartActivity;

/**
 * Delegates the click to startLogin; the clicked view is ignored.
 */
public final class StartActivityClickListener implements View.OnClickListener {
    public final StartActivity startActivity;

    public StartActivityClickListener(StartActivity startActivity) {
        this.startActivity = startActivity;
    }

    @Override
    public final void onClick(View view) {
        this.startActivity.startLogin();
    }
}
