/*
 * Holds the views of a form screen under a ConstraintLayout root: a search field, a button, a
 * title, a toolbar and an image. It has no lookup method.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class EditFormBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Ten views come in but seven are kept: innerLayout, firstLabel and secondLabel are dropped, and
   * of the two ConstraintLayouts besides the root only the last argument becomes contentLayout.
   */
  public EditFormBinding(@NonNull ConstraintLayout rootView, @NonNull EditText searchField,
      @NonNull ConstraintLayout innerLayout, @NonNull Button actionButton,
      @NonNull TextView titleView, @NonNull Toolbar toolbar, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull ImageView imageView,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.searchField = searchField;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
