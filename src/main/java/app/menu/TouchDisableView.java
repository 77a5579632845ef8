package app.menu;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the activity content while the side menu is attached. While the menu is open the content
 * takes no touches.
 */
public class TouchDisableView extends FrameLayout {
    public View mContent;
    public boolean mTouchDisabled = false;

    public TouchDisableView(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mTouchDisabled;
    }
}
