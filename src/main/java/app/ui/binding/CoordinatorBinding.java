/*
 * Binds the coordinator layout. inflate builds the tree with no parent, first assembles the nested
 * list-content binding, which itself holds a SimpleRowBinding for the progress row. It then builds
 * the main binding with its connection-lost binding. Last, it fills five public non-final fields:
 * the action list, the nav header, the top and middle views and the session panel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.renlario.juicenetenterprise.R;
import com.renlario.juicenetenterprise.view.MainMenuLayout;
import com.renlario.ui.WallpaperView;
import com.google.android.material.appbar.AppBarLayout;

public final class CoordinatorBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ConnectionLostBinding connectionLost;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final ListContentBinding listContent;

  @NonNull
  public final MainMenuLayout mainMenu;

  @NonNull
  public final View separator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The parameters are matched by position in the order inflate passes them. Many share a type
   * such as View, ImageView or ConstraintLayout, so a reordered call still compiles but swaps
   * views.
   */
  public CoordinatorBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final View bottomView, @NonNull final View divider,
      @NonNull final View separator, @NonNull final AppBarLayout appBar,
      @NonNull final ImageView overlay, @NonNull final ConstraintLayout innerLayout,
      @NonNull final ConstraintLayout content, @NonNull final ImageView icon,
      @NonNull final ConnectionLostBinding connectionLost, @NonNull final FrameLayout contentFrame,
      @NonNull final CoordinatorLayout coordinator, @NonNull final MainMenuLayout mainMenu,
      @NonNull final View topLine, @NonNull final View bottomLine,
      @NonNull final LinearLayout bottomBar, @NonNull final ListContentBinding listContent,
      @NonNull final LinearLayout panel, @NonNull final ImageView headerImage,
      @NonNull final Toolbar toolbar, @NonNull final TextView toolbarTitle,
      @NonNull final WallpaperView scrollView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.divider = divider;
    this.separator = separator;
    this.appBar = appBar;
    this.content = content;
    this.connectionLost = connectionLost;
    this.mainMenu = mainMenu;
    this.bottomBar = bottomBar;
    this.listContent = listContent;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /** The drawer entries, filled by the activity. */
  public LinearLayout actionList;

  public NavHeaderBinding navHeader;

  public View topView;

  public View middleView;

  public SessionPanelBinding sessionPanel;

  @NonNull
  public static CoordinatorBinding inflate(@NonNull final LayoutInflater inflater) {
    final View root = inflater.inflate(R.layout.coordinator, null, false);
    // Looking up the list-content subtree first lets its own lookups, such as icon and title,
    // resolve to views inside it rather than to the first match anywhere in the tree.
    final View list = root.findViewById(R.id.list_content);
    // The cast needs the list-content root to be a LinearLayout. The progress row is wrapped in a
    // SimpleRowBinding built from three views found under the list root.
    final ListContentBinding listContent = new ListContentBinding((LinearLayout) list,
        list.findViewById(R.id.list_title), list.findViewById(R.id.header),
        new SimpleRowBinding(list.findViewById(R.id.progress), list.findViewById(R.id.text_view),
            list.findViewById(R.id.title_view)),
        list.findViewById(R.id.recycler), list.findViewById(R.id.empty_text),
        list.findViewById(R.id.back_text), list.findViewById(R.id.icon),
        list.findViewById(R.id.value), list.findViewById(R.id.value_type),
        list.findViewById(R.id.title), list.findViewById(R.id.view),
        list.findViewById(R.id.empty_view));
    // The root is passed twice, as rootView and as coordinator. The connection-lost subtree goes
    // through ConnectionLostBinding.bind, which throws if its warning image is missing.
    final CoordinatorBinding binding = new CoordinatorBinding((CoordinatorLayout) root,
        root.findViewById(R.id.bottom_view), root.findViewById(R.id.divider),
        root.findViewById(R.id.separator), root.findViewById(R.id.app_bar),
        root.findViewById(R.id.overlay), root.findViewById(R.id.inner_layout),
        root.findViewById(R.id.content), root.findViewById(R.id.icon),
        ConnectionLostBinding.bind(root.findViewById(R.id.connection_lost_layout)),
        root.findViewById(R.id.contentFrame), (CoordinatorLayout) root,
        root.findViewById(R.id.main_menu), root.findViewById(R.id.top_line),
        root.findViewById(R.id.bottom_line), root.findViewById(R.id.bottom_bar), listContent,
        root.findViewById(R.id.panel), root.findViewById(R.id.header_image),
        root.findViewById(R.id.toolbar), root.findViewById(R.id.toolbar_title),
        root.findViewById(R.id.scroll_view));
    // These five fields are assigned after construction, so on an instance built directly through
    // the constructor they stay null until a caller sets them.
    binding.actionList = root.findViewById(R.id.action_list);
    // The nav header and the session panel are each bound by passing the subtree found under their
    // ID to their own bind method.
    binding.navHeader = NavHeaderBinding.bind(root.findViewById(R.id.nav_header));
    binding.topView = root.findViewById(R.id.top_view);
    binding.middleView = root.findViewById(R.id.middle_view);
    binding.sessionPanel = SessionPanelBinding.bind(root.findViewById(R.id.session_panel));
    return binding;
  }
}
