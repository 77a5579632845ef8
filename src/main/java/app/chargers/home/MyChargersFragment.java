package app.chargers.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.box.cache.BoxManager;
import app.box.cache.Connection;
import app.core.BaseApplication;
import app.core.BaseApplication2;
import app.ui.base2.BaseScreenFragment;

import com.renlario.drasatra.units.units_list.UnitListFragment;
import com.renlario.juicenetenterprise.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The charger home: the sign-in widget above the account's home chargers. Until its host sets
 * another listener, this screen handles its own refresh (reload the chargers) and action (add a
 * charger). A tap on a charger goes to the host when it is a UnitSelectionListener.
 */
public class MyChargersFragment extends BaseScreenFragment implements MyChargersListener, BoxManager.BoxListCallback {
    public final MyChargersPresenter presenter = new MyChargersPresenter();
    public final List<Connection> chargers = new ArrayList<>();
    public SwipeRefreshLayout swipeRefresh;
    public ArrayAdapter<String> adapter;

    public MyChargersPresenter getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_chargers_fragment, container, false);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        view.findViewById(R.id.action_add_charger).setOnClickListener(new DeliveriesClickListener(this));
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        ListView list = view.findViewById(R.id.chargers_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((AdapterView<?> parent, View row, int position, long id) -> {
            if (getActivity() instanceof UnitListFragment.UnitSelectionListener) {
                ((UnitListFragment.UnitSelectionListener) getActivity()).onUnitSelected(chargers.get(position).getId());
            }
        });
        if (presenter.listener == null) {
            presenter.listener = this;
        }
        onBoxesLoaded(new ArrayList<Connection>(BaseApplication2.getDeviceStore().boxes.values()));
        return view;
    }

    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        BaseApplication2.getDeviceStore().refreshBoxes(this);
    }

    @Override
    public void onActionClicked() {
        ((BaseApplication2) BaseApplication.instance).startConnectNewMisaRel(requireActivity(), null);
    }

    @Override
    public void onBoxesLoaded(List<Connection> boxes) {
        swipeRefresh.setRefreshing(false);
        chargers.clear();
        chargers.addAll(boxes);
        adapter.clear();
        for (Connection box : boxes) {
            adapter.add(box.getName() != null ? box.getName() : box.getId());
        }
    }

    @Override
    public void onError(String message) {
        swipeRefresh.setRefreshing(false);
        showAlert(null, message);
    }

    @Override
    public String getScreenName() {
        return "My chargers Screen";
    }
}
