/*
 * Runs the code-entry screen full screen: it inflates its own frame binding, adds the
 * scannerFragment field to the content frame unless one is already there, and hands the
 * connection-lost view and scanner background color to setupBinding. The home button acts as back,
 * and each resume repaints the status bar.
 */
package com.renlario.juicenetenterprise.scanner;

import android.os.Bundle;
import android.view.MenuItem;

import app.drawer.BaseFullscreenActivity;
import app.ui.binding.ActivityFrameBinding;
import app.obriza.news.list.NewsFragmentUtils;
import app.qrcode.entry.EnterCodeFragment;

import com.renlario.juicenetenterprise.R;

public class ScannerActivity extends BaseFullscreenActivity {

    public EnterCodeFragment scannerFragment;

    public ActivityFrameBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFrameBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);

        // The local shadows the field, which is why the add below reads this.scannerFragment.
        EnterCodeFragment scannerFragment = (EnterCodeFragment)getSupportFragmentManager().
                    findFragmentById(R.id.contentFrame);
        if (scannerFragment == null) {
            NewsFragmentUtils.addFragment(getSupportFragmentManager(), this.scannerFragment, R.id.contentFrame);
        }

        setupBinding(binding.connectionLost, getResources().getColor(R.color.qr_scanner_background_color));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Consumes the home press by delegating to back navigation and returning true; other
            // items go to the superclass.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the status bar takes the scanner color again whenever this
        // screen returns to the foreground.
        getWindow().setStatusBarColor(getResources().getColor(R.color.qr_scanner_background_color));
    }
}
