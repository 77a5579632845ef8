/*
 * Inflates the wlan_item_ble layout, a single network row with a lock icon, a name and a signal
 * image, and exposes those three views. inflate checks them in a fixed order and throws
 * NullPointerException naming the first missing one.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlario.juicenetenterprise.R;

public final class WlanItemBleBinding {
    public final LinearLayout rootView;

    public final ImageView isLockedLogo;

    public final TextView wlanName;

    public final ImageView wlanSignal;

    /**
     * Holds the same three views as WlanSignalBinding, which WlanPasswordBinding.bind builds from
     * an included row that uses the same ids.
     */
    public WlanItemBleBinding(LinearLayout rootView, ImageView isLockedLogo, TextView wlanName, ImageView wlanSignal) {
        this.rootView = rootView;
        this.isLockedLogo = isLockedLogo;
        this.wlanName = wlanName;
        this.wlanSignal = wlanSignal;
    }

    public static WlanItemBleBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the row is returned unattached and the caller decides where it
        // goes.
        View view = inflater.inflate(R.layout.wlan_item_ble, null, false);
        int id = R.id.is_locked_logo;
        ImageView imageView = view.findViewById(R.id.is_locked_logo);
        if (imageView != null) {
            id = R.id.wlan_name;
            TextView textView = view.findViewById(R.id.wlan_name);
            if (textView != null) {
                id = R.id.wlan_signal;
                ImageView imageView2 = view.findViewById(R.id.wlan_signal);
                if (imageView2 != null) {
                    return new WlanItemBleBinding((LinearLayout) view, imageView, textView, imageView2);
                }
            }
        }
        // id tracks the lookup in progress; with a lock icon and name present but no signal image,
        // the message names R.id.wlan_signal.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
