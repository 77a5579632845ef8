package app.ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renlario.ui.CircularProgressBar;

/**
 * Holds a progress screen. The four texts map in order: about-progress text to firstText, product
 * info to secondText, contact text to thirdText and terms text to fourthText.
 */
public final class ProgressBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView titleView;

  public ProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull CircularProgressBar progressBar, @NonNull TextView aboutProgressText,
      @NonNull TextView productInfoText, @NonNull TextView contactUsText,
      @NonNull TextView termsText, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.progressBar = progressBar;
    this.firstText = aboutProgressText;
    this.secondText = productInfoText;
    this.thirdText = contactUsText;
    this.fourthText = termsText;
    this.actionButton = actionButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
