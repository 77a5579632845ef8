/*
 * Binds the start-charging countdown views from an existing root LinearLayout onto final fields.
 * The bind method looks up seven ids and passes them directly into the constructor. There is no
 * missing-id branch, so an id absent from the layout yields a null field rather than an exception.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renlario.juicenetenterprise.R;
import com.renlario.juicenetenterprise.view.CircularProgressBar;

/**
 * Holds the start-charging countdown screen (fragment_start_charging).
 */
public final class ProgressBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button unlockDeviceButton;

  @NonNull
  public final TextView deviceLocksInText;

  @NonNull
  public final CircularProgressBar countdownTimer;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView plugInText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView connectionState;

  public ProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView connectionState,
      @NonNull CircularProgressBar countdownTimer, @NonNull TextView deviceLocksInText,
      @NonNull TextView deviceName, @NonNull TextView plugInText,
      @NonNull TextView timerText, @NonNull Button unlockDeviceButton) {
    this.rootView = rootView;
    this.connectionState = connectionState;
    this.countdownTimer = countdownTimer;
    this.deviceLocksInText = deviceLocksInText;
    this.deviceName = deviceName;
    this.plugInText = plugInText;
    this.timerText = timerText;
    this.unlockDeviceButton = unlockDeviceButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    // The explicit casts accept null, so only a view of the wrong type fails here, with
    // ClassCastException; the root cast fails the same way if the root is not a LinearLayout.
    // Arguments must follow the constructor order, with connection_state first and
    // unlock_device_button last.
    return new ProgressBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.connection_state),
        (CircularProgressBar) rootView.findViewById(R.id.countdown_timer),
        (TextView) rootView.findViewById(R.id.device_locks_in_text),
        (TextView) rootView.findViewById(R.id.device_name),
        (TextView) rootView.findViewById(R.id.plug_in_text),
        (TextView) rootView.findViewById(R.id.timer_text),
        (Button) rootView.findViewById(R.id.unlock_device_button));
  }
}
