/*
 * Shows the device store's units in a RecyclerView, sorted by name, and keeps them current: it
 * listens to BoxManager for activated and removed boxes, attaches unitObserver to each unit so
 * charge and status changes replace that unit's row, and refreshes the store on start and on
 * pull-to-refresh. The host activity must implement UnitSelectionListener and UnitRepository;
 * selections go to onUnitSelected, or to setBoxId when the host's isConnected is true. A selection
 * made while the fragment is not resumed waits in pendingBoxId until onResume. activatedPosition
 * marks the highlighted row and is kept across recreation.
 */
package com.renlario.drasatra.units.units_list;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.BaseApplication;
import app.core.BaseApplication2;
import app.core.GarageChooser;
import app.box.cache.BoxManager;
import app.box.cache.ChargerListenerAdapter;
import app.box.cache.ChargerStatus;
import app.box.cache.Connection;
import app.box.cache.DeviceInfo;
import app.unit.ui.UnitRepository;
import app.units.list.adapter.AddDeviceClickListener;
import app.units.list.adapter.UnitListAdapter;
import app.units.list.adapter.UnitListRefreshListener;
import app.units.list.adapter.UnitNameComparator;

import com.renlario.drasatra.BetaOptionsActivity;
import com.renlario.drasatra.ChooseCarActivity;
import com.renlario.drasatra.wifiSetup.ConnectNewMisaRelActivity;
import com.renlario.juicenetenterprise.R;

import java.util.ArrayList;
import java.util.Collections;

public class UnitListFragment extends Fragment implements
        BoxManager.BoxListener, SwipeRefreshLayout.OnRefreshListener, UnitListAdapter.UnitActionListener {

    /**
     * Handles garage actions for one unit: a chosen role is applied and reported, and choosing a
     * car opens ChooseCarActivity with request code 359.
     */
    public class UnitActionHandler implements GarageChooser.GarageSelectionListener {
        public Connection unit;

        public UnitActionHandler(Connection unit) {
            this.unit = unit;
        }

        @Override
        public void onCanceled() {
        }

        @Override
        public void onGarageSelected(String newRole) {
            // Applies newRole through updateBooleanSetting with a null second argument, then
            // reports this handler's unit to the host.
            unit.updateBooleanSetting(newRole, null);

            // callbacks is null between onDetach and the next onAttach.
            if (callbacks != null)
                callbacks.onUnitSelected(unit.getId());
        }

        @Override
        public void onChooseCar() {
            Intent intent = new Intent(UnitListFragment.this.getActivity(), ChooseCarActivity.class);
            intent.putExtra("box.id", unit.getId());
            // The result reaches onActivityResult, which reports selectedItem, not this handler,
            // so selectedItem must refer to it for the result to count.
            UnitListFragment.this.startActivityForResult(intent, 359);
        }
    }

    /**
     * Its unit is reported when ChooseCarActivity returns OK; while it is null, that result is
     * ignored.
     */
    public UnitActionHandler selectedItem;

    public interface UnitsChangedListener {
        void onUnitsChanged();
    }

    public View emptyView;
    public UnitListAdapter adapter;
    public RecyclerView unitsRecyclerView;
    public static final int DEFAULT_POSITION = 0;
    private static final String ACTIVATED_POSITION_KEY = "activated_position";
    /**
     * Replaced in onViewCreated by the saved value or DEFAULT_POSITION.
     */
    public int activatedPosition = ListView.INVALID_POSITION;
    public String pendingBoxId;
    public UnitSelectionListener callbacks = null;
    public UnitsChangedListener unitsChangedListener = null;
    /**
     * Owned and refilled in place by refreshUnits; the adapter receives it, and UnitListActivity
     * reads it to pick the first unit.
     */
    public ArrayList<Connection> units = new ArrayList<>();
    public boolean shouldRefresh = false;

    public Connection.Listener unitObserver = new ChargerListenerAdapter() {
        @Override
        public void onChargeChanged(Connection unit, DeviceInfo old) {
            adapter.replaceUnit(unit);
        }

        @Override
        public void onStatusChanged(Connection unit, ChargerStatus old) {
            adapter.replaceUnit(unit);
        }
    };

    public interface UnitSelectionListener {
        void onUnitSelected(String id);
    }

    @Override
    public void onBoxActivated(Connection unit) {
        // The observer is attached, the list is rebuilt from the store, and the activated unit is
        // then selected.
        unit.setListener(unitObserver);
        refreshUnits();
        selectUnit(unit.getId());
    }

    /**
     * Detaches the observer from the old units before clearing, so dropped units stop updating the
     * adapter. It then refills the list in store order, sorts it by name, notifies
     * unitsChangedListener and hands the list to the adapter, which must already exist.
     */
    public void refreshUnits() {
        for(Connection unit : units) {
            unit.removeListener(unitObserver);
        }
        units.clear();
        BoxManager repo = BaseApplication2.getDeviceStore();
        for (int i = 0, n = repo.boxes.size(); i < n; i++) {
            Connection unit = repo.getBoxAt(i);
            units.add(unit);
            unit.setListener(unitObserver);
        }
        Collections.sort(units, UnitNameComparator.INSTANCE);
        if (unitsChangedListener != null)
            unitsChangedListener.onUnitsChanged();
        adapter.setUnits(units);
    }

    /**
     * While resumed, a connected host receives setBoxId, otherwise callbacks.onUnitSelected. When
     * not resumed, the id is kept, and a later call overwrites an earlier one.
     */
    public final void selectUnit(String boxId) {
        if (isResumed()) {
            if (((UnitRepository) getActivity()).isConnected()) {
                ((UnitRepository) getActivity()).setBoxId(boxId);
            }
            else if (callbacks != null)
                callbacks.onUnitSelected(boxId);
        }
        else // Deliver the selection once the fragment is resumed.
            pendingBoxId = boxId;
    }

    /**
     * Linear search by id. Example: units A, B, C and cardId "B" gives 1; an id not in the list,
     * or null, runs index to 3, equal to the size, so INVALID_POSITION. The adapter is not told
     * here.
     */
    public void setActivatedUnit(String cardId) {
        int index = 0;
        for (Connection bx : units) {
            if (bx.getId().equals(cardId))
                break;
            index++;
        }
        activatedPosition = index >= units.size() ? ListView.INVALID_POSITION
                : index;
    }

    @Override
    public void onBoxRemoved(Connection unit)
    {
        // The unit is detached, then the list is reloaded from the store.
        unit.removeListener(unitObserver);
        refreshUnits();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 359) {
            if (resultCode == Activity.RESULT_OK && selectedItem != null && callbacks != null)
                callbacks.onUnitSelected(selectedItem.unit.getId());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to any host without UnitSelectionListener fails at once.
        if (!(activity instanceof UnitSelectionListener)) {
            throw new IllegalStateException(
                    "Activity must implement fragment's callbacks.");
        }
        callbacks = (UnitSelectionListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.unit_list, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops store updates once the view is gone; onViewCreated registers again.
        BaseApplication2.getDeviceStore().listeners.remove(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        callbacks = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sign-out opens the application's logout dialog; add and beta open their activities; back
        // is passed to the activity's onBackPressed.
        if (item.getItemId() == R.id.action_sign_out) {
            ((BaseApplication2) BaseApplication2.instance)
                    .showLogoutDialog(getActivity());
            return true;
        }
        else if (item.getItemId() == R.id.action_box_add) {
            Intent intent =
                    new Intent(getActivity(), ConnectNewMisaRelActivity.class);
            startActivity(intent);
            return true;
        }
        else if (item.getItemId() == R.id.action_beta_menu) {
            Intent intent =
                    new Intent(getActivity(), BetaOptionsActivity.class);
            startActivity(intent);
            return true;
        }
        else if (item.getItemId() == R.id.action_back) {
            getActivity().onBackPressed();
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // The store reloads its boxes; UnitListRefreshListener handles the outcome.
        BaseApplication2.getDeviceStore()
                .refreshBoxes(new UnitListRefreshListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        if (pendingBoxId != null) {
            selectUnit(pendingBoxId);
            // Cleared after delivery so the selection is not sent twice.
            pendingBoxId = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored only when valid; otherwise onViewCreated falls back to DEFAULT_POSITION.
        if (activatedPosition != ListView.INVALID_POSITION)
            outState.putInt(ACTIVATED_POSITION_KEY, activatedPosition);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the store every time the fragment starts.
        BaseApplication2.getDeviceStore()
                .refreshBoxes(new UnitListRefreshListener(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unitsRecyclerView = view.findViewById(R.id.units_list);
        emptyView = view.findViewById(R.id.empty_view);
        // The cast requires the host to implement UnitRepository; the adapter shares units and
        // gets the host's box id and isConnected flag.
        adapter = new UnitListAdapter(units,
                ((UnitRepository)getActivity()).getBoxId(),
                ((UnitRepository)getActivity()).isConnected(), this);
        unitsRecyclerView
                .setLayoutManager(new LinearLayoutManager(getActivity()));
        unitsRecyclerView.setAdapter(adapter);
        emptyView.setOnClickListener(new AddDeviceClickListener(this));
        if (savedInstanceState != null
                && savedInstanceState.containsKey(ACTIVATED_POSITION_KEY)) {
            activatedPosition = savedInstanceState
                    .getInt(ACTIVATED_POSITION_KEY);
        }
        else
            activatedPosition = DEFAULT_POSITION;

        refreshUnits();
        BoxManager repo = BaseApplication2
                .getDeviceStore();
        // Removing before adding keeps one registration when the view is recreated.
        repo.listeners.remove(this);
        repo.listeners.add(this);
        // Same "refresh_list_key" extra that makes UnitListActivity skip selection; here it forces
        // a store refresh.
        if(getActivity() != null && getActivity().getIntent().hasExtra("refresh_list_key")) {
            shouldRefresh = getActivity().getIntent().
                    getBooleanExtra("refresh_list_key", false);
            if(shouldRefresh) {
                onRefresh();
            }
        }
    }

    public void onUnitsLoaded() {

    }
}
