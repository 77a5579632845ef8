/*
 * Entry screen that decides where the user goes next. Without an account token it stores the
 * current terms-of-service version as accepted and opens SignInActivity for a token; with a token
 * and no link data it forwards to the login or main activity, depending on whether a box is
 * selected, and finishes. Link data logs out any existing account and links the account from the
 * link's "token" parameter. onResume checks Google Play services, then either starts login or
 * waits on the LicenseChecker for the terms version through onTosChanged.
 */
package com.renlario.drasatra;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.core.AppPreferences;
import app.core.BaseActivity;
import app.core.BaseApplication;
import app.core.BaseApplication2;
import app.core.StartActivityClickListener;
import app.core.StartExitClickListener;
import app.api.v2.LicenseChecker;
import app.imagepicker.AlertDialogBuilder;

import com.renlario.drasatra.login.SignInActivity;
import com.renlario.juicenetenterprise.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class StartActivity extends BaseActivity
    implements LicenseChecker.VersionListener {

  /**
   * step records which path onCreate took; onResume uses SET_ACCOUNT to choose the button label
   * and to keep startLogin from running.
   */
  public enum StartStep {
    SET_ACCOUNT,
    ADD_BOX,
    DEFAULT
  }

  public Button nextButton;
  public Class nextActivityClass;
  public View reviewView;
  public View loadingView;
  public TextView statusText;
  public View progressView;
  public Button retryButton;

  public Dialog errorDialog;
  public StartStep step = StartStep.DEFAULT;
  /**
   * Stays 0 unless the no-token path copied it from the net manager; startLogin persists it only
   * when it is non-zero.
   */
  public long tosVersion = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_start);
    // Optional class to open after linking, used when the sign-in result returns.
    if (getIntent().hasExtra("NEXT_ACTIVITY_EXTRA_KEY")) {
      nextActivityClass =
              (Class) getIntent().getSerializableExtra("NEXT_ACTIVITY_EXTRA_KEY");
    }
    if (lastPauseTime == 0) {
      lastPauseTime = System.currentTimeMillis();
    }

    // A null token and an empty token both count as signed out.
    if (((BaseApplication2) BaseApplication.instance).getAccountToken() == null || ((BaseApplication2) BaseApplication.instance).getAccountToken().length() == 0) {
      step = StartStep.SET_ACCOUNT;

      tosVersion = BaseApplication2.getNetManager().tosVersion;
      AppPreferences prefs = BaseApplication2.getSettings();
      long newTermsOfServiceVersionAccepted = tosVersion;
      SharedPreferences.Editor editor = prefs.prefs.edit();
      editor.putLong("tos.version.accepted", newTermsOfServiceVersionAccepted);
      editor.apply();


      // Request code 358 is matched in onActivityResult to read "login_token".
      startActivityForResult(new Intent(this, SignInActivity.class), 358);
    }

    boolean linkedAccount = false;
    // Forwards only with a token, no link data, and the sign-in branch not taken.
    if (step == StartStep.DEFAULT && getIntent().getData() == null && ((BaseApplication2) BaseApplication.instance).getAccountToken() != null && ((BaseApplication2) BaseApplication.instance).getAccountToken().length() > 0) {

      Class activityClass = null;
      String boxId = BaseApplication2.getSettings().getSelectedBoxId();
      // No selected box leads to the login activity and a selected box to the main one; the
      // intent's own "box.id" extra is used only when none is selected.
      if (boxId == null || boxId.isEmpty()) {
        activityClass = ((BaseApplication2) BaseApplication.instance).getLoginActivityClass();
      } else {
        activityClass = ((BaseApplication2) BaseApplication.instance).getMainActivityClass();
      }


      Intent intent = new Intent(this, activityClass);
      intent.putExtra("IS_SHOW_PULLING_DIALOG_KEY", false);
      if (boxId == null || boxId.isEmpty()) {
        boxId = getIntent().getStringExtra("box.id");
      }
      if (boxId != null) {
        intent.putExtra("box.id", boxId);
      }
      startActivity(intent);

      linkedAccount = true;
    }

    // Forwarding ends the screen here, so the views below are never bound.
    if (linkedAccount) {
      finish();
      return;
    }

    reviewView = findViewById(R.id.review);
    loadingView = findViewById(R.id.loading);

    ProgressBar progressView = findViewById(R.id.progress_load_box_info);

    nextButton = findViewById(R.id.next);
    nextButton.setOnClickListener(new StartActivityClickListener(this));

    // With link data, an existing session is logged out before linking with the link's "token"
    // parameter.
    if (getIntent().getData() != null) {
      // logout if has token
      if (((BaseApplication2) BaseApplication.instance).getAccountToken() != null && ((BaseApplication2) BaseApplication.instance).getAccountToken().length() > 0) {
        ((BaseApplication2) BaseApplication.instance).logOut();
      }
      BaseApplication2.linkAccount(getIntent().getData().getQueryParameter("token"), this, ((BaseApplication2) BaseApplication.instance).getLoginActivityClass());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Removes the listener registered in connectToServer.
    BaseApplication2.getNetManager().listeners.remove(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (isFinishing()) {
      return;
    }

    // Check for Google Play Services availability
    GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
    int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this);
    boolean isGooglePlayServicesOk = true;
    // Resolvable problems get the platform's error dialog; others get a non-cancelable dialog
    // whose OK button uses StartExitClickListener. The isShowing checks keep repeated resumes from
    // stacking dialogs.
    if (resultCode != ConnectionResult.SUCCESS) {
      isGooglePlayServicesOk = false;
      if (googleApiAvailability.isUserResolvableError(resultCode)) {
        if (errorDialog == null || !errorDialog.isShowing()) {
          errorDialog = googleApiAvailability.getErrorDialog(this,
              resultCode,
              109);
          errorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.gray_background)));
          errorDialog.show();
        }
      } else {
        if (errorDialog == null || !errorDialog.isShowing()) {
          final AlertDialog.Builder builder = new AlertDialogBuilder(this);
          builder.setTitle(R.string.app_cant_started);
          builder.setMessage(R.string.update_gservices)
              .setCancelable(false)
              .setPositiveButton(
                  R.string.ok,
                  new StartExitClickListener(this));
          errorDialog = builder.create();
          // A failure to show the dialog is only printed.
          try {
            errorDialog.show();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    }
    if (!isGooglePlayServicesOk) {
      return;
    }

    long newVersion = BaseApplication2.getNetManager().tosVersion;
    AppPreferences prefs = BaseApplication2.getSettings();
    long acceptedVersion = prefs.prefs.getLong("tos.version.accepted", 0);

    if (step != StartStep.SET_ACCOUNT) {
      // The "Continue" button is shown whether or not the user has accepted the TOS.
      nextButton.setText(R.string.start_button_continue);
    } else {
      nextButton.setText(R.string.link_account);
    }

    // go is true when no boxes are stored. With boxes, the DEFAULT step and a token, login starts;
    // otherwise the loading view stays up until the terms are checked.
    boolean go = BaseApplication2.getDeviceStore().boxes.size() <= 0;

    if (!go &&
            step == StartStep.DEFAULT &&
            ((BaseApplication2) BaseApplication.instance).getAccountToken() != null && ((BaseApplication2) BaseApplication.instance).getAccountToken().length() > 0
    ) {
      startLogin();
    } else {
      boolean tosChecked = BaseApplication2.getNetManager().tosChecked;
      setContentVisible(!tosChecked);
      if (!tosChecked) {
        connectToServer();
      }
    }
  }

  public final void startLogin() {
    // The terms version is written only when the no-token path set it.
    if (tosVersion != 0) {
      AppPreferences prefs = BaseApplication2.getSettings();
      long newTermsOfServiceVersionAccepted = tosVersion;
      SharedPreferences.Editor editor = prefs.prefs.edit();
      editor.putLong("tos.version.accepted", newTermsOfServiceVersionAccepted);
      editor.apply();
    }


    Class loginActivityClass = ((BaseApplication2) BaseApplication.instance).getLoginActivityClass();

    Intent authIntent = new Intent(this, loginActivityClass);
    String boxId = getIntent().getStringExtra("box.id");
    if (boxId != null) {
      authIntent.putExtra("box.id", boxId);
    }

    // Request code 100: on return the screen finishes if at least one box exists.
    startActivityForResult(authIntent, 100);
  }

  /**
   * true shows the loading view and hides the review view; false does the reverse.
   */
  public final void setContentVisible(boolean status) {
    reviewView.setVisibility(status ? View.INVISIBLE : View.VISIBLE);
    loadingView.setVisibility(status ? View.VISIBLE : View.INVISIBLE);
  }

  /**
   * The views are bound and the retry listener set only on the first call; retry restarts the net
   * manager and calls this again. Removing before adding keeps repeated calls from registering
   * this screen twice.
   */
  public final void connectToServer() {
    if (statusText == null) {
      statusText = findViewById(R.id.status);
      progressView = findViewById(R.id.progress);
      retryButton = findViewById(R.id.retry);
      retryButton.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              BaseApplication2.getNetManager().stop();
              BaseApplication2.getNetManager().start();
              connectToServer();
            }
          }
      );
    }
    retryButton.setVisibility(View.GONE);
    progressView.setVisibility(View.VISIBLE);
    statusText.setText(R.string.connection_to_server);
    LicenseChecker manager = BaseApplication2.getNetManager();
    manager.listeners.remove(this);
    manager.listeners.add(this);
  }

  @Override
  public void onTosChanged(boolean isActual, long newVersion) {
    // A non-zero version means the terms loaded, so the review content is shown; zero shows the
    // error text and the retry button.
    if (newVersion != 0) {
      setContentVisible(false);
    } else {
      statusText.setText(R.string.cannot_load_tos);
      retryButton.setVisibility(View.VISIBLE);
      progressView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onVersionChanged(int oldVersion, int newVersion) {
    // do nothing
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The two request-code checks are independent, so both may be tested for one result.
    if (requestCode == 100 && BaseApplication2.getDeviceStore().boxes.size() > 0) {
      finish();
    }
    if (requestCode == 358) {
      // RESULT_OK with a "login_token" links the account; any other outcome closes the start
      // screen.
      if (resultCode == RESULT_OK && data.hasExtra("login_token")) {
        String token = data.getStringExtra("login_token");
        if (nextActivityClass != null) {
          BaseApplication2.linkAccount(token, this, nextActivityClass);
        } else {
          BaseApplication2.linkAccount(token, this, ((BaseApplication2) BaseApplication.instance).getLoginActivityClass());
        }

      } else {
        finish();
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }
}
