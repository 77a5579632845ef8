/*
 * Base activity that shows or hides an overlay and switches the status bar between the color
 * passed to setupBinding and vivid_red. onResume picks the state from current network
 * connectivity, and FullscreenEvent posts on the default EventBus, delivered on the main thread,
 * fade the overlay and animate the bar. setupBinding must run before the overlay can change,
 * because every overlay path skips its work while contentBinding is null. onCreate registers with
 * the bus, and onDestroy unregisters and drops the binding. Subclasses also get helpers that swap
 * fragments in contentFrame.
 */
package app.drawer;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.ExtensionsKt;
import app.drag.SwipeDismissListener;
import app.drag.theme.StatusBarTheme;
import device.notification.AppHelper;
import app.ui.binding.ConnectionLostBinding;

import com.renlario.juicenetenterprise.R;

import dagger.android.support.DaggerAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFullscreenActivity extends DaggerAppCompatActivity {

    /**
     * Overlay whose root is shown, faded or hidden. It is null until setupBinding runs and again
     * after onDestroy.
     */
    public ConnectionLostBinding contentBinding;
    public SwipeDismissListener touchListener = new SwipeDismissListener();
    /**
     * Built only in setupBinding from statusBarColor and vivid_red, so the fade methods can use it
     * once contentBinding is non-null.
     */
    public StatusBarTheme statusBarAnimator;
    public int statusBarColor;

    public void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // enter, exit, pop-enter and pop-exit animations
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, 0, 0, R.anim.slide_in_down);
        fragmentTransaction.replace(R.id.contentFrame, fragment);
        // The commit is allowed even after state has been saved, but a transaction committed that
        // late can be lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void setupBinding(ConnectionLostBinding connectionLostBinding, int statusBarColor) {
        this.statusBarColor = statusBarColor;
        statusBarAnimator = new StatusBarTheme(this, statusBarColor, ContextCompat.getColor(this, R.color.vivid_red));
        contentBinding = connectionLostBinding;
        // Touches on the overlay root go to the shared swipe listener, which onDestroy detaches
        // again.
        contentBinding.root.setOnTouchListener(touchListener);
    }

    /**
     * With true it fades the overlay in. With false it switches at once to the red bar and a fully
     * opaque, visible overlay, with no animation.
     */
    public void updateStatusBarState(boolean disable) {
        if (disable) {
            disableFullscreenLayout();
        } else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.vivid_red));
            if (contentBinding != null) {
                contentBinding.root.setAlpha(1f);
                contentBinding.root.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the same transaction as replaceFragment, call for call.
     */
    public void replaceFragmentSlide(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // enter, exit, pop-enter and pop-exit animations
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, 0, 0, R.anim.slide_in_down);
        fragmentTransaction.replace(R.id.contentFrame, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops main-thread events from reaching a destroyed activity. The next line
        // dereferences contentBinding without a null check, so setupBinding must have run.
        EventBus.getDefault().unregister(this);
        contentBinding.root.setOnTouchListener(null);
        contentBinding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FullscreenEvent event) {
        // enabled true leads to disableFullscreenLayout, which fades the overlay in. enabled false
        // leads to enableFullscreenLayout, which fades it out.
        if (event.enabled){
            updateStatusBarState(true);
        } else {
            updateFullscreenState(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Offline gives a red bar and an overlay shown at once. Online restores statusBarColor and
        // sets the overlay to GONE.
        if (!ExtensionsKt.isNetworkConnected(getApplicationContext())) {
            updateStatusBarState(false);
        } else {
            updateFullscreenState(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void enableFullscreenLayout() {
        if (contentBinding != null) {
            // The cast requires the root's layout params to be CoordinatorLayout params. The top
            // margin is cleared before the fade-out starts.
            ViewGroup.MarginLayoutParams params = (CoordinatorLayout.LayoutParams) contentBinding.root.getLayoutParams();
            params.topMargin = 0;
            contentBinding.root.setLayoutParams(params);

            AppHelper.fadeOut(contentBinding.root);
            // The bar animates only while it is still red, so a repeated event does not restart
            // the animation. disableFullscreenLayout uses the same guard with statusBarColor.
            if (getWindow().getStatusBarColor() == getResources().getColor(R.color.vivid_red)) {
                statusBarAnimator.animateTo(statusBarAnimator.lightPair);
            }
        }
    }

    public void disableFullscreenLayout() {
        if (contentBinding != null) {
            AppHelper.fadeIn(contentBinding.root);
            if (getWindow().getStatusBarColor() == statusBarColor) {
                statusBarAnimator.animateTo(statusBarAnimator.darkPair);
            }
        }
    }

    public void updateFullscreenState(boolean disable) {
        if (disable) {
            enableFullscreenLayout();
        } else {
            // Instant reset with no animation. The overlay alpha is restored to 1 so that a later
            // fade starts from a known value.
            getWindow().setStatusBarColor(statusBarColor);
            if (contentBinding != null) {
                contentBinding.root.setAlpha(1f);
                contentBinding.root.setVisibility(View.GONE);
            }
        }
    }

    public static class FullscreenEvent {

        public boolean enabled;

        public FullscreenEvent(boolean enable) {
            this.enabled = enable;
        }
    }
}
