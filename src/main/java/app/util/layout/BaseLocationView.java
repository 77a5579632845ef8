package app.util.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The header image of a form screen.
 */
public class BaseLocationView extends ImageView {

    public BaseLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
