/*
 * Shows charging history as a pull-to-refresh list of sessions mixed with week separator rows,
 * with a totals header, and serves as the HistoryView that the presenter drives. The presenter is
 * placed in its field from outside, receives this view in onViewCreated and again in onResume, and
 * lets it go in onDestroy. A swipe calls the presenter, which reports back through showLoading,
 * showSessions, showTotals or an error method. A row tap goes through SessionItemClickListener to
 * the presenter, which can then open the details or charging screen.
 */
package app.history.session2;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.obriza.news.list.NewsFragmentUtils;
import app.history.session.adapter.SessionHistoryAdapter;
import app.charger.ChargerSummary;
import app.ui.base2.BaseScreenFragment;
import app.ui.base2.ScaledSuperscriptSpan;
import app.enterprise.common.UtilsKt;

import com.renlario.juicenetenterprise.R;
import com.renlario.juicenetenterprise.charge.ChargingV2Activity;
import com.renlario.juicenetenterprise.history.details.HistoryItemDetailsActivity;
import com.renlario.juicenetenterprise.view.ListSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.util.ExtensionsKt;
import kotlin.Pair;

public class HistoryFragment extends BaseScreenFragment implements HistoryView, SwipeRefreshLayout.OnRefreshListener {
    public static final int NO_VALUE = 0;
    /**
     * listView, emptyView and refreshLayout are assigned only in onCreateView and stay null before
     * it runs.
     */
    public ListView listView;
    public View emptyView;
    public ListSwipeRefreshLayout refreshLayout;
    public HistoryPresenter presenter;
    /**
     * Holds the header added last, so showTotals can remove it before adding a new one.
     */
    public View totalHeader;

    @Override
    public void openSessionDetails(ChargingSession session) {
        Intent intent = new Intent(getActivity(), HistoryItemDetailsActivity.class);
        // The session is passed as a Serializable extra under the key SESSION_MODEL.
        intent.putExtra("SESSION_MODEL", session);
        startActivity(intent);
    }

    @Override
    public void showLoadError() {
        showAlert(null, getString(R.string.cant_load_device_info));
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void openCharging(ChargerSummary component, ChargingSession session) {
        // getActivity() is used without a check here, so this must run while the fragment is
        // attached.
        Intent intent = new Intent(getActivity(), ChargingV2Activity.class);
        intent.putExtra("SESSION_ID", session.stopReason);
        intent.putExtra("DEVICE_MODEL", component);
        intent.putExtra("UNIT_ID", session.plugState);
        intent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
        getActivity().startActivity(intent);
    }

    @Override
    public void showHistoryError(String error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.cant_load_history_alert);
        builder.setMessage(error);
        // The OK button uses the shared no-op listener, so pressing it only closes the dialog.
        builder.setPositiveButton(android.R.string.ok, EmptyClickListener.INSTANCE);
        builder.show();
    }

    @Override
    public void showTotals(double energy, double hours, Pair<Double, String> cost) {
        // showTotals is the only place that adds a header, so any header present is the previous
        // totals view; removing it first stops repeated calls from stacking headers.
        if (listView.getHeaderViewsCount() > 0) {
            listView.removeHeaderView(totalHeader);
        }
        totalHeader = getLayoutInflater().inflate(R.layout.history_list_header_total, null);
        TextView energyView = totalHeader.findViewById(R.id.total_energy_value);
        String unit;
        // Values below 1000 are shown with the kWh unit. From 1000 up the value is divided by 1000
        // and shown with the megawatt-hour unit, so 2500.0 becomes 2.5.
        if (energy < 1000.0d) {
            unit = getResources().getString(R.string.kwh);
        } else {
            energy /= 1000.0d;
            unit = getString(R.string.mega_watt_hour_unit_name);
        }
        energyView.setText(String.format("%s %s", ExtensionsKt.formatDouble(energy, 4), unit));
        ((TextView) totalHeader.findViewById(R.id.total_time_value)).setText(String.format("%s %s", ExtensionsKt.formatDouble(hours, 1), getContext().getString(R.string.short_hours)));
        View header = totalHeader;
        TextView costView = header.findViewById(R.id.total_cost_value);
        ImageView costIcon = header.findViewById(R.id.cost_icon);
        // Starts with the currency symbol for the pair's second value, followed by the first value
        // as formatted by formatNumberCeiling with 2.
        String wholePart = NewsFragmentUtils.getCurrencySymbol(cost.getSecond()) + UtilsKt.formatNumberCeiling(cost.getFirst(), 2);
        // the decimal part is shown smaller, as a superscript
        int lastIndexOf = wholePart.lastIndexOf(".");
        String decimalPart = "";
        // With no "." the whole text stays full size and decimalPart stays empty, so the span
        // covers no characters. For example, "$12.50" splits into "$12" and ".50", with the point
        // in the small part.
        if (lastIndexOf != -1) {
            String beforePoint = wholePart.substring(0, lastIndexOf);
            decimalPart = wholePart.substring(lastIndexOf);
            wholePart = beforePoint;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(wholePart);
        SpannableString spannableString = new SpannableString(decimalPart);
        // The span scales the decimal part by 0.3 across its full length.
        spannableString.setSpan(new ScaledSuperscriptSpan(0.3f), 0, decimalPart.length(), 33);
        spannableStringBuilder.append(spannableString);
        costView.setText(spannableStringBuilder);
        // The header is added as not selectable, so taps on it are not delivered as item clicks.
        listView.addHeaderView(totalHeader, "", false);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Each required child is found by ID. If one is missing, missingId holds the ID that
        // failed, and the method throws a NullPointerException that names that resource.
        View inflate = layoutInflater.inflate(R.layout.work_fragment_charging_history, null, false);
        int missingId = R.id.empty_view;
        TextView textView = inflate.findViewById(missingId);
        if (textView != null) {
            missingId = R.id.history_list_view;
            ListView historyList = inflate.findViewById(missingId);
            if (historyList != null) {
                // The root of the inflated layout is cast directly, so the layout's root element
                // must be a ListSwipeRefreshLayout.
                ListSwipeRefreshLayout listSwipeRefreshLayout = (ListSwipeRefreshLayout) inflate;
                this.listView = historyList;
                this.emptyView = textView;
                this.refreshLayout = listSwipeRefreshLayout;
                return listSwipeRefreshLayout;
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter from this view after the base teardown.
        presenter.dropView();
    }

    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // takeView also runs in onViewCreated, so on first display the presenter receives this
        // view twice, once from each callback.
        presenter.takeView(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A swipe gesture calls onRefresh, which hands the request to the presenter.
        this.refreshLayout.setOnRefreshListener(this);
        this.refreshLayout.setListView(this.listView);
        presenter.takeView(this);
    }

    @Override
    public void showSessions(List<ChargingSession> list) {
        ArrayList<TimedItem> items = new ArrayList<>();
        items.addAll(list);
        // one separator item per distinct week
        ArrayList<TimedItem> weekItems = new ArrayList<>();
        // Builds one week marker from each session's end-of-week date. contains() relies on
        // HistoryTimeItem equality, so two sessions in the same week yield a single marker only if
        // markers with equal dates compare equal.
        for (ChargingSession session : list) {
            long timestamp = session.getTimestamp();
            Date weekEnd = ExtensionsKt.getEndOfWeek(new Date(timestamp));
            SessionHistoryAdapter.HistoryTimeItem timeItem = new SessionHistoryAdapter.HistoryTimeItem(weekEnd);
            if (!weekItems.contains(timeItem)) {
                weekItems.add(timeItem);
            }
        }
        items.addAll(weekItems);
        // Sessions and week markers are sorted together into one newest-first sequence by
        // timestamp.
        Collections.sort(items, NewestFirstComparator.INSTANCE);
        ArrayList<TimedItem> sortedItems = new ArrayList<>(items);
        ListView historyList = this.listView;
        FragmentActivity activity = getActivity();
        historyList.setAdapter(new SessionHistoryAdapter(activity, sortedItems));
        // The adapter and the click listener share the same list, so an index means the same item
        // to both.
        this.listView.setOnItemClickListener(new SessionItemClickListener(this, sortedItems));
        // With an empty session list no markers are added either, so the adapter is empty and
        // emptyView is shown.
        this.listView.setEmptyView(this.emptyView);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getScreenName() {
        return "Enterprise history";
    }
}
