package app.ui.binding;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The charger's session status line shown beside its image in SwipeListBinding.
 */
public class SessionStatus extends AppCompatTextView {
  public SessionStatus(Context context) {
    super(context);
  }

  public SessionStatus(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
