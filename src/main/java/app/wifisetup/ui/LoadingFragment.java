/*
 * Shows a loading screen whose text comes from message when the view is built.
 */
package app.wifisetup.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.views.LoadingViewBinding;

import com.renlario.juicenetenterprise.R;

public class LoadingFragment extends Fragment {
    /**
     * Must be set before onCreateView runs, because it is read only there; null keeps the layout's
     * own text.
     */
    public String message;
    public LoadingViewBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // The layout root must be a RelativeLayout, or the cast when the binding is built throws.
        final View root = inflater.inflate(R.layout.fragment_loading, null, false);
        TextView progressMessage = root.findViewById(R.id.loading_message);
        // A missing message view throws with its resource name rather than failing later on a
        // null.
        if (progressMessage == null) {
            String missingId = root.getResources().getResourceName(R.id.loading_message);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        binding = new LoadingViewBinding(((RelativeLayout) root), progressMessage);
        if (message != null) {
            progressMessage.setText(message);
        }
        return binding.root;
    }
}
