/*
 * Lists the units and, when the layout has a detail_container (two-pane), shows the chosen unit's
 * UnitFragment beside the list; in single-pane it starts the application's main activity for that
 * unit and finishes. onCreate picks the unit: the intent's "box.id" extra, else the stored
 * selected box, else in two-pane the first listed unit, and a box that isNewBox reports as new is
 * dropped. Every selection is stored under "selected.box.id". The "is_started_from_menu" extra
 * hides the detail pane, stops navigation on selection and, through isConnected, makes list taps
 * open DrasaTraDetailsActivity instead.
 */
package com.renlario.drasatra.units.units_list;

import android.app.ActionBar;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.base.common.dialog.DialogFactory;
import app.core.ActivityDialogClickListener;
import app.core.BaseActivity;
import app.core.BaseApplication;
import app.core.BaseApplication2;
import app.box.cache.DeviceInfo;
import app.box.cache.MisaRelDevice;
import app.unit.context.ScreenDependencies;
import app.unit.ui.SideBoxComponent;
import app.unit.ui.SideBoxComponentApi;
import app.unit.ui.UnitFragment;
import app.unit.ui.UnitRepository;

import com.renlario.drasatra.drasatra_details.DrasaTraDetailsActivity;
import com.renlario.juicenetenterprise.R;

public class UnitListActivity extends BaseActivity implements
        UnitListFragment.UnitSelectionListener, UnitFragment.Host, UnitRepository {

    /**
     * Detail fragment shown in two-pane mode; onBoxSelected sets it to null in two-pane mode.
     * Touches are routed to its side menu.
     */
    public UnitFragment detailFragment;
    public String selectedBoxId;

    /**
     * Set in onCreate when the layout contains detail_container.
     */
    public boolean twoPane;

    /**
     * Also returned by isConnected, which UnitListFragment uses to route a tap to setBoxId instead
     * of onUnitSelected.
     */
    public boolean startedFromMenu = false;

    public String lastSelectedBoxId;

    public UnitListFragment getListFragment() {
        return (UnitListFragment) getFragmentManager()
                .findFragmentById(R.id.list);
    }

    /**
     * Reuses any fragment already in detail_container, as after recreation, and creates one for
     * boxId only when none is there; either way it is injected again and replaced.
     */
    public final void showBoxDetail(String boxId) {
        detailFragment = (UnitFragment) getFragmentManager()
                .findFragmentById(R.id.detail_container);
        if (detailFragment == null) {
            detailFragment = UnitFragment.newInstance(boxId);
        }
        replaceDetailFragment(detailFragment, boxId);
    }

    /**
     * Dependencies are injected before the replace is committed. boxInfo is null when the box is
     * missing or is not a MisaRelDevice. The list fragment must exist, because it is then told
     * which box to highlight.
     */
    public final void replaceDetailFragment(UnitFragment fragment, String boxId) {
        DeviceInfo boxInfo = null;
        try {
            boxInfo = ((MisaRelDevice) BaseApplication2
                    .getDeviceStore().getBoxById(boxId)).info;
        } catch(Exception e) {
            boxInfo = null;
        }
        SideBoxComponent.Builder builder = SideBoxComponent.builder();
        builder.dependencies =
                new ScreenDependencies(this, fragment, boxInfo);
        SideBoxComponentApi component = builder.build();
        ((SideBoxComponent) component).inject(fragment);
        getFragmentManager().beginTransaction()
                .replace(R.id.detail_container, fragment)
                .commit();
        getListFragment().setActivatedUnit(boxId);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return (detailFragment != null && detailFragment.sideMenu != null) ?
                detailFragment.sideMenu.dispatchTouchEvent(ev) :
                super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBoxInfo(String boxId, String boxName) {
        // Do nothing as the list fragment should update its
        // display automatically.
    }

    @Override
    public void refreshOverview() {
        // Do nothing as the list fragment should update its
        // display automatically.
    }

    @Override
    public void onBoxSelected(String deviceId) {
        // In two-pane mode outside menu mode, the detail fragment is removed and the list
        // highlight cleared; the stored selection is cleared in every case.
        if (twoPane && !startedFromMenu) {
            Fragment detailFragment = getFragmentManager().findFragmentById(R.id.detail_container);
            if (detailFragment != null) {
                getFragmentManager().beginTransaction()
                        .remove(detailFragment)
                        .commit();
                getListFragment().setActivatedUnit(null);
            }
            this.detailFragment = null;
        }
        BaseApplication2.getSettings().putPreference("selected.box.id", null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 503 is the request code setBoxId passes to DrasaTraDetailsActivity; an OK result with
        // "edited_box_id" selects that box as if tapped.
        if (requestCode == 503 && resultCode == RESULT_OK && data != null) {
            String boxId = data.getStringExtra("edited_box_id");
            if (boxId != null) {
                onUnitSelected(boxId);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list);

        // Stays false when the extra is missing.
        if (getIntent().hasExtra("is_started_from_menu")) {
            startedFromMenu = getIntent().getBooleanExtra("is_started_from_menu", false);
        }
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        if (!startedFromMenu) {
            actionBar.setIcon(ContextCompat.getDrawable(this, R.drawable.actionbar_icon));
            actionBar.setDisplayShowHomeEnabled(true);
        } else {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getResources().getString(R.string.my_juice_box));
        }

        // A detail_container means two-pane; in menu mode the pane is hidden, but the list is
        // still refreshed.
        if (findViewById(R.id.detail_container) != null) {
            twoPane = true;
            if (startedFromMenu) {
                findViewById(R.id.detail_container).setVisibility(View.GONE);
            }
            getListFragment().refreshUnits();
        }

        // With "refresh_list_key" true, onCreate stops here without selecting any unit;
        // UnitListFragment reads the same extra and refreshes the store.
        boolean shouldRefresh = getIntent().getBooleanExtra("refresh_list_key", false);
        if(shouldRefresh){
            return;
        }

        // Example: single-pane, exactly one box, not from the menu: the main activity opens for
        // box 0's deviceId and this screen finishes, so the list is skipped. The cast requires
        // that box to be a MisaRelDevice.
        if (!twoPane && BaseApplication2.instance.boxManager.boxes.size() == 1 &&
                !startedFromMenu) {
            Intent intent = new Intent(this,
                    ((BaseApplication2) BaseApplication2.instance).getMainActivityClass());
            intent.putExtra("box.id",
                    ((MisaRelDevice) BaseApplication2.instance
                            .boxManager.getBoxAt(0)).deviceId);
            startActivity(intent);
            finish();
            return;
        }
        selectedBoxId = getIntent().getStringExtra("box.id");
        // The extra is removed once read; with no extra, the stored selection is used.
        if (selectedBoxId != null) {
            getIntent().removeExtra("box.id");
        } else {
            selectedBoxId = BaseApplication2.getSettings()
                    .getSelectedBoxId();
        }

        // For a box that isNewBox reports as new, the connect flow starts when there are no boxes
        // at all, and selectedBoxId is then cleared so no detail opens.
        if (((BaseApplication2) BaseApplication2.instance).isNewBox(selectedBoxId)) {
            BaseApplication2 application = (BaseApplication2) BaseApplication2.instance;
            String boxId = selectedBoxId;
            if (application.boxManager.boxes.size() == 0) {
                application.startConnectNewMisaRel(this, null);
            }
            // Offer to add the device when it is not in the local list.
            if (boxId != null && application.boxManager.getBoxById(boxId) == null) {
                DialogFactory.create(this, boxId, application.getString(R.string.app_add_jn_device))
                        .setNegativeButton(android.R.string.no, null)
                        .setPositiveButton(android.R.string.yes,
                                new ActivityDialogClickListener(application, this, boxId))
                        .show()
                        .setCanceledOnTouchOutside(false);
            }
            selectedBoxId = null;
        }
        UnitListFragment listFragment = getListFragment();

        // After recreation in two-pane mode, showBoxDetail reuses the restored detail fragment and
        // returns without storing the preference again; otherwise the unit is selected normally.
        if (selectedBoxId != null) {
            if (savedInstanceState != null && twoPane) {
                showBoxDetail(selectedBoxId);
                return;
            }

            this.onUnitSelected(selectedBoxId);
        } else {
            if (twoPane) {
                // With nothing selected in two-pane mode, the first unit is chosen; units are
                // sorted by name, so that is the first name. Single-pane shows only the list.
                if (listFragment != null && listFragment.units.size() > 0) {
                    String boxId = getListFragment().units.get(0).getId();
                    selectedBoxId = boxId;
                    if (savedInstanceState != null) {
                        showBoxDetail(boxId);
                        return;
                    } else {
                        this.onUnitSelected(boxId);
                    }
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.list, menu);

        // Sign-out is shown only while the device store has no boxes.
        if (BaseApplication2.getDeviceStore()
                .boxes.size() != 0)
            menu.removeItem(R.id.action_sign_out);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Read by UnitListFragment when it builds its adapter.
     */
    @Override
    public String getBoxId() {
        return selectedBoxId;
    }

    @Override
    public boolean isUnitDetailScreen() {
        return true;
    }

    @Override
    public long getDelay() {
        return 2000;
    }

    /**
     * Does not store boxId: it opens DrasaTraDetailsActivity for that box with request code 503,
     * which onActivityResult handles.
     */
    @Override
    public void setBoxId(String boxId) {
        DrasaTraDetailsActivity.startForResult(this, boxId, false, false, 503);
    }

    /**
     * Returns startedFromMenu, not a connection state.
     */
    @Override
    public boolean isConnected() {
        return startedFromMenu;
    }

    @Override
    public void onUnitSelected(String boxId) {
        lastSelectedBoxId = boxId;
        // Two-pane outside menu mode: a fresh detail fragment replaces the old one. Single-pane:
        // the main activity opens for the box and this screen finishes. In menu mode only the
        // selection is stored.
        if (twoPane && !startedFromMenu) {
            detailFragment = UnitFragment.newInstance(boxId);
            replaceDetailFragment(detailFragment, lastSelectedBoxId);
        } else if(!startedFromMenu) {
            Class mainActivityClass =
                    ((BaseApplication2) BaseApplication2.instance).getMainActivityClass();
            Intent detailIntent = new Intent(this,
                    mainActivityClass);
            detailIntent.putExtra("box.id", boxId);
            startActivity(detailIntent);
            finish();
        }

        BaseApplication2.getSettings().putPreference("selected.box.id", boxId);
    }
}
