/*
 * Inflates the edit-text dialog layout and binds its button, toolbar, title and edit field. The
 * inflate method inflates with no parent and checks button, toolbar, title and edit_text in that
 * order, throwing a NullPointerException that names the first missing id. The root is cast to
 * ConstraintLayout only after all four are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlario.juicenetenterprise.R;

public final class ToolbarFormBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText editText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleView;

  /**
   * Arguments come in the order inflate finds the views (button, toolbar, title, edit text), while
   * the fields are declared in another order.
   */
  public ToolbarFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull Toolbar toolbar, @NonNull TextView titleView, @NonNull EditText editText) {
    this.rootView = rootView;
    this.button = button;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.editText = editText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarFormBinding inflate(@NonNull final LayoutInflater inflater) {
    final View root = inflater.inflate(R.layout.dialog_edit_text, null, false);
    int id;
    missingId: {
      id = R.id.button;
      final Button button = root.findViewById(id);
      if (button == null) {
        break missingId;
      }
      id = R.id.toolbar;
      final Toolbar toolbar = root.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.title;
      final TextView titleView = root.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.edit_text;
      final EditText editText = root.findViewById(id);
      if (editText == null) {
        break missingId;
      }
      return new ToolbarFormBinding((ConstraintLayout) root, button, toolbar, titleView, editText);
    }
    // getResourceName turns the numeric id left by the failed step into its resource name for the
    // message.
    final String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
