/*
 * Inflates the seek bar dialog layout and binds its button, seek bar, toolbar and two texts. The
 * inflate method inflates with no parent and looks up five ids in a fixed order, throwing a
 * NullPointerException that names the first one missing. Once all five are found, it casts the
 * root to ConstraintLayout and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlario.juicenetenterprise.R;

public final class SeekBarBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * secondText comes before firstText in the arguments; both are TextView, so swapping them
   * compiles but exchanges the two fields.
   */
  public SeekBarBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull SeekBar seekBar, @NonNull Toolbar toolbar, @NonNull TextView secondText,
      @NonNull TextView firstText) {
    this.rootView = rootView;
    this.button = button;
    this.seekBar = seekBar;
    this.toolbar = toolbar;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekBarBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent is given, so layout parameters are left to whoever adds the root to a container.
    final View root = inflater.inflate(R.layout.dialog_seek_bar, null, false);
    int id;
    // Lookup order decides which id is reported when several are absent: if both toolbar and
    // first_text are missing, the message names toolbar.
    missingId: {
      id = R.id.button;
      final Button button = root.findViewById(id);
      if (button == null) {
        break missingId;
      }
      id = R.id.seek_bar;
      final SeekBar seekBar = root.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }
      id = R.id.toolbar;
      final Toolbar toolbar = root.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.second_text;
      final TextView secondText = root.findViewById(id);
      if (secondText == null) {
        break missingId;
      }
      id = R.id.first_text;
      final TextView firstText = root.findViewById(id);
      if (firstText == null) {
        break missingId;
      }
      return new SeekBarBinding((ConstraintLayout) root, button, seekBar, toolbar, secondText, firstText);
    }
    final String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
