package com.renlario.drasatra.grid_tab;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.Section;
import app.core.StatusPanel;
import app.core.ViewManager;
import app.box.cache.ChargeSession;
import app.box.cache.ChargerStatus;
import app.box.cache.Connection;
import app.box.cache.DeviceInfo;
import app.chart.ChartHolder;
import app.chart.ChartOrientationListener;
import app.chart.HistoryLoadCallback;
import app.chart.SessionRowFormatter;
import app.grayout.GrayOutProvider;
import app.device.add.AsyncResult;

import com.renlario.drasatra.gray_out.GrayOutView;
import com.renlario.juicenetenterprise.R;

import java.util.Date;
import java.util.List;

/**
 * A full page showing the charge history
 * A set of list cells, each representing a charger session
 */
public class RecentPage extends RelativeLayout implements StatusPanel {
    /**
     * Stays null until setDrasaTra runs. loadHistory treats null as "no data" and shows the
     * unavailable note without fetching.
     */
    public Connection drasaTra;
    public OrientationEventListener orientationListener;
    public SwipeRefreshLayout refreshLayout;
    public LineGrid chart;
    public ChartHolder selectionController;
    public HistoryAdapter adapter;
    public GrayOutView grayOutView;
    public GrayOutProvider dataProvider;
    public TextView emptyText;
    public ProgressBar loadingProgress;
    public ListView historyList;
    public TextView titleView, subtitleView, leftLabelView, rightLabelView;
    public static final int DEFAULT_INDEX = 0;
    public ChargeSession selectedCell;
    /**
     * Non-null only while the charger reports CHARGING or PLUGGED. setDrasaTraState relies on this
     * to decide whether row 0 is the in-progress session.
     */
    public ChargeSession pendingCell = null;
    /**
     * Key for the next history page, taken from the last first-page result. While it is null the
     * scroll listener never requests more.
     */
    public String nextPageKey;
    /**
     * Guards against overlapping page requests. It is set before a fetch starts and cleared when a
     * first-page load finishes.
     */
    public Boolean loadingMore = false;
    public View footerView;
    public boolean autoScrollEnabled = false;
    public Context context;

    public RecentPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        orientationListener = new ChartOrientationListener(this, context, 3);
        // The listener is only enabled when the device can report orientation.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The listener holds the page's context, so it stops while the page is off the window.
        orientationListener.disable();
        super.onDetachedFromWindow();
    }

    public static void setHistoryLoading(RecentPage recentView, boolean loading) {
        recentView.setLoadingHistoryIndicator(loading);
    }

    @Override
    public void setVisibility(float v) {

    }

    /**
     * Rebuilds pendingCell from the latest status. It becomes null for a null status or for any
     * state other than CHARGING or PLUGGED.
     */
    public final void updateChargingCell(ChargerStatus pendingChargeInfo) {

        ChargerStatus.ChargeState state;

        boolean isCharging = pendingChargeInfo != null
                && ((state = pendingChargeInfo.state) == ChargerStatus.ChargeState.CHARGING
                || state == ChargerStatus.ChargeState.PLUGGED);

        if (isCharging) {
            // The added energy is scaled by 1000, so 2.5 becomes 2500.0. intValue below then
            // truncates it toward zero.
            double sessionEnergyWatts =
                    pendingChargeInfo.getEnergy(ChargerStatus.EnergyMetric.ADDED) * 1000;

            long startTime = drasaTra.getState().secondsCharging;

            // a cell for the session in progress, without id or stop time
            pendingCell = new ChargeSession(null,
                    startTime,
                    new Date((pendingChargeInfo.plugUnplugTime +
                        (pendingChargeInfo.unitTime - pendingChargeInfo.utcTime)) * 1000L),
                    null,
                    Double.valueOf(sessionEnergyWatts).intValue());
        } else {
            pendingCell = null;
        }
    }

    /**
     * Fetch the charger's charge history from the cloud service
     * @param tries How many attempts to make in total
     */
    public final void loadHistory(final int tries) {

        // Without a connection there is nothing to fetch, so the empty state shows at once and no
        // retry happens.
        if (drasaTra == null) {
            loadingProgress.setVisibility(View.INVISIBLE);
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(R.string.data_unavailable);
            selectionController.bindSummary(null);
            return;
        }

        // fetch the first page of the history
        drasaTra.fetchStatus(null, new AsyncResult.ResultCallback<ChargeSession.ChargeSessionList>() {
            @Override
            public void onResult(AsyncResult<ChargeSession.ChargeSessionList> asyncResult) {
                // Stops the swipe spinner on every outcome, before any other handling.
                refreshLayout.setRefreshing(false);

                // grab the current charger state
                ChargerStatus pendingChargeInfo = drasaTra.getState();

                // add it on as a pending cell
                boolean isCharging = pendingChargeInfo != null
                        && (pendingChargeInfo.state == ChargerStatus.ChargeState.CHARGING
                        || pendingChargeInfo.state == ChargerStatus.ChargeState.PLUGGED);

                if (isCharging) {
                    updateChargingCell(drasaTra.getState());
                    // The in-progress session goes first so it is the default selection and the
                    // row setDrasaTraState later replaces. Since this runs before the emptiness
                    // test, a charging unit makes the list non-empty.
                    asyncResult.getResult().add(0, pendingCell);
                }

                if (asyncResult.getError() != null || asyncResult.getResult().size() == 0) {

                    selectionController.bindSummary(null);

                    // if we have no data still and there are more attempts,
                    // try again
                    if (tries - 1 > 0)
                        loadHistory(tries - 1);

                    // no data and no more tries: show the unavailable note
                    else if (adapter == null || adapter.getCount() == 0) {
                        setLoadingHistoryIndicator(false);
                        loadingProgress.setVisibility(View.INVISIBLE);
                        emptyText.setVisibility(View.VISIBLE);
                        emptyText.setText(R.string.data_unavailable);
                    }

                    // The final attempt clears the flag set by a swipe refresh.
                    if (tries - 1 <= 0)
                        loadingMore = false;

                    // Returning here leaves nextPageKey at its previous value.
                    return;
                }

                setHistoryLoading(RecentPage.this, false);
                // Clears the flag set by a swipe refresh, which lets the scroll listener page
                // again.
                loadingMore = false;

                // If the user hasn't overriden the selected session
                if (selectedCell == null)
                    setSelectedCell(asyncResult.getResult().get(DEFAULT_INDEX)); // show the most recent charge session in the detail and chart view

                if (adapter == null) {
                    // The adapter is created only after the first non-empty result. Until then
                    // setDrasaTraState does nothing.
                    adapter = new HistoryAdapter(context, asyncResult.getResult());
                    historyList.setAdapter(adapter);
                } else {
                    List<ChargeSession> newSessions = asyncResult.getResult();

                    // refill the existing adapter instead of replacing it
                    adapter.clear();
                    // Clearing first means a refresh replaces every row, including an earlier
                    // charging row, instead of appending to them.
                    adapter.addAll(newSessions);
                }
                nextPageKey = asyncResult.getResult().next;
            }
        });
    }

    /**
     * Progress and empty text are shown and hidden together.
     */
    private void setLoadingHistoryIndicator(boolean loading) {

        if (loading) {
            loadingProgress.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            loadingProgress.setVisibility(View.INVISIBLE);
            emptyText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Assigns the Drasatra controller to this page
     * Initiates the load process.
     */
    @Override
    public void setDrasaTra(Connection drasaTra) {
        // The connection must be stored before loadHistory runs, because its callback reads
        // drasaTra.
        this.drasaTra = drasaTra;
        selectionController.repository = drasaTra;
        setLoadingHistoryIndicator(true);
        // Three attempts for the initial load. A pull-to-refresh below gets only one.
        loadHistory(3);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks a load as in progress so the scroll listener does not request a page
                // during the refresh.
                loadingMore = true;
                refreshLayout.setRefreshing(true);
                loadHistory(1);
            }
        });

        historyList.setOnScrollListener(new AbsListView.OnScrollListener() {

            // onScrollStateChanged receives no positions, so onScroll caches them. They stay 0
            // until the first onScroll call.
            int firstVisibleItem, visibleItemCount, totalItemCount;

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                this.firstVisibleItem = firstVisibleItem;
                this.visibleItemCount = visibleItemCount;
                this.totalItemCount = totalItemCount;
            }

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

                int lastInScreen = firstVisibleItem + visibleItemCount;

                // verify whether we need to have more items
                boolean loadMore = totalItemCount - lastInScreen < 3;


                if (loadMore && (!loadingMore) && nextPageKey != null && adapter != null) {

                    // The footer is inflated and added once, then only made visible again for
                    // later pages.
                    if (footerView == null) {
                        footerView = LayoutInflater.from(getContext()).inflate(R.layout.history_footer, null, false);
                        historyList.addFooterView(footerView);
                        footerView.setVisibility(View.VISIBLE);
                    }

                    else footerView.setVisibility(View.VISIBLE);
                    loadingMore = true;

                    // Later pages go to HistoryLoadCallback, not to the first-page callback in
                    // loadHistory.
                    RecentPage.this.drasaTra.fetchStatus(nextPageKey, new HistoryLoadCallback(RecentPage.this));
                }
            }
        });

        // The provider is created once and reused across later setDrasaTra calls.
        if (dataProvider == null) {
            dataProvider = new GrayOutProvider();
            dataProvider.target = grayOutView;
        }

        // Any link may be null. Usage values are applied only when all of them exist.
        if (drasaTra != null && drasaTra.getCharge() != null && drasaTra.getCharge().restrictions != null) {
            dataProvider.setData(drasaTra.getCharge().restrictions.history);
        }

        grayOutView.setProvider(dataProvider);
    }

    /**
     * Update the state of the currently-charging session
     */
    @Override
    public void setDrasaTraState(ChargerStatus chargeInfo) {

        // no point until there's an adapter to add cells to
        if (adapter == null) return;

        else if (pendingCell != null) {
            // If charging continues, pendingCell stays non-null and row 0 is swapped for the fresh
            // copy.
            updateChargingCell(chargeInfo);

            // if we're currently charging, replace the cell with the one
            // that shows the power currently added this session
            if (pendingCell != null) {
                // Assumes row 0 holds the charging row, inserted by loadHistory or by the branch
                // below.
                adapter.remove(adapter.getItem(DEFAULT_INDEX));
                adapter.insert(pendingCell, DEFAULT_INDEX);
                adapter.notifyDataSetChanged();
            }

            // charging ended: drop a selection without a session id and reload
            else {
                if (selectedCell != null && selectedCell.sessionId == null) {
                    // A selection without a session id was the charging row, which the reload
                    // drops. Clearing it lets the selection fall back to the default.
                    selectedCell = null;
                }

                // A full reload brings the finished session back from the service with its id.
                loadHistory(3);
            }

        } else {
            updateChargingCell(chargeInfo);

            // When charging starts after the list has loaded, the row is inserted without a
            // reload.
            if (pendingCell != null) {
                // add the charging cell to the top of the list
                adapter.insert(pendingCell, DEFAULT_INDEX);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Show the info for the charging event indicated by the cell.
     */
    public void setSelectedCell(ChargeSession c) {
        selectedCell = c;
        // A null selection shows the top row's summary when rows exist. Otherwise the summary is
        // bound to null.
        if (c == null && adapter != null && adapter.getCount() > 0)
            selectionController.bindSummary(adapter.getItem(0));
        else selectionController.bindSummary(c);
    }

    @Override
    public void setDrasaTraInfo(DeviceInfo deviceInfo) {

    }

    @Override
    public Section getFacility() {
        return Section.HISTORY;
    }

    @Override
    public boolean hasFacility(Section section) {
        return section == Section.HISTORY;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setManager(ViewManager manager) {

    }

    public enum DisplayState {
        EnergyState,
        CostState,
        JuiceState,
        Co2State;

        public DisplayState getNextState() {
            DisplayState[] values = DisplayState.values();
            // Wraps around: Co2State (ordinal 3) gives (3 + 1) % 4 = 0, which is EnergyState.
            int nextIndex = (this.ordinal() + 1) % (DisplayState.values().length);
            return values[nextIndex];
        }
    }

    /**
     * Cell data source for the history view.
     */
    public class HistoryAdapter extends ArrayAdapter<ChargeSession> {

        public Context context;
        public final int layoutRes = R.layout.cell_item;
        /**
         * True when at least one row has energyKwh. Only then do the title and energy field cycle
         * the display state. The clear and addAll calls in loadHistory do not recompute it.
         */
        public boolean hasData;
        public DisplayState displayState = DisplayState.EnergyState;

        public SessionRowFormatter cellRenderer = new SessionRowFormatter.EnergyFormatter();

        public HistoryAdapter(Context context, List<ChargeSession> sessions) {
            super(context, R.layout.cell_item, sessions);
            this.context = context;
            updateHasData();

            if (hasData) {
                // The title listener is chosen once, from hasData at construction.
                titleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        advanceState();
                    }
                });
            } else {
                titleView.setOnClickListener(null);
            }
        }

        public final void updateHasData() {
            boolean found = false;
            if (getCount() != 0) {
                for (int i = 0; i < getCount(); i++) {
                    ChargeSession item = getItem(i);
                    if (item != null && item.whEnergy != null) {
                        found = true;
                        break;
                    }
                }
            }
            hasData = found;
        }

        private void advanceState() {
            displayState = displayState.getNextState();

            if (displayState == DisplayState.CostState)
                this.cellRenderer = new SessionRowFormatter.CostFormatter();

            else if (displayState == DisplayState.JuiceState)
                this.cellRenderer = new SessionRowFormatter.TimeFormatter();

            else if (displayState == DisplayState.Co2State)
                cellRenderer = new SessionRowFormatter.CarbonFormatter();

            else
                cellRenderer = new SessionRowFormatter.EnergyFormatter();

            // Headers are set after the formatter is chosen so they match the rows redrawn below.
            cellRenderer.setHeaders(leftLabelView, subtitleView, rightLabelView, titleView);

            getRecentPage().adapter.notifyDataSetChanged();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            CellViewHolder holder;

            // reuse the holder of a recycled view
            if (view == null) {
                // The cast requires the adapter's context to be an Activity. RecentPage passes its
                // own constructor context.
                view = ((Activity) context).getLayoutInflater().inflate(layoutRes, viewGroup, false);
                holder = new CellViewHolder();
                holder.startDateView = view.findViewById(R.id.start_date_field);
                holder.stopDateView = view.findViewById(R.id.stop_date_field);
                holder.durationView = view.findViewById(R.id.duration_time_field);
                holder.energyView = view.findViewById(R.id.energy_field);
                holder.dividerView = view.findViewById(R.id.divider_cell_item);

                view.setTag(holder);
            } else {
                holder = (CellViewHolder) view.getTag();
            }

            ChargeSession session = getItem(i);
            // Read once so all four binds of a row use the same formatter.
            SessionRowFormatter cellRenderer = this.cellRenderer;
            cellRenderer.bindStartTime(holder, session);
            cellRenderer.bindEndTime(holder, session);
            cellRenderer.bindPrimaryValue(holder, session);
            cellRenderer.bindSecondaryValue(holder, session);

            // The listener is only attached when hasData is true. A recycled view keeps any
            // listener attached earlier.
            if (hasData)
                holder.energyView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HistoryAdapter.this.advanceState();
                    }
                });

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicking the already selected session does nothing. The id-less charging row
                    // can only be selected when the current selection has an id.
                    if ((selectedCell != null && selectedCell.sessionId != null)
                            || session.sessionId == null) {
                        if (selectedCell == null)
                            return;

                        String selectedId = selectedCell.sessionId;
                        if (selectedId == null || selectedId.equals(session.sessionId))
                            return;
                    }

                    setSelectedCell(session);
                    // Redraws so the highlight moves to the new row.
                    notifyDataSetChanged();
                }
            });

            // Row 0 is highlighted when there is no selection or an id-less one. Otherwise rows
            // match by session id.
            boolean isSelected = (selectedCell == null && i == DEFAULT_INDEX)
                    || (selectedCell != null
                    && selectedCell.sessionId == null
                    && i == DEFAULT_INDEX)
                    || (selectedCell != null
                    && selectedCell.sessionId != null
                    && selectedCell.sessionId.equals(session.sessionId));

            // if the cell is selected, show it as such
            if (isSelected) {
                // Every property is set in both branches because a recycled view carries the
                // previous row's colors.
                view.setBackgroundColor(getResources().getColor(R.color.dark_violet));
                int textColor = getResources().getColor(R.color.white);
                holder.startDateView.setTextColor(textColor);
                holder.stopDateView.setTextColor(textColor);
                holder.durationView.setTextColor(textColor);
                holder.energyView.setTextColor(textColor);
                holder.dividerView.setVisibility(View.INVISIBLE);
            } else {
                view.setBackgroundColor(getResources().getColor(R.color.white));
                int textColor = getResources().getColor(R.color.very_dark_gray);
                holder.startDateView.setTextColor(textColor);
                holder.stopDateView.setTextColor(textColor);
                holder.durationView.setTextColor(textColor);
                holder.energyView.setTextColor(textColor);
                holder.dividerView.setVisibility(View.VISIBLE);
            }

            return view;
        }

        private RecentPage getRecentPage() {
            return RecentPage.this;
        }

        public class CellViewHolder {
            public TextView startDateView, stopDateView, durationView, energyView;
            public View dividerView;
        }
    }
}
