/*
 * Shows the grid tab as a pull-to-refresh page whose two chart presenters load data from the
 * connection handed in by setDrasaTra. setDrasaTra gives each presenter the connection as its
 * repository and sets its load listener. Each loaded series then has its label split into a name
 * view and a description view by bindLabel. When the bottom chart loads while the top loader is
 * flagged as needing a refresh, the top chart is rerendered against the bottom chart's data. Later
 * reloads come from the swipe gesture or from status updates, which lastRefreshTime throttles.
 */
package com.renlario.drasatra.grid_tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.box.cache.ChargerStatus;
import app.box.cache.Connection;
import app.box.cache.DeviceInfo;
import app.box.cache.PointSeries;
import app.chart.ChartDataListener;
import app.chart.ReloadingChartPresenter;
import app.core.Section;
import app.core.StatusPanel;
import app.core.ViewManager;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Grid tab page with two charts: the bottom one is driven by bottomPresenter and the top one by
 * currentLoader. Both presenters must be assigned before setDrasaTra, onRefresh or
 * setDrasaTraState run.
 */
public class GridPage extends SwipeRefreshLayout implements StatusPanel, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Ten minutes, that is 600000 ms, is the least gap between status-driven reloads in
     * setDrasaTraState.
     */
    public static final long REFRESH_INTERVAL_MS = TimeUnit.MINUTES.toMillis(10);
    /**
     * Group 1 is a bracketed run with no whitespace, and group 2 is one whitespace char followed
     * by word chars, '|' or whitespace. For "[EV] Off peak" this gives "[EV]" and " Off peak",
     * with the leading space kept.
     */
    public static final Pattern LABEL_PATTERN = Pattern.compile("(\\[\\S+\\])(\\s[\\w||\\s]+)");
    public LineGrid topGrid;
    public LineGrid middleGrid;
    public LineGrid bottomGrid;
    public Connection drasaTra;
    public TextView topNameText;
    public TextView topDescText;
    public TextView bottomNameText;
    public TextView bottomDescText;

    public ReloadingChartPresenter bottomPresenter;
    public ReloadingChartPresenter currentLoader;
    /**
     * Epoch millis of the last load started by setDrasaTra or setDrasaTraState.
     */
    public long lastRefreshTime = 0;

    public GridPage(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // The page listens to its own swipe gesture, so onRefresh below runs on each pull.
        setOnRefreshListener(this);
    }

    @Override
    public Section getFacility() {
        return Section.GRID;
    }

    @Override
    public boolean hasFacility(final Section f) {
        return f == Section.GRID;
    }

    @Override
    public void setManager(final ViewManager manager) {
    }

    @Override
    public void setVisibility(final float opacity) {
    }

    // Splits a label of the form "[tag] description" across the two text views
    public void bindLabel(PointSeries data, TextView labelText, TextView descriptionText) {
        // With no label only the name view changes, and the description view keeps whatever text
        // it had.
        if (data.slapLabel == null) {
            labelText.setText(com.renlario.juicenetenterprise.R.string.grid_page_unknown);
        } else {
            Matcher m = LABEL_PATTERN.matcher(data.slapLabel);
            if (!m.matches()) {
                labelText.setText(data.slapLabel);
                descriptionText.setText("");
            }

            // When the match failed, group throws IllegalStateException, so the catch writes the
            // whole label again with an empty description. On a match the two groups fill the two
            // views.
            try {
                String label = m.group(1);
                String description = m.group(2);
                labelText.setText(label);
                descriptionText.setText(description);
            } catch (Exception e) {
                labelText.setText(data.slapLabel);
                descriptionText.setText("");
            }
        }
    }

    @Override
    public void onRefresh() {
        bottomPresenter.reloadChart();
        currentLoader.reloadChart();
        // The spinner is cleared right after both reloadChart calls return, not when their data
        // arrives.
        setRefreshing(false);
    }


    @Override
    public void setDrasaTra(Connection box) {
        // A null connection leaves the presenters, their listeners and lastRefreshTime unchanged.
        if (box == null) return;
        lastRefreshTime = System.currentTimeMillis();
        drasaTra = box;
        bottomPresenter.repository = box;
        bottomPresenter.reloadChart();
        // On each bottom load the labels go to the bottom views. If the top loader is flagged, the
        // flag is cleared. When the top chart already holds points, copyTimeRange is then given
        // the top and bottom chart data before the top chart rerenders.
        bottomPresenter.listener = new ChartDataListener() {
            @Override
            public void onChartDataLoaded(PointSeries series) {
                series.useDawson = true;
                bindLabel(series, bottomNameText, bottomDescText);
                if (currentLoader.needsRefresh) {
                    currentLoader.needsRefresh = false;
                    currentLoader.previousChart = bottomPresenter;
                    if (currentLoader.chartData != null && currentLoader.chartData.size() != 0) {
                        currentLoader.copyTimeRange(currentLoader.chartData, currentLoader.previousChart.chartData);
                        currentLoader.renderData();
                    }
                }
            }
        };
        currentLoader.listener = new ChartDataListener() {
            @Override
            public void onChartDataLoaded(PointSeries series) {
                series.useDawson = true;
                bindLabel(series, topNameText, topDescText);
            }
        };
        currentLoader.active = true;
        // The top loader is linked to the bottom presenter as previousChart, the same link the
        // bottom listener sets again before copyTimeRange.
        currentLoader.previousChart = bottomPresenter;
        currentLoader.repository = drasaTra;
        currentLoader.reloadChart();
    }

    @Override
    public void setDrasaTraState(ChargerStatus status) {
        // With updates every few seconds, the charts still refresh at most once per 10 minutes.
        // lastRefreshTime starts at 0, so a status before any setDrasaTra passes this check.
        if ((System.currentTimeMillis() - lastRefreshTime) >= REFRESH_INTERVAL_MS) {
            bottomPresenter.loadData();
            // The timestamp is taken before the top loader's load, so both charts count as
            // refreshed from this moment.
            lastRefreshTime = System.currentTimeMillis();
            currentLoader.loadData();
        }
    }

    @Override
    public void setDrasaTraInfo(final DeviceInfo info) {
    }

    @Override
    public View getView() {
        return this;
    }
}
