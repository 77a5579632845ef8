/*
 * Holds the name and signal image of one network row; WlanPasswordBinding.bind constructs it from
 * the included selected_wlan view.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class WlanSignalBinding {

    public final TextView wlanName;

    public final ImageView wlanSignal;

    public WlanSignalBinding(LinearLayout rootView, ImageView isLockedLogo, TextView wlanName, ImageView wlanSignal) {
        this.wlanName = wlanName;
        this.wlanSignal = wlanSignal;
    }
}
