/*
 * Installs the side menu around the activity's content. attachToActivity moves the window decor's
 * first child into a TouchDisableView, puts that wrapper inside this menu, and places the menu
 * back as the decor's first child. The shadow scale depends on orientation. Menu items are added
 * from three arrays in order: the top items, the array held in menuItemsRes, then the app items.
 */
package app.unit.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import app.menu.ResideMenu;
import app.menu.TouchDisableView;

import com.renlario.juicenetenterprise.R;

import java.util.ArrayList;

/**
 * Customized Side Menu class for unit screen.
 */
public class SideBoxMenu extends ResideMenu {

    public SideBoxMenu(Activity boxCallback, UnitScreenCallbacks app,
                       int menu) {
        super(boxCallback, app, menu);
    }

    /**
     * Returns menuItemsRes, the box-specific items added between the top and app item arrays.
     */
    private int getBoxMenuArray() {
        return menuItemsRes;
    }

    /**
     * custom inflate.
     */
    @Override
    public void attachToActivity() {
        this.setShadowVisible(false);
        this.setScaleValue(0.0f);
        this.activity = this.getActivity();
        // The item lists and the ignored-view list are created fresh on every call, dropping any
        // earlier entries.
        this.leftMenuItems = new ArrayList();
        this.rightMenuItems = new ArrayList();
        this.ignoredViews = new ArrayList();
        this.viewDecor = (ViewGroup)this.activity.getWindow().getDecorView();
        this.viewActivity = new TouchDisableView(this.activity);
        View content = this.viewDecor.getChildAt(0);
        // The content must leave the decor before it is added to the wrapper, because a view can
        // have only one parent.
        this.viewDecor.removeViewAt(0);
        // move the activity's content into the touch view
        TouchDisableView touchView = this.viewActivity;
        View oldContent = touchView.mContent;
        // Any earlier content is removed first, so the wrapper holds a single content view.
        if (oldContent != null) {
            touchView.removeView(oldContent);
        }
        touchView.mContent = content;
        touchView.addView(content);
        this.addView((View)this.viewActivity);
        ViewGroup parent = (ViewGroup)this.scrollViewLeftMenu.getParent();
        parent.removeView((View)this.scrollViewLeftMenu);
        parent.removeView((View)this.scrollViewRightMenu);
        int orientation = this.getResources().getConfiguration().orientation;
        final float LANDSCAPE_MODE = 0.034f;
        final float LANDSCAPE_SHOW_WIDTH = 0.12f;
        final float PORTRAIT_MODE = 0.06f;
        final float PORTRAIT_SHOW_WIDTH = 0.07f;
        // Orientations other than landscape and portrait leave both shadow values as they were.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.shadowAdjustScaleX = LANDSCAPE_MODE;//0.034f
            this.shadowAdjustScaleY = LANDSCAPE_SHOW_WIDTH; //0.12f;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.shadowAdjustScaleX = PORTRAIT_MODE;// 0.06f
            this.shadowAdjustScaleY = PORTRAIT_SHOW_WIDTH; // 0.07f;
        }

        // Index 0 puts the menu into the slot the content was taken from, making it the decor's
        // first child again.
        this.viewDecor.addView((View)this, 0);

        this.addMenuItems(R.array.side_top_menu_items);
        this.addMenuItems(this.getBoxMenuArray());
        this.addMenuItems(R.array.side_app_menu_items);
        this.setSwipeDirectionDisable(0);
    }

}
