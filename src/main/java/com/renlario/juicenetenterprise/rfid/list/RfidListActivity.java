/*
 * Shows the RFID card list as a drawer screen: it sets the toolbar title, adds the listFragment
 * field to the content frame when the frame is empty, and reports its drawer menu item as the
 * selected one.
 */
package com.renlario.juicenetenterprise.rfid.list;

import android.os.Bundle;

import app.drawer.BaseDrawerActivity;
import app.obriza.news.list.NewsFragmentUtils;
import app.rfid.list.RfidListFragment;

import com.renlario.juicenetenterprise.R;

public class RfidListActivity extends BaseDrawerActivity {

    public RfidListFragment listFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.toolbarTitle.setText(R.string.rfid_cards_menu_title);

        // This local shadows the field of the same name, so the add below has to use
        // this.listFragment.
        RfidListFragment listFragment =
                (RfidListFragment)getSupportFragmentManager().
                        findFragmentById(R.id.contentFrame);
        if (listFragment == null) {
            NewsFragmentUtils.addFragment(getSupportFragmentManager(), this.listFragment, R.id.contentFrame);
        }

    }

    @Override
    public int getSelectedMenuId() {
        return R.id.rfid_cards_navigation_menu_item;
    }
}
