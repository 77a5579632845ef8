package com.renlario.drasatra;

import android.os.Bundle;
import android.view.MenuItem;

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
        setContentView(R.layout.activity_beta_options);
        findViewById(R.id.beta_email).setOnClickListener(new BetaEmailClickListener(this));
        findViewById(R.id.beta_server_link).setOnClickListener(new BetaLaunchClickListener(this));
        findViewById(R.id.beta_apply).setOnClickListener(new BetaOptionsApplyListener(this));
        findViewById(R.id.beta_close).setOnClickListener(new BetaOptionsCloseListener(this));
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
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
