package app.unit.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import app.menu.d_2;
import app.menu.f_2;

import com.renlario.juicenetenterprise.R;

import java.util.ArrayList;

/**
 * Customized Side Menu class for unit screen.
 */
public class SideBoxMenu extends d_2 {

    public SideBoxMenu(Activity boxCallback, UnitScreenCallbacks app,
                       int menu) {
        super(boxCallback, app, menu);
    }

    private int getBoxMenuArray() {
        return b;
    }

    /**
     * custom inflate.
     */
    @Override
    public void d() {
        this.setShadowVisible(false);
        this.setScaleValue(0.0f);
        this.o = this.getActivity();
        this.v = new ArrayList();
        this.w = new ArrayList();
        this.u = new ArrayList();
        this.p = (ViewGroup)this.o.getWindow().getDecorView();
        this.q = new f_2(this.o);
        // The decor view's first child is the activity content. It is detached first because a
        // view can have only one parent, and addView rejects a child that still has one.
        View content = this.p.getChildAt(0);
        this.p.removeViewAt(0);
        // move the activity's content into the touch view
        f_2 touchView = this.q;
        View oldContent = touchView.b;
        // Drops content left from an earlier call so the touch view holds one content child.
        if (oldContent != null) {
            touchView.removeView(oldContent);
        }
        touchView.b = content;
        touchView.addView(content);
        this.addView((View)this.q);
        ViewGroup parent = (ViewGroup)this.k.getParent();
        parent.removeView((View)this.k);
        parent.removeView((View)this.l);
        int orientation = this.getResources().getConfiguration().orientation;
        final float LANDSCAPE_MODE = 0.034f;
        final float LANDSCAPE_SHOW_WIDTH = 0.12f;
        final float PORTRAIT_MODE = 0.06f;
        final float PORTRAIT_SHOW_WIDTH = 0.07f;
        // Other orientations, such as undefined, keep the values already set.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.s = LANDSCAPE_MODE;//0.034f
            this.t = LANDSCAPE_SHOW_WIDTH; //0.12f;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.s = PORTRAIT_MODE;// 0.06f
            this.t = PORTRAIT_SHOW_WIDTH; // 0.07f;
        }

        // Index 0 is the slot the original content occupied in the decor view.
        this.p.addView((View)this, 0);

        this.b(R.array.side_top_menu_items);
        this.b(this.getBoxMenuArray());
        this.b(R.array.side_app_menu_items);
        this.setSwipeDirectionDisable(0);
    }

}
