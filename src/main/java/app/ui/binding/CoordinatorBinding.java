package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.renlario.juicenetenterprise.view.MainMenuLayout;
import com.renlario.ui.WallpaperView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Built only through its constructor; connectionLost and listContent are nested bindings, so their
 * views are reached through those objects rather than directly.
 */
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
}
