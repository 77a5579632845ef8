/*
 * Inflates a layout whose root is a SwipeRefreshLayout and binds its empty-list message and
 * recycler view. The inflate method inflates with no parent and checks empty_list_message, then
 * recycler_view. It throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renlario.juicenetenterprise.R;

public final class RecyclerFragmentBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView emptyListMessage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; inflate passes the cast root for both.
   */
  @NonNull
  public final SwipeRefreshLayout refreshContainer;

  public RecyclerFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView emptyMessage, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyListMessage = emptyMessage;
    this.recyclerView = recyclerView;
    this.refreshContainer = refreshLayout;
  }

  @NonNull
  public static RecyclerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater returns the layout's own root and builds no layout parameters,
    // so the caller supplies them when adding the view.
    View rootView = inflater.inflate(R.layout.fragment_recycler_view, null, false);
    int id;
    missingId: {
      id = R.id.empty_list_message;
      TextView emptyMessage = rootView.findViewById(id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after both ids are found; a root that is not a SwipeRefreshLayout
      // throws ClassCastException here.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new RecyclerFragmentBinding((SwipeRefreshLayout) rootView, emptyMessage, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
