/*
 * Hosts the RFID card activation screen in a toolbar activity: it places the fragment held in
 * activateFragment into the content frame unless one is already there, then gives the toolbar a
 * white background and dark violet title and wires its navigation button to a close listener.
 */
package com.renlario.juicenetenterprise.rfid.activate;

import android.content.res.Resources;
import android.os.Bundle;

import app.drawer.ToolbarActivity;
import app.obriza.news.list.NewsFragmentUtils;
import app.rfid.activate.CloseClickListener;
import app.rfid.activate.RfidActivateFragment;

import com.renlario.juicenetenterprise.R;

public class RfidActivateActivity extends ToolbarActivity {

    public RfidActivateFragment activateFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RfidActivateFragment activateStationsFragment =
            (RfidActivateFragment)getSupportFragmentManager().
                    findFragmentById(R.id.contentFrame);
        // When the frame already holds a fragment, such as one the fragment manager restored after
        // recreation, no second copy is added on top of it.
        if (activateStationsFragment == null) {
            NewsFragmentUtils.addFragment(getSupportFragmentManager(),activateFragment, R.id.contentFrame);
        }

        Resources resources = this.getResources();

        binding.toolbar.setBackgroundColor(resources.getColor(R.color.white));
        binding.toolbarTitle.setText(R.string.activate_card);
        binding.toolbar.setTitleTextColor(resources.getColor(R.color.dark_violet));
        binding.toolbar.setNavigationOnClickListener(new CloseClickListener(this));
    }
}
