/*
 * Hosts a login web fragment in the frame layout and sends back-key presses into that fragment's
 * web view history first. onCreate reuses a fragment the fragment manager already holds, so a
 * recreated activity does not add a second copy. onKeyDown then reads that fragment's webView
 * field, and the action bar's up button is routed through onBackPressed.
 */
package com.renlario.drasatra.login;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebView;

import app.drasatra.login.LoginWebFragment;

import com.renlario.juicenetenterprise.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

public class SignInActivity extends AppCompatActivity {
    public LoginWebFragment fragment;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayShowTitleEnabled(false);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        // Looked up first because the fragment manager restores an existing fragment after
        // recreation, and adding one every time would stack a duplicate in the same container.
        fragment = (LoginWebFragment) getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        if (fragment == null) {
            fragment = new LoginWebFragment();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
            backStackRecord.add(R.id.frame_layout, fragment);
            backStackRecord.commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Let the login web view consume the back key while it has history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && fragment != null) {

            WebView webView = fragment.webView;
            boolean handled = false;
            // The key is consumed only while the web view has pages to go back to; on the first
            // login page it falls through to the default handling, which closes the activity.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                handled = true;
            }
            if (handled) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();
        if (id == android.R.id.home){
            // Up is treated the same as back, and the result of the super call is still returned.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
