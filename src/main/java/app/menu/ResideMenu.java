package app.menu;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.unit.ui.UnitScreenCallbacks;

import com.renlario.juicenetenterprise.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Side menu laid over an activity: attachToActivity moves the activity content into viewActivity,
 * and openMenu slides that content aside to show the left or right menu. Menu entries come from
 * arrays of string ids, each handled by MenuItemClickListener.
 */
public class ResideMenu extends FrameLayout {
    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 1;

    public final UnitScreenCallbacks callbacks;
    public final int menuItemsRes;
    public ImageView imageViewShadow;
    public ScrollView scrollViewLeftMenu;
    public ScrollView scrollViewRightMenu;
    public LinearLayout layoutLeftMenu;
    public LinearLayout layoutRightMenu;
    public Activity activity;
    public ViewGroup viewDecor;
    public TouchDisableView viewActivity;
    public boolean isOpened;
    public float shadowAdjustScaleX;
    public float shadowAdjustScaleY;
    public float mScaleValue = 0.5f;
    public int disabledSwipeDirection = -1;
    public float lastRawX;
    public List<View> ignoredViews;
    public List<View> leftMenuItems;
    public List<View> rightMenuItems;

    public ResideMenu(Activity activity, UnitScreenCallbacks callbacks, int menuItemsRes) {
        super(activity);
        this.activity = activity;
        this.callbacks = callbacks;
        this.menuItemsRes = menuItemsRes;
        LayoutInflater.from(activity).inflate(R.layout.residemenu, this);
        imageViewShadow = findViewById(R.id.iv_shadow);
        scrollViewLeftMenu = findViewById(R.id.sv_left_menu);
        scrollViewRightMenu = findViewById(R.id.sv_right_menu);
        layoutLeftMenu = findViewById(R.id.layout_left_menu);
        layoutRightMenu = findViewById(R.id.layout_right_menu);
        attachToActivity();
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Moves the activity content into viewActivity and puts this view at the bottom of the decor.
     */
    public void attachToActivity() {
        ignoredViews = new ArrayList<>();
        leftMenuItems = new ArrayList<>();
        rightMenuItems = new ArrayList<>();
        viewDecor = (ViewGroup) activity.getWindow().getDecorView();
        viewActivity = new TouchDisableView(activity);
        viewActivity.mContent = viewDecor.getChildAt(0);
        viewDecor.removeViewAt(0);
        viewActivity.addView(viewActivity.mContent);
        addView(viewActivity);
        ViewGroup parent = (ViewGroup) scrollViewLeftMenu.getParent();
        parent.removeView(scrollViewLeftMenu);
        parent.removeView(scrollViewRightMenu);
        viewDecor.addView(this, 0);
    }

    /**
     * Adds one right-menu entry per string id of the array.
     */
    public void addMenuItems(int arrayRes) {
        TypedArray ids = getResources().obtainTypedArray(arrayRes);
        MenuHost host = new MenuHost();
        host.callbacks = callbacks;
        for (int i = 0; i < ids.length(); i++) {
            View item = LayoutInflater.from(activity).inflate(R.layout.menu_item_layout, layoutRightMenu, false);
            ((TextView) item.findViewById(R.id.menu_title)).setText(ids.getResourceId(i, 0));
            item.setOnClickListener(new MenuItemClickListener(host, ids, i));
            layoutRightMenu.addView(item);
            rightMenuItems.add(item);
        }
    }

    public View getRightMenuView() {
        return scrollViewRightMenu;
    }

    public void setShadowVisible(boolean isVisible) {
        imageViewShadow.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setScaleValue(float scaleValue) {
        mScaleValue = scaleValue;
    }

    public void setSwipeDirectionDisable(int direction) {
        disabledSwipeDirection = direction;
    }

    /**
     * Shows the menu on the given side and slides the content away from it. A scale value of 0
     * keeps the content at full size.
     */
    public void openMenu(int direction) {
        ScrollView menu = direction == DIRECTION_LEFT ? scrollViewLeftMenu : scrollViewRightMenu;
        if (menu.getParent() == null) {
            addView(menu);
        }
        float scale = mScaleValue > 0 ? mScaleValue : 1f;
        float shift = getWidth() * (1 - shadowAdjustScaleY);
        viewActivity.animate().scaleX(scale).scaleY(scale)
                .translationX(direction == DIRECTION_LEFT ? shift : -shift).start();
        viewActivity.mTouchDisabled = true;
        isOpened = true;
    }

    public void closeMenu() {
        viewActivity.animate().scaleX(1f).scaleY(1f).translationX(0).start();
        removeView(scrollViewLeftMenu);
        removeView(scrollViewRightMenu);
        viewActivity.mTouchDisabled = false;
        isOpened = false;
    }

    /**
     * While open, a tap on the content closes the menu. While closed, a horizontal swipe that does
     * not start in an ignored view opens the menu on the side it moves away from, unless that side
     * is disabled.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastRawX = ev.getRawX();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            float dx = ev.getRawX() - lastRawX;
            if (isOpened) {
                Rect content = new Rect();
                viewActivity.getHitRect(content);
                if (content.contains((int) ev.getX(), (int) ev.getY())) {
                    closeMenu();
                    return true;
                }
            } else if (Math.abs(dx) > getWidth() / 4f && !isInIgnoredView(ev)) {
                int direction = dx > 0 ? DIRECTION_LEFT : DIRECTION_RIGHT;
                if (direction != disabledSwipeDirection) {
                    openMenu(direction);
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean isInIgnoredView(MotionEvent ev) {
        Rect rect = new Rect();
        for (View v : ignoredViews) {
            v.getGlobalVisibleRect(rect);
            if (rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                return true;
            }
        }
        return false;
    }
}
