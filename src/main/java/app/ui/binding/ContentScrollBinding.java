package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

/**
 * Built only through its constructor, so the caller must find every view first and pass it in.
 */
public final class ContentScrollBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  /**
   * Arguments are positional and ordered differently from the fields; the five TextView parameters
   * share a type, so passing them in the wrong order still compiles.
   */
  public ContentScrollBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final NestedScrollView scrollView, @NonNull final ImageView image,
      @NonNull final TextView footerText, @NonNull final TextView headerText,
      @NonNull final TextView primaryText, @NonNull final Button actionButton,
      @NonNull final TextView secondaryText, @NonNull final TextView tertiaryText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.image = image;
    this.scrollView = scrollView;
    this.footerText = footerText;
    this.headerText = headerText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }
}
