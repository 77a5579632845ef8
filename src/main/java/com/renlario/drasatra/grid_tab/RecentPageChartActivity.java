/*
 * Shows a full-screen line chart of a point series handed over as JSON text, with a marker that
 * reports the value and time under a touched point. launch serializes the series into the intent,
 * and onCreate parses it back, preferring saved state, then binds a ChartController to the chart
 * and to the box found by id, and tunes the right-axis label spacing from the data range.
 * onSaveInstanceState writes the series under the same key, so a recreated activity reads its own
 * copy first. The marker and the gesture callback switch between a fixed interval label and a
 * per-point time label.
 */
package com.renlario.drasatra.grid_tab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.TextView;

import app.core.BaseActivity;
import app.core.BaseApplication2;
import app.box.cache.PointSeries;
import app.box.cache.PricePoint;
import app.chart.ActivityOrientationListener;
import app.chart.ChartHolder;
import app.chart.ChartView;
import app.device.add.UnitSystem;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;

import com.renlario.juicenetenterprise.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class RecentPageChartActivity extends BaseActivity {

    public LineGrid chart;
    public OrientationEventListener orientationListener;
    public PointSeries plotContainer;
    public ChartController chartController;
    public boolean isVisible = true;
    /**
     * Boxed, but assigned in onCreate from a primitive extra that defaults to false when absent.
     */
    public Boolean autoUpdate;

    /**
     * The series travels as indented JSON text under the same key onSaveInstanceState uses, so
     * onCreate reads both sources the same way.
     */
    public static void launch(Activity activity, PointSeries data, Boolean autoUpdate, final String boxId) throws JSONException {
        Intent intent = new Intent(activity, RecentPageChartActivity.class);
        String serialized = data.toJson().toString(2);
        // parse once so a malformed series fails here
        PricePoint.parseSeries(new JSONObject(serialized));
        intent.putExtra("plot.point.container", serialized);
        intent.putExtra("autoUpdate", autoUpdate);
        intent.putExtra("box.id", boxId);

        activity.startActivityForResult(intent, 1384);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recent_page_chart_activity);

        // The listener is enabled only when the device can report orientation, and onDestroy
        // disables it in either case.
        orientationListener = new ActivityOrientationListener(this, this, 3);

        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }

        // Any exception, such as malformed JSON, finishes the activity before any view is bound.
        try {
            // prefer the saved state, else the launch intent; finish on invalid data
            if (savedInstanceState != null && savedInstanceState.containsKey("plot.point.container")) {
                plotContainer =
                        PricePoint.parseSeries(new JSONObject(savedInstanceState.getString("plot.point.container")));
            }
            else {
                plotContainer =
                        PricePoint.parseSeries(new JSONObject(getIntent().getStringExtra("plot.point.container")));
            }
        } catch (Exception e) {
            finish();
            return;
        }

        // A null result leaves the activity open with only its layout, because no chart setup
        // follows.
        if (plotContainer == null)
            return;

        // The user's time format replaces the series' own before the controller renders it.
        plotContainer.timeFormat = UnitSystem.load(getApplicationContext()).timeFormat;

        final String boxId = getIntent().getStringExtra("box.id");

        chart = findViewById(R.id.line_chart);
        chartController = new ChartController(chart, findViewById(R.id.root));
        chartController.repository = BaseApplication2.getDeviceStore().findBox(boxId);

        boolean auto = getIntent().getBooleanExtra("autoUpdate", false);
        autoUpdate = auto;
        // The refresh thread starts only for auto-updating charts.
        if (autoUpdate)
            chartController.refreshThread.start();

        YAxis yAxis = chart.getLineChart().getAxisRight();

        // pick the label granularity from the data range
        boolean largeRange = (chartController.chartData.getMaxValue()- chartController.chartData.getMinValue()) > 10;
        // For example, a range from 0 to 30 differs by 30, which is over 10, so labels step by 2;
        // a range from 0 to 6 gets step 1 and 6 labels.
        if (largeRange) {
            yAxis.setGranularity(2.0f);
        } else {
            yAxis.setGranularity(1.0f);
            // The cast truncates, so a range of 7.8 yields 7 labels, and a range under 2 is raised
            // to 2 below.
            int labelCount = (int) (chartController.chartData.getMaxValue() - chartController.chartData.getMinValue());
            if (labelCount > 25) labelCount = 25;
            // one label per unit of the range, at least 2
            yAxis.setLabelCount(labelCount < 2 ? 2 : labelCount, false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        try {
            // A failure is only printed; the bundle then lacks the key, and onCreate falls back to
            // the intent extra.
            outState.putString("plot.point.container", plotContainer.toJson().toString(2));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        orientationListener.disable();
        super.onDestroy();
    }

    /**
     * Binds the parsed series to the chart while it is being constructed, so it must be created
     * only after onCreate has set plotContainer.
     */
    public class ChartController extends ChartHolder {
        public TextView timeIndicator;
        public TextView intervalIndicator;

        @Override
        public void adjustLayout() {

        }

        public ChartController(ChartView boundView, View rootView) {
            super(boundView, rootView);

            timeIndicator = RecentPageChartActivity.this.findViewById(R.id.time_indicator_viewer);

            // chartData has to be set before renderData runs and before the interval text reads
            // its start and last point.
            chartData = plotContainer;

            ((LineGrid) chart).hideNoDataIndicator();
            renderData();

            ((LineGrid) chart).setLoading(false);
            boundView.setVisibility(View.VISIBLE);
            intervalIndicator = RecentPageChartActivity.this.findViewById(R.id.time_interval_indicator);

            UnitSystem _activeUnits = UnitSystem.load(RecentPageChartActivity.this.getApplicationContext());
            java.text.DateFormat fmt = new SimpleDateFormat(_activeUnits.dateFormat + " " + _activeUnits.timeFormat);
            // Both ends are formatted in GMT, so the timestamps are not shifted into the device's
            // zone.
            fmt.setTimeZone(TimeZone.getTimeZone("GMT"));
            String interval =
                    fmt.format(new Date(chartData.start * 1000L)) + " - "
                            + fmt.format(new Date(((PricePoint) chartData.get(chartData.size() - 1)).timestamp * 1000L));

            intervalIndicator.setText(interval);

            chart.setTouchEnabled(true);
            chart.setDragEnabled(true);
            // Dragging with scaling turned off lets the user move the highlight across the chart
            // at a fixed zoom.
            chart.setScaleEnabled(false);
            MarkerView marker = new ChartMarker(RecentPageChartActivity.this, R.layout.chart_marker);
            chart.setMarkerView(marker);
        }

        final RecentPageChartActivity getActivity() {
            return RecentPageChartActivity.this;
        }

        // the interval label and the time label are shown one at a time
        @Override
        public void onChartGestureEnd(MotionEvent e, ChartTouchListener.ChartGesture lastGesture)
        {
            // Ending a gesture restores the interval label that showTimeIndicator hid.
            intervalIndicator.setVisibility(View.VISIBLE);
            timeIndicator.setVisibility(View.INVISIBLE);
        }

        public class ChartMarker extends MarkerView {

            public TextView contentView;
            public ChartMarker(Context context, int layoutResource) {
                super(context, layoutResource);
                contentView = findViewById(R.id.tvContent);
            }

            @Override
            public void refreshContent(Entry e, Highlight h) {

                long timestamp = plotContainer.timeAtPower(h.getX());
                plotContainer.powerAtTime(timestamp);

                // valueAt can return null where there is no data, and then the no-data string is
                // shown instead. Otherwise 12.34 formats as "12.3", and 0.5 as ".5", because the
                // pattern forces no integer digit.
                Float targetY = plotContainer.valueAt(h.getX());
                String val;
                if (targetY != null) {
                    DecimalFormat fmt = new DecimalFormat("###.0");
                    val = fmt.format(targetY);
                } else {
                    val = getString(R.string.recent_page_no_data);
                }

                contentView.setTextColor(Color.WHITE);
                contentView.setText(val);
                contentView.setVisibility(View.VISIBLE);

                showTimeIndicator(timestamp);
            }

            public  void showTimeIndicator(Long time) {
                ChartController controller = ChartController.this;
                controller.intervalIndicator.setVisibility(View.INVISIBLE);
                controller.timeIndicator.setVisibility(View.VISIBLE);
                java.text.DateFormat fmt;
                UnitSystem units = UnitSystem.load(controller.getActivity().getApplicationContext());
                // The date part follows the user's units, while the time part always uses the
                // metric pattern with seconds appended; the result is then uppercased.
                fmt = new SimpleDateFormat(
                        (units.dateFormat
                                + " "
                                + UnitSystem.METRIC.timeFormat) + ":ss");

                fmt.setTimeZone(TimeZone.getTimeZone("GMT"));
                controller.timeIndicator.setText(fmt.format(new Date(time * 1000L)).toUpperCase());
            }

            @Override
            public int getXOffset(float xpos) {
                // Shifting left by half the width centres the marker horizontally on the
                // highlighted point.
                return -(getWidth() / 2);
            }

            @Override
            public int getYOffset(float ypos) {
                // A marker 40 pixels tall gets 40/2 - 4 = 16, which places it half its height from
                // its anchor, less 4 pixels.
                int skew = -4;
                return getHeight()/2 + skew;
            }
        }
    }
}
