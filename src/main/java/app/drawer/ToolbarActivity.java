/*
 * Activity base that inflates a frame with a toolbar and an overlay, installs the toolbar as the
 * action bar, and passes the overlay to setupBinding.
 */
package app.drawer;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import app.ui.binding.ToolbarFrameBinding;

import com.renlario.juicenetenterprise.R;

public class ToolbarActivity extends BaseFullscreenActivity {

    public ToolbarFrameBinding binding;

    public void setupToolbar() {
        ActionBar supportActionBar = getSupportActionBar();
        // getSupportActionBar is non-null here only because onCreate calls setSupportActionBar
        // first.
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowHomeEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);
        // getToolbarColor returns a color resource id, which is resolved here to a color.
        supportActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(getToolbarColor())));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ToolbarFrameBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        setSupportActionBar(binding.toolbar);
        setupToolbar();
        // Passes the statusBarColor field as it stands at this point in onCreate.
        setupBinding(binding.connectionLost, statusBarColor);
    }

    /**
     * Subclasses can override this to return a different color resource for the toolbar
     * background.
     */
    public int getToolbarColor() {
        return R.color.white;
    }

}
