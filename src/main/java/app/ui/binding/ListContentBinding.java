/*
 * Groups the views of the list-content section: a RecyclerView with its empty-state views, a
 * progress row held as a SimpleRowBinding, a title and two further containers. It has no inflate
 * or bind method, and CoordinatorBinding.inflate finds every view itself and passes them in.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListContentBinding {
  @NonNull
  public final ConstraintLayout backText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final SimpleRowBinding progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout view;

  /**
   * Thirteen arguments are matched by position, root first and the empty view last. The progress
   * row arrives already wrapped in its own binding.
   */
  public ListContentBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView listTitle, @NonNull final RelativeLayout header,
      @NonNull final SimpleRowBinding progress, @NonNull final RecyclerView recycler,
      @NonNull final TextView emptyText, @NonNull final ConstraintLayout backText,
      @NonNull final ImageView icon, @NonNull final TextView value,
      @NonNull final TextView valueType, @NonNull final TextView title,
      @NonNull final RelativeLayout view, @NonNull final LinearLayout emptyView) {
    this.progress = progress;
    this.recycler = recycler;
    this.emptyText = emptyText;
    this.backText = backText;
    this.title = title;
    this.view = view;
    this.emptyView = emptyView;
  }
}
