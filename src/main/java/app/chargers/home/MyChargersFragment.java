/*
 * onCreateView builds the list and fills it at once from the device store's cached boxes;
 * onRefresh asks the store again, and the answer comes back through onBoxesLoaded or onError. The
 * chargers list and the adapter are filled together in the same order, so a row's position indexes
 * the matching Connection. The presenter's listener is claimed only when it is still null.
 */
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
import app.drawer.BaseDrawerActivity;
import app.chargers.ui.vellenia.VelleniaWidgetHolder;
import app.ui.base2.BaseScreenFragment;
import app.vellenia.model.VelleniaWidgetModel;

import com.renlario.drasatra.units.units_list.UnitListFragment;
import com.renlario.juicenetenterprise.R;
import com.renlario.juicenetenterprise.my_chargers.vellenia_widget.VelleniaWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * The charger home: the sign-in widget (business, or the home account's) above the account's
 * home chargers. Until its host sets another listener, this screen handles its own refresh
 * (reload the chargers) and action (add a charger). A tap on a charger goes to the host when it
 * is a UnitSelectionListener.
 */
public class MyChargersFragment extends BaseScreenFragment implements MyChargersListener, BoxManager.BoxListCallback {
    /**
     * Created with the fragment, so a host can set presenter.listener through getPresenter before
     * onCreateView runs; a listener set that way is kept.
     */
    public final MyChargersPresenter presenter = new MyChargersPresenter();
    /**
     * Holds the connections behind the adapter's rows, index for index; onBoxesLoaded is the only
     * place where either is refilled.
     */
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
        ((VelleniaWidget) view.findViewById(R.id.sign_in_widget)).bindItem(new VelleniaWidgetHolder(new VelleniaWidgetModel(widgetType())));
        view.findViewById(R.id.action_add_charger).setOnClickListener(new DeliveriesClickListener(this));
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        ListView list = view.findViewById(R.id.chargers_list);
        list.setAdapter(adapter);
        // A tap does nothing when the host activity is not a UnitSelectionListener.
        list.setOnItemClickListener((AdapterView<?> parent, View row, int position, long id) -> {
            if (getActivity() instanceof UnitListFragment.UnitSelectionListener) {
                ((UnitListFragment.UnitSelectionListener) getActivity()).onUnitSelected(chargers.get(position).getId());
            }
        });
        if (presenter.listener == null) {
            presenter.listener = this;
        }
        // Runs last because onBoxesLoaded uses swipeRefresh and adapter; rows follow the iteration
        // order of the store's boxes map.
        onBoxesLoaded(new ArrayList<Connection>(BaseApplication2.getDeviceStore().boxes.values()));
        return view;
    }

    /**
     * The business sign-in until the user is signed in; then the home account's sign-in, or its
     * sign-out once that account is linked.
     */
    public VelleniaWidgetModel.WidgetType widgetType() {
        // The host must be a BaseDrawerActivity, or this cast throws a ClassCastException.
        if (!((BaseDrawerActivity) requireActivity()).getUserDataRepository().isSignedIn()) {
            return VelleniaWidgetModel.WidgetType.B2B_SIGN_IN;
        }
        return ((BaseApplication2) BaseApplication.instance).isLoggedIn() ? VelleniaWidgetModel.WidgetType.B2C_SIGN_OUT
                : VelleniaWidgetModel.WidgetType.B2C_SIGN_IN;
    }

    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        // The fragment is passed as the BoxListCallback, and both onBoxesLoaded and onError turn
        // the spinner off.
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
        // Duplicate connections in boxes give duplicate rows, and an empty list empties the
        // screen.
        adapter.clear();
        for (Connection box : boxes) {
            // A connection with no name is labelled by its id.
            adapter.add(box.getName() != null ? box.getName() : box.getId());
        }
    }

    @Override
    public void onError(String message) {
        swipeRefresh.setRefreshing(false);
        // The alert has no title, only the message.
        showAlert(null, message);
    }

    @Override
    public String getScreenName() {
        return "My chargers Screen";
    }
}
