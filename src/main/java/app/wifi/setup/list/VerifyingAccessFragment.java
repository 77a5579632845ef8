/*
 * Fragment that inflates the verifying-access layout and shows wlanName in its name field.
 */
package app.wifi.setup.list;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlario.juicenetenterprise.R;

public class VerifyingAccessFragment extends Fragment {

    /**
     * Must be set before the view is created; it is read only in onCreateView, so a later change
     * does not update the text on screen.
     */
    public String wlanName;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View fragment = inflater.inflate(R.layout.fragment_verifying_access, container, false);
        ((TextView)fragment.findViewById(R.id.wlan_name)).setText(wlanName);
        return fragment;
    }
}
