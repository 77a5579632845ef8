/*
 * Wraps an MPAndroidChart line chart in a layout that also holds loading and no-data views, all
 * inflated from grid_overlay in onFinishInflate. setUpWithData turns a PointSeries into an energy
 * line on the right axis. When the series carries extra cost samples, it adds a cost line on the
 * left axis whose values are matched or interpolated to each energy point's time. refreshChart
 * tells the chart its data changed and scrolls to the last point, while setLoading and the no-data
 * methods switch the overlay views. onFinishInflate must run before the view and chart methods,
 * since they reach fields it assigns.
 */
package com.renlario.drasatra.grid_tab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.box.cache.PointSeries;
import app.box.cache.PricePoint;
import app.chart.ChartView;
import app.chart.DecimalValueFormatter;
import app.chart.SampleTimeComparator;

import com.renlario.juicenetenterprise.R;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.jobs.MoveViewJob;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;

public class LineGrid extends RelativeLayout implements ChartView {

    public static final int DEFAULT_FLAG = 0;
    public LineChart chart;
    public View overlayView;
    public ProgressBar loadingIndicator;
    public TextView loadingText;
    public View loadingOverlay;
    public TextView noDataIndicator;
    /**
     * Unit label for the left cost axis. It is read only in setUpWithData, so it must be set
     * before that call to appear there.
     */
    public String costUnit;

    /**
     * The energy drawable and color ids here and the cost ones below are read by setUpWithData, so
     * the setters take effect on its next call.
     */
    public int fillDrawableId = R.drawable.fade_violet;
    public int fillColor = Color.parseColor("#880BD318");
    public int lineColorId = R.color.graph_header_line_color;
    public int costFillDrawableId = R.drawable.fade_green;
    public int costFillColor = Color.parseColor("#4479A348");
    public int costLineColorId = R.color.graph_header_cost_line_color;

    public LineGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hideNoDataIndicator() {
        noDataIndicator.setVisibility(View.GONE);
    }

    public void refreshChart() {
        LineChart lineChart = this.chart;
        // setUpWithData must have run first, because the cast data is dereferenced here.
        LineData data = (LineData) lineChart.getData();
        data.notifyDataChanged();
        lineChart.notifyDataSetChanged();
        // Scroll the view to the last x value, deferred until the chart has its size
        int xCount = ((LineData) lineChart.getData()).getXValCount();
        MoveViewJob job = new MoveViewJob(lineChart.mViewPortHandler, xCount - 1, 0f,
                lineChart.getTransformer(YAxis.AxisDependency.LEFT), lineChart);
        // When the viewport already has a width and height, the job is posted to the view's
        // message loop. Otherwise it goes to the chart's pending job list.
        if (lineChart.mViewPortHandler.mChartHeight > 0f && lineChart.mViewPortHandler.mChartWidth > 0f) {
            lineChart.post(job);
        } else {
            lineChart.mJobs.add(job);
        }
    }

    public void showNoDataIndicator() {
        noDataIndicator.setVisibility(View.VISIBLE);
    }

    public void setLoading(boolean loading) {
        loadingOverlay.setVisibility(loading ? View.VISIBLE : View.GONE);
        loadingText.setVisibility(loading ? View.VISIBLE : View.GONE);
        loadingIndicator.setVisibility(loading ? View.VISIBLE : View.GONE);
        // Hiding the loading views leaves the no-data text as it was, and only showing them forces
        // it off.
        if (loading) {
            noDataIndicator.setVisibility(View.GONE);
        }
    }

    public String getCostUnit() {
        return costUnit;
    }

    public LineChart getLineChart() {
        return chart;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        Context context = getContext();
        // With this layout as root, inflate attaches the overlay to it and returns this same
        // layout, so the lookups below search the whole inflated tree.
        overlayView = inflate(context, R.layout.grid_overlay, this);
        chart = overlayView.findViewById(R.id.chart);
        loadingOverlay = overlayView.findViewById(R.id.loading_overlay);
        noDataIndicator = overlayView.findViewById(R.id.no_data_indicator);
        // The spinner and its text are looked up inside the loading overlay, so setLoading toggles
        // them together with it.
        loadingIndicator = loadingOverlay.findViewById(R.id.loading_plot_indicator);
        loadingText = loadingOverlay.findViewById(R.id.loading_plot_text_indicator);

        chart.setDescription("");
        chart.setNoDataTextDescription("");
        // These calls go through this class's overrides to the chart, so chart must be assigned
        // above first. Touch, drag and scale input all start off.
        setTouchEnabled(false);
        setDragEnabled(false);
        setScaleEnabled(false);
        chart.setDrawBorders(true);
        chart.setBorderColor(Color.parseColor("#89898C"));
        chart.getAxisRight().setEnabled(true);
        chart.getAxisLeft().setEnabled(true);
        // The chart stays hidden until setUpWithData gives it data and makes it visible.
        chart.setVisibility(INVISIBLE);
    }

    @Override
    public void setCostUnit(String costUnit) {
        this.costUnit = costUnit;
    }

    @Override
    public void setDragEnabled(boolean enable) {
        LineChart lineChart = this.chart;
        lineChart.setDragEnabled(enable);
    }

    @Override
    public void setDrawGridBackground(boolean enabled) {
        LineChart lineChart = this.chart;
        lineChart.setDrawGridBackground(enabled);
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setFillDrawableID(int id) {
        this.fillDrawableId = id;
    }

    public void setLineColorID(int lineColorID) {
        this.lineColorId = lineColorID;
    }

    @Override
    public void setMarkerView(MarkerView markerView) {
        LineChart lineChart = this.chart;
        lineChart.setMarkerView(markerView);
    }

    @Override
    public void setOnChartGestureListener(OnChartGestureListener chartGestureListener) {
        LineChart lineChart = this.chart;
        lineChart.setOnChartGestureListener(chartGestureListener);
    }

    @Override
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener chartValueSelectedListener) {
        LineChart lineChart = this.chart;
        lineChart.setOnChartValueSelectedListener(chartValueSelectedListener);
    }

    @Override
    public void setScaleEnabled(boolean enabled) {
        LineChart lineChart = this.chart;
        lineChart.setScaleEnabled(enabled);
    }

    @Override
    public void setTouchEnabled(boolean enabled) {
        LineChart lineChart = this.chart;
        lineChart.setTouchEnabled(enabled);
    }

    @Override
    public void setUpWithData(PointSeries data) {
        Chart baseChart = this.chart;
        ArrayList<Entry> entries = new ArrayList<Entry>();
        ArrayList<PricePoint> dataPoint = new ArrayList<PricePoint>();
        LineDataSet lineDataSet;
        // Each point's list position i becomes its x index. Disabled points are overwritten in the
        // series itself with data.getMinValue(), so the change stays visible to later readers of
        // data.
        for (int i = 0; i < data.size(); i++) {
            PricePoint pricePoint = data.get(i);
            dataPoint.add(pricePoint);
            if (!pricePoint.enabled) {
                pricePoint.value = data.getMinValue();
            }
            entries.add(new Entry(pricePoint.value.floatValue(), i));
        }
        lineDataSet = new LineDataSet(entries, getContext().getString(R.string.energy_chart_line_description));

        // The line and its circles share one color from lineColorId. The fill uses fillDrawableId,
        // with fade_orange as the spent fill, and this set plots against the right axis.
        int lineColor = getResources().getColor(lineColorId);
        lineDataSet.setColors(new ArrayList<Integer>());
        lineDataSet.getColors().add(lineColor);
        lineDataSet.setDrawCircles(true);
        lineDataSet.setCircleRadius(4f);
        lineColor = getResources().getColor(lineColorId);
        lineDataSet.setCircleColors(new ArrayList<Integer>());
        lineDataSet.getCircleColors().add(lineColor);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setDrawValues(false);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        Drawable fillDrawable = ContextCompat.getDrawable(getContext(), fillDrawableId);
        Drawable fillDrawableSpent = ContextCompat.getDrawable(getContext(), R.drawable.fade_orange);
        lineDataSet.setFillDrawable(fillDrawable);
        lineDataSet.setFillDrawableSpent(fillDrawableSpent);

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(lineDataSet);

        // binarySearch needs extraPoints sorted in SampleTimeComparator order. Each energy index i
        // receives exactly one cost entry, so both lines share x positions.
        if (data.extraPoints != null && !data.extraPoints.isEmpty()) {
            ArrayList<Entry> costEntries = new ArrayList<Entry>();
            for (int i = 0; i < data.size(); i++) {
                PricePoint pricePoint = data.get(i);
                int index = Collections.binarySearch(data.extraPoints, pricePoint, new SampleTimeComparator(this));
                if (index < 0) {
                    // no cost sample at this time, so the cost value is taken from its neighbours
                    index = -1 - index;
                    Double value;
                    // Index 0 uses the first cost value, and index size or beyond uses the last.
                    // Otherwise the value is interpolated between samples index-1 and index at
                    // this point's timestamp.
                    if (index == 0) {
                        value = data.extraPoints.get(0).value;
                    } else if (index >= data.extraPoints.size()) {
                        value = data.extraPoints.get(data.extraPoints.size() - 1).value;
                    } else {
                        value = PointSeries.interpolate(data.extraPoints.get(index - 1), data.extraPoints.get(index), pricePoint.timestamp);
                    }
                    costEntries.add(new Entry(value.floatValue(), i));
                } else {
                    PricePoint costPoint = data.extraPoints.get(index);
                    costEntries.add(new Entry(costPoint.value.floatValue(), i));
                }
            }

            // Styled like the energy line but with the cost color and fill, and bound to the left
            // axis.
            LineDataSet costLineDataSet = new LineDataSet(costEntries, getContext().getString(R.string.cost_chart_line_description));
            int costColor = getResources().getColor(costLineColorId);
            costLineDataSet.setColors(new ArrayList<Integer>());
            costLineDataSet.getColors().add(costColor);
            costLineDataSet.setDrawCircles(true);
            costLineDataSet.setCircleRadius(4f);
            costColor = getResources().getColor(costLineColorId);
            costLineDataSet.setCircleColors(new ArrayList<Integer>());
            costLineDataSet.getCircleColors().add(costColor);
            costLineDataSet.setLineWidth(1f);
            costLineDataSet.setDrawFilled(true);
            costLineDataSet.setDrawValues(false);
            costLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

            fillDrawable = ContextCompat.getDrawable(getContext(), costFillDrawableId);
            fillDrawableSpent = ContextCompat.getDrawable(getContext(), R.drawable.fade_orange);
            costLineDataSet.setFillDrawable(fillDrawable);
            costLineDataSet.setFillDrawableSpent(fillDrawableSpent);
            // when we know cost data, we display it
            dataSets.add(costLineDataSet);
        }

        // create a data object with the datasets
        LineData lineData = new LineData(data, dataSets);
        // From here on the chart, hidden since onFinishInflate, is shown with the new datasets.
        baseChart.setData(lineData);
        chart.setVisibility(VISIBLE);

        // setup the default settings for the other components of the chart
        Legend legend = chart.getLegend();
        // The legend stays off for a lone energy line and is turned on below only when a cost line
        // exists.
        legend.setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.GRAY);

        boolean enabled = true;
        xAxis.setDrawGridLines(enabled);

        boolean showAxis = true;
        // The later setDrawAxisLine(false) call overrides this one, so the x axis line ends hidden
        // while its grid lines show.
        xAxis.setDrawAxisLine(showAxis);

        xAxis.setSpaceBetweenLabels(1);
        xAxis.setDrawAxisLine(false);

        xAxis.setAvoidFirstLastClipping(true);

        YAxis yAxis = chart.getAxisRight();

        yAxis.setTextColor(Color.GRAY);

        enabled = true;
        yAxis.setDrawGridLines(enabled);

        YAxis.YAxisLabelPosition labelPosition = YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        yAxis.setPosition(labelPosition);

        // Granularity follows the energy value span. Min 1 and max 9 give 8, which is above 6, so
        // right-axis labels step by 2. Min 2 and max 7 give 5, so they step by 1.
        double diff = data.getMaxValue() - data.getMinValue();
        if (diff > 6d) {
            yAxis.setGranularity(2f);
        } else {
            yAxis.setGranularity(1f);
        }

        enabled = true;
        yAxis.setStartAtZero(enabled);
        yAxis.setDrawZeroLine(false);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawTopYLabelEntry(true);
        yAxis.setDrawUnitLabel(false);

        YAxis leftAxis = chart.getAxisLeft();
        // Without cost data the left axis is disabled. With cost data it shows cost in costUnit,
        // the right axis gains the kw unit label, and a centered legend outside the chart names
        // both lines.
        if (data.extraPoints == null || data.extraPoints.isEmpty()) {
            leftAxis.setDrawAxisLine(false);
            leftAxis.setStartAtZero(false);
            leftAxis.setEnabled(false);
            leftAxis.setDrawUnitLabel(false);
        } else {
            leftAxis.setDrawGridLines(false);
            leftAxis.setPosition(labelPosition);
            leftAxis.setEnabled(true);
            leftAxis.setDrawAxisLine(false);
            leftAxis.setStartAtZero(true);
            leftAxis.setDrawZeroLine(false);
            leftAxis.setDrawUnitLabel(true);

            leftAxis.setUnitLabel(costUnit);
            yAxis.setDrawUnitLabel(true);
            yAxis.setUnitLabel(getContext().getString(R.string.kw));

            leftAxis.setValueFormatter(DecimalValueFormatter.INSTANCE);

            legend.setEnabled(true);
            legend.setDrawInside(false);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            legend.setForm(Legend.LegendForm.LINE);
            legend.setFormSize(6f);
        }
        // Both the wrapping layout and the chart are invalidated, so each redraws with the new
        // state.
        invalidate();
        baseChart.invalidate();
    }
}
