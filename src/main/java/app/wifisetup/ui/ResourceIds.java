/*
 * Holds three attribute resource ids in a static array filled when the class loads.
 */
package app.wifisetup.ui;

import com.renlario.juicenetenterprise.R;

public final class ResourceIds {

    public static final int[] attributeIds;


    static {
        attributeIds = new int[]{R.attr.stepState, R.attr.subtitle, R.attr.title};
    }
}
