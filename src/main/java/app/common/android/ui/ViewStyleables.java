package app.common.android.ui;

import com.renlario.juicenetenterprise.R;

/**
 * Attribute arrays of the app's own views; a TypedArray obtained with one is indexed by position.
 */
public final class ViewStyleables {

    // ClickCounterLayout: 0 is the maximum number of clicks
    public static final int[] clickCounterLayout = new int[]{R.attr.clicksMax};
}
