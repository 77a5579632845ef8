/*
 * Holds the views of a network list screen: a ListView, a SwipeRefreshLayout, and header texts and
 * images under a RelativeLayout root. Callers find the views and pass them in constructor order.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class WlanListBinding {
    public final RelativeLayout rootView;

    public final LinearLayout firstLayout;

    public final TextView firstText;

    public final ImageView firstImage;

    public final TextView secondText;

    public final ImageView secondImage;

    public final TextView thirdText;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final ListView listView;

    /**
     * Arguments are positional: firstImage is the fifth argument and secondImage the ninth, so
     * same-typed views passed out of order compile and fill the wrong fields.
     */
    public WlanListBinding(RelativeLayout rootView, FrameLayout frameLayout, LinearLayout firstLayout, TextView firstText, ImageView firstImage, TextView secondText, TextView otherText, LinearLayout secondLayout, ImageView secondImage, TextView thirdText, SwipeRefreshLayout swipeRefreshLayout, ListView listView) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.firstText = firstText;
        this.firstImage = firstImage;
        this.secondText = secondText;
        this.secondImage = secondImage;
        this.thirdText = thirdText;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.listView = listView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
