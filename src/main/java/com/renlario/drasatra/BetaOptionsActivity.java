package com.renlario.drasatra;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.core.BaseActivity;
import app.core.BetaEmailClickListener;
import app.core.BetaLaunchClickListener;
import app.core.BetaOptionsApplyListener;
import app.core.BetaOptionsCloseListener;
import app.device.add.CompletionCallback;

import com.renlario.juicenetenterprise.R;

/**
 * The box app's test options: send the app log by e-mail, change the server links, apply them by
 * signing out, or close.
 */
public class BetaOptionsActivity extends BaseActivity implements CompletionCallback {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(button(R.string.send_email, new BetaEmailClickListener(this)));
        root.addView(button(R.string.manage_links_option, new BetaLaunchClickListener(this)));
        root.addView(button(R.string.sign_out, new BetaOptionsApplyListener(this)));
        root.addView(button(R.string.close, new BetaOptionsCloseListener(this)));
        setContentView(root);
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private Button button(int text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The server link dialog saved and applied the new links; they take full effect once Apply
     * signs out.
     */
    @Override
    public void onComplete() {
    }
}
