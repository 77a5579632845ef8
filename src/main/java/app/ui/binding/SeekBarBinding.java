package app.ui.binding;

import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a seek bar screen. The constructor takes the second text before the first, so the last two
 * arguments map to secondText and then firstText.
 */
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
}
