/*
 * Lets the user enter a new password for one device, found by the "box.id" extra, validating it on
 * every keystroke and applying it with a PinChangeTask. While pairingTask is non-null the field
 * and checkbox are locked and further save requests are ignored. taskCallback turns status updates
 * into a progress dialog and, when the task succeeds, calls box.readString with the new password;
 * errorCallback then reports the final outcome through showPairingResult. Only finishWithResult
 * ends the screen, returning the password as "box.password" with RESULT_OK, or RESULT_CANCELED
 * when given null.
 */
package com.renlario.drasatra;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import app.core.BaseActivity;
import app.core.BaseApplication2;
import app.core.SetPasswordCancelListener;
import app.core.SetPasswordClickListener;
import app.core.SetPasswordConfirmListener;
import app.box.cache.Connection;
import app.box.cache.PinChangeTask;
import app.device.add.AsyncResult;
import app.enterprise.common.UtilsKt;
import app.imagepicker.AlertDialogBuilder;

import com.renlario.juicenetenterprise.R;

import java.util.Locale;

public class SetPasswordActivity extends BaseActivity
        implements TextView.OnEditorActionListener, TextWatcher, BaseApplication2.NameProvider {

  private static final int MIN_PAS_LENGTH = 4;
  public String password;
  public EditText passwordField;
  public CheckBox showPasswordBox;
  public TextView statusText;
  public Connection box;
  public boolean canSave;
  public boolean passwordSet;
  public AlertDialog progressDialog;
  public PinChangeTask pairingTask = null;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_set_password);
    applyActionBarIcon(this, R.attr.icon_set_password);
    if (getActionBar() != null) {
      getActionBar().setDisplayHomeAsUpEnabled(true);
      getActionBar().setDisplayShowHomeEnabled(true);
    }

    final String boxId = getIntent().getStringExtra("box.id");
    box = BaseApplication2.getDeviceStore().findBox(boxId);
    // An unknown id ends the screen as cancelled before any view is bound, so the later view setup
    // never runs.
    if (box == null) {
      finishWithResult(null);
      return;
    }

    passwordField = findViewById(R.id.password);
    passwordField.addTextChangedListener(this);
    passwordField.setOnEditorActionListener(this);

    statusText = findViewById(R.id.status);

    showPasswordBox = findViewById(R.id.show_password);
    showPasswordBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean show) {
        togglePasswordVisibility();
      }
    });

    updateControls();
    // Called once at startup so the field's input type matches the checkbox's initial state.
    togglePasswordVisibility();

    getWindow().setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.edit, menu);
    UtilsKt.setMenuItemEnabled(menu.findItem(R.id.action_save), !canSave);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_save:
        savePassword();
        return true;
      case android.R.id.home:
        finishWithResult(null);
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    // Either the Enter key or the IME "done" action submits; returning false leaves the event
    // unconsumed.
    if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
            || actionId == EditorInfo.IME_ACTION_DONE) {
      savePassword();
    }
    return false;
  }

  /**
   * Passing null means cancel; clearing the task's callback keeps late results from reaching this
   * finishing activity.
   */
  public final void finishWithResult(String newPassword) {
    if (newPassword != null)
      setResult(RESULT_OK, new Intent().putExtra("box.password", newPassword));
    else
      setResult(RESULT_CANCELED);

    if (pairingTask != null)
      pairingTask.callback = null;

    finish();
  }

  public final void savePassword() {
    // A save already in progress makes repeat requests from the menu or keyboard do nothing.
    if (pairingTask != null)
      return;

    // The trimmed text is kept in password because it is later sent to readString and returned
    // when the screen closes after success.
    password = passwordField.getText().toString().trim();
    final String validReason = validatePassword(password);
    if (validReason != null) {
      statusText.setText(validReason);
      return;
    }

    passwordField.clearFocus();

    PinChangeTask task = new PinChangeTask(box, password, taskCallback);
    // The task is started through its charger with its own step; both callbacks accept results
    // only from the task stored in pairingTask.
    task.charger.applySchedule(task.step, task);
    pairingTask = task;
    updateControls();
  }

  public final void updateControls() {
    passwordField.setEnabled(pairingTask == null);
    showPasswordBox.setEnabled(pairingTask == null);

    // While a task runs, save is forced off, and the menu is rebuilt only if it was on, so
    // repeated calls cause no extra invalidation.
    if (pairingTask != null) {
      if (canSave) {
        canSave = false;
        invalidateOptionsMenu();
      }
      statusText.setText(R.string.set_pass_setting);
    } else
      updateValidation(passwordField.getText().toString());
  }

  public final void updateValidation(String password) {
    final String invalidReason = validatePassword(password);
    final boolean hasSave = invalidReason == null;
    // The options menu is rebuilt only when validity flips, not on every keystroke.
    if (hasSave != canSave) {
      canSave = hasSave;
      invalidateOptionsMenu();
    }
    statusText.setText(invalidReason != null ? invalidReason : "");
  }

  public final void togglePasswordVisibility() {
    int mode = InputType.TYPE_CLASS_TEXT;
    if (showPasswordBox.isChecked())
      mode |= InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
    else
      mode |= InputType.TYPE_TEXT_VARIATION_PASSWORD;
    // Suggestions are turned off in both the visible and hidden modes.
    mode |= InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;

    passwordField.setInputType(mode);
    final Editable text = passwordField.getText();
    // Places the cursor after the last character so typing continues at the end after the mode
    // change.
    if (text.length() > 0)
      passwordField.setSelection(text.length());
  }

  /**
   * Returns null when valid, otherwise a message. With a minimum of 4, blank or all-space input
   * gives the "at least 4" text, "ab" leaves 2 missing and picks the plural message for 2, and
   * "abcd" returns null.
   */
  public String validatePassword(String password) {
    password = password.trim();
    if (password.isEmpty())
      return String.format(Locale.getDefault(), getString(R.string.set_pass_enter_at_least), MIN_PAS_LENGTH);

    int missingCharacters = MIN_PAS_LENGTH - password.length();
    if (missingCharacters > 0)
      return getResources().getQuantityString(R.plurals.set_pass_enter_at_least_more, missingCharacters, missingCharacters);

    return null;
  }

  @Override
  public void afterTextChanged(Editable s) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
    updateValidation(text.toString());
  }

  public AsyncResult.FilteringResultCallback<Void, String> taskCallback
          = new AsyncResult.FilteringResultCallback() {
    @Override
    public boolean accept(Object status, AsyncResult task) {
      // Drops updates once the screen is finishing or when the task is no longer the current one,
      // as after a cancel has cleared pairingTask.
      if (isFinishing() || pairingTask != task)
        return false;

      // The dialog is built on the first status update and reused; later updates only change its
      // status text.
      if (progressDialog == null) {
        final View progress = LayoutInflater
                .from(SetPasswordActivity.this)
                .inflate(R.layout.pairing_popup, null);

        if (BaseApplication2.isEmulatorInstalled(SetPasswordActivity.this) && box.getId().startsWith("3737"))
          progress.findViewById(R.id.status).setOnClickListener(new SetPasswordClickListener(SetPasswordActivity.this));

        progressDialog =
                new AlertDialogBuilder(SetPasswordActivity.this)
                        .setView(progress)
                        .setNegativeButton(android.R.string.cancel, new SetPasswordConfirmListener(SetPasswordActivity.this))
                        .setOnCancelListener(new SetPasswordCancelListener(SetPasswordActivity.this))
                        .show();
        // Touches outside the dialog do not dismiss it; the negative button and the cancel
        // listener handle closing.
        progressDialog.setCanceledOnTouchOutside(false);
      }

      ((TextView) progressDialog.findViewById(R.id.status)).setText((String) status);

      return true;
    }

    @Override
    public void onResult(AsyncResult task) {
      if (isFinishing() || pairingTask != task)
        return;

      // A task error is shown as a failure; otherwise the device is read with the new password as
      // a second step, whose outcome reaches errorCallback.
      final Exception error = task.getError();
      if (error != null) {
        showPairingResult(SetPasswordActivity.this, getString(R.string.set_pas_jb_password), error);
      } else {
        box.readString(password, errorCallback);
        statusText.setText(R.string.set_pas_paring);
      }
    }
  };

  public AsyncResult.ResultCallback<String> errorCallback = new AsyncResult.ResultCallback<String>() {
    @Override
    public void onResult(AsyncResult<String> task) {
      if (isFinishing())
        return;

      // Reached after readString completes; a null error takes the success path in
      // showPairingResult.
      showPairingResult(SetPasswordActivity.this, getString(R.string.set_pas_pair_jb), task.getError());
    }
  };

  /**
   * A null error means success: passwordSet is raised so that closing the dialog returns the
   * password, and the "done" view is shown. An error uses its localized message, or, when that is
   * null, the failed-to text followed by boxName.
   */
  public static void showPairingResult(SetPasswordActivity activity, String boxName, Exception error) {
    String statusText;
    String buttonText;
    int status;
    if (error != null) {
      statusText = error.getLocalizedMessage();
      if (statusText == null)
        statusText = activity.getString(R.string.set_pass_failed_to) + boxName;

      buttonText = activity.getString(R.string.close);
      status = R.id.error;
    } else {
      statusText = activity.getString(R.string.password_was_set);
      buttonText = activity.getString(R.string.continue_string);
      activity.passwordSet = true;
      status = R.id.done;
    }
    activity.statusText.setText(statusText);

    // The dialog exists only if a status update arrived; without it only the activity's status
    // text changes.
    if (activity.progressDialog != null) {
      activity.progressDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setText(buttonText);
      ((TextView) activity.progressDialog.findViewById(R.id.status)).setText(statusText);
      activity.progressDialog.findViewById(R.id.progress).setVisibility(View.GONE);
      activity.progressDialog.findViewById(R.id.error).setVisibility(status == R.id.error ? View.VISIBLE : View.GONE);
      activity.progressDialog.findViewById(R.id.done).setVisibility(status == R.id.done ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * After success, closing returns the password with RESULT_OK. Otherwise the task is detached and
   * both the dialog and task are dropped, which unlocks the controls so a new save can start.
   */
  public static void onPairingCancelled(SetPasswordActivity activity) {
    if (activity.passwordSet)
      activity.finishWithResult(activity.password);
    else {
      if (activity.pairingTask != null)
        activity.pairingTask.callback = null;

      activity.progressDialog = null;
      activity.pairingTask = null;
      activity.updateControls();
      activity.statusText.setText(R.string.set_pas_cancelled);
    }
  }

  @Override
  public String getLabel() {
    // The label is the device's id.
    return box.getId();
  }
}
