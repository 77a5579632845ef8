package com.renlario.drasatra.rewards;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;

import app.core.BaseApplication2;
import app.box.cache.Connection;
import app.rewards.signup.ConfirmCallbacks;

import com.renlario.juicenetenterprise.R;

/**
 * Hosts the rewards web page. The page's callbacks open the sign-up screen (request 906) or the
 * zip code screen (request 193).
 */
public class RewardsActivity extends Activity implements ConfirmCallbacks {
  // Fields
  public FrameLayout container;
  public RewardsPage rewardsPage;

  // Members
  public Connection drasaTra;

  // Opens the rewards sign-up screen
  @Override
  public void onConfirm() {
    // Intent to start the reward program signup activity
    String serial = drasaTra.getId();
    Intent intent = new Intent(this, RewardsSignUpActivity.class);
    intent.putExtra("box.id", serial);
    startActivityForResult(intent, 906);
  }

  // Opens the zip code screen
  @Override
  public void onCancel() {
    String serial = drasaTra.getId();
    Intent intent = new Intent(this, SetZipCodeActivity.class);
    intent.putExtra("box.id", serial);
    startActivityForResult(intent, 193);
  }

  // When the sign-up or the zip code screen is finished, reload the rewards page
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Sign-up only triggers a reload on RESULT_OK, so backing out of sign-up keeps the page as it
    // is. The zip code screen reloads whatever its result.
    if (requestCode == 906) {
      if (resultCode == RESULT_OK) {
        rewardsPage.loadRewardsPage();
      }
    }

    if (requestCode == 193) {
      rewardsPage.loadRewardsPage();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_activity);

    String serial = getIntent().getStringExtra("box.id");
    drasaTra = BaseApplication2.getDeviceStore().findBox(serial);

    // Inflate the rewards page
    rewardsPage = (RewardsPage) LayoutInflater.from(this).inflate(R.layout.rewards_page, null);
    // Get a reference to the activity where the web request is handled
    rewardsPage.callback = this;
    rewardsPage.initWebView();
    // Add the page to the frame
    container = findViewById(R.id.frame_layout);
    container.addView(rewardsPage);
    // Must come after initWebView, because setDrasaTra loads the page into webView. A null box is
    // ignored and nothing loads.
    rewardsPage.setDrasaTra(drasaTra);

    final ActionBar actionBar = getActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // Up acts as Back.
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
