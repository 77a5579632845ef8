/*
 * Holds the views of a dialog: a scrolling body, a title, a subtitle, an image and four action
 * views, the positive one a Button and the rest TextViews. inflate creates the tree, attaches it
 * only when asked and passes it to bind, which hands every lookup straight to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.renlario.juicenetenterprise.R;

/**
 * Built from dialog_action by inflate or bind, or through its constructor with every view found.
 */
public final class ContentScrollBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button positiveAction;

  @NonNull
  public final ImageView image;

  @NonNull
  public final NestedScrollView dialog;

  @NonNull
  public final TextView negativeAction;

  @NonNull
  public final TextView neutralActionLeft;

  @NonNull
  public final TextView neutralActionRight;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * After the root, the arguments follow the alphabetical order of the view IDs, not the field
   * order.
   */
  public ContentScrollBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final NestedScrollView dialog, @NonNull final ImageView image,
      @NonNull final TextView negativeAction, @NonNull final TextView neutralActionLeft,
      @NonNull final TextView neutralActionRight, @NonNull final Button positiveAction,
      @NonNull final TextView subtitle, @NonNull final TextView title) {
    this.rootView = rootView;
    this.positiveAction = positiveAction;
    this.image = image;
    this.dialog = dialog;
    this.negativeAction = negativeAction;
    this.neutralActionLeft = neutralActionLeft;
    this.neutralActionRight = neutralActionRight;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentScrollBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and then adding by hand still applies the parent's layout
    // parameters to the root. parent must not be null when attachToParent is true, since addView
    // is then called on it.
    final View root = inflater.inflate(R.layout.dialog_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentScrollBinding bind(@NonNull View root) {
    // Every findViewById result goes straight to the constructor without a null check. The root
    // cast throws ClassCastException unless the root is a ConstraintLayout.
    return new ContentScrollBinding((ConstraintLayout) root, root.findViewById(R.id.dialog),
        root.findViewById(R.id.image), root.findViewById(R.id.negative_action),
        root.findViewById(R.id.neutral_action_left), root.findViewById(R.id.neutral_action_right),
        root.findViewById(R.id.positive_action), root.findViewById(R.id.subtitle),
        root.findViewById(R.id.title));
  }
}
