/*
 * Loads a power series for the chart and trims long idle stretches at both ends before drawing it,
 * so the active part fills most of the view. renderData finds the first and last enabled non-zero
 * points and works out how much lead and tail time to keep. It then moves the boundary points onto
 * those cut times and drops the points outside them. bindSummary starts the per-session fetch,
 * shows the loading or empty state on the LineGrid, and starts or interrupts the RefreshThread.
 */
package app.chart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.box.cache.ChargeSession;
import app.box.cache.PointSeries;
import app.box.cache.PricePoint;
import app.device.add.AsyncResult;

import com.renlario.drasatra.grid_tab.LineGrid;
import com.renlario.juicenetenterprise.R;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public class ChartHolder extends ChartBase {
    public final View rootView;

    @Override
    public void onLoadFailed(AsyncResult<PointSeries> result) {
        ((LineGrid) chart).showNoDataIndicator();
    }

    @Override
    public void fetchData(AsyncResult.ResultCallback<PointSeries> callback) {
        // Hands the caller's callback straight to the repository, with null as the first argument.
        repository.fetchDetail(null, callback);
    }

    @Override
    public void renderData() {
        adjustLayout();
        PointSeries data = chartData;
        // Trimming needs at least two points and a range over one hour. Timestamps are compared
        // with TimeUnit seconds, so 3600 is the limit. Any other series is drawn untouched.
        if (data != null && data.size() >= 2 && data.end - data.start > TimeUnit.HOURS.toSeconds(1)) {

            // The first enabled, non-zero point marks where activity starts.
            PricePoint startPoint = null;
            for (PricePoint pp : data) {
                if (pp.enabled && pp.value != 0) {
                    startPoint = pp;
                    break;
                }
            }

            // Scans backwards for the last such point, which always exists when startPoint does.
            PricePoint endPoint = null;
            for (int i = data.size() - 1; i >= 0; i--) {
                PricePoint pp = data.get(i);
                if (pp.enabled && pp.value != 0) {
                    endPoint = pp;
                    break;
                }
            }

            // Shorten the idle stretches before the first and after the last active point.
            if (startPoint != null) {
                // Idle time before the first active point and after the last one.
                long startPad = startPoint != null ? (startPoint.timestamp - data.start) : 0;
                long endPad = endPoint != null ? (data.end - endPoint.timestamp) : 0;
                // With the default ratio of 10, a cut pad keeps a tenth of the active span.
                float paddingRatio = 10;
                float endPaddingRatio = 10;

                // When the active span is under an hour, the ratios are chosen so both pads
                // together fill out the hour, split in proportion to their original sizes. With a
                // span of 1800, startPad 3000 and endPad 6000, padOther is 1800/9000 = 0.2. That
                // keeps pads of 600 and 1200, and 600 + 1800 + 1200 = 3600.
                if (endPoint.timestamp - startPoint.timestamp < TimeUnit.HOURS.toSeconds(1L) && startPad != 0 && endPad != 0) {
                    float padOther = (TimeUnit.HOURS.toSeconds(1) - (endPoint.timestamp - startPoint.timestamp)) / (float)(startPad + endPad);
                    paddingRatio = (endPoint.timestamp - startPoint.timestamp) / (padOther * startPad);
                    endPaddingRatio = (endPoint.timestamp - startPoint.timestamp) / (padOther * endPad);
                }

                Long dataStart = null;
                if (startPad != 0) {
                    long startStampPad = (long)((endPoint.timestamp - startPoint.timestamp) / paddingRatio);
                    // The left side is integer division, so a pad is cut only when it is large
                    // against the span. With span 7200 and ratio 10, a startPad of 36000 gives 0
                    // and is cut to 720. A startPad of 500 gives 14 and is kept whole.
                    if ((endPoint.timestamp - startPoint.timestamp) / startPad < paddingRatio)
                        dataStart = startPoint.timestamp - startStampPad;
                }

                Long dataEnd = null;
                if (endPad != 0) {
                    long endStampPad = (long)((endPoint.timestamp - startPoint.timestamp) / endPaddingRatio);
                    if ((endPoint.timestamp - startPoint.timestamp) / endPad < endPaddingRatio)
                        dataEnd = endPoint.timestamp + endStampPad;
                }


                PricePoint paddedStart = null;
                PricePoint paddedEnd = null;
                // paddedStart ends as the last point at or before the cut start. paddedEnd is the
                // first point at or after the cut end.
                for (PricePoint pp : data) {
                    if (dataStart != null && pp.timestamp <= dataStart) paddedStart = pp;
                    if (dataEnd != null && pp.timestamp >= dataEnd) {
                        paddedEnd = pp;
                        break;
                    }
                }

                // Moving these points onto the cut times lets the line reach the new edges. They
                // survive the removal below because their timestamps equal the bounds.
                if (paddedStart != null) paddedStart.timestamp = dataStart;
                if (paddedEnd != null) paddedEnd.timestamp = dataEnd;

                // Removing through the iterator changes the series in place without a
                // concurrent-modification error.
                for (Iterator<PricePoint> it = data.iterator(); it.hasNext();) {
                    PricePoint pt = it.next();
                    if (dataStart != null && pt.timestamp < dataStart) it.remove();
                    else if (dataEnd != null && pt.timestamp > dataEnd) it.remove();
                }

                if (dataEnd != null || dataStart != null) {
                    // The start is read before the first normalizeRange call, so that call cannot
                    // alter the value stored afterwards.
                    long sessionStart = dataStart != null ? dataStart : data.start;
                    data.end = dataEnd != null ? dataEnd : data.end;
                    data.normalizeRange();
                    data.start = sessionStart;
                    data.normalizeRange();

                    // Rebuilds the series from a copy: start and end are restored first, then each
                    // kept point is re-added with add.
                    PointSeries padded = data.clone();
                    data.clear();
                    data.start = padded.start;
                    data.end = padded.end;
                    for (PricePoint pp : padded) {
                        data.add(pp);
                    }
                    data.normalizeRange();
                }
            }
        }
        // This is the same object as before; the trimming above changed chartData in place.
        chartData = data;
        chart.setUpWithData(data);
    }

    public void bindSummary(ChargeSession session) {
        // Without a repository nothing is fetched and the chart is left as it is.
        if (repository == null) return;

        if (session == null) {
            ((LineGrid) chart).setLoading(false);
            ((LineGrid) chart).showNoDataIndicator();
            return;
        }

        String sessionId = session.sessionId;

        ((LineGrid) chart).setLoading(true);
        // The fetch result goes to a ChartLoadCallback that holds this holder.
        repository.fetchDetailByName(sessionId, new ChartLoadCallback(this));

        // A refresh thread starts only for a session without an id while hasData is set. Any other
        // session stops a running one.
        if (session.sessionId == null && hasData) {
            refreshThread = new RefreshThread(this);
            refreshThread.start();
        } else {
            if (refreshThread != null && refreshThread.isAlive()) {
                refreshThread.interrupt();
            }
        }

        // The cost unit stays unchanged when the session has no currency symbol.
        if (!session.currencySymbol().isEmpty())
            chart.setCostUnit(session.currencySymbol());
    }

    public void adjustLayout() {
        LinearLayout chartParent = rootView.findViewById(R.id.chart_parent);
        RelativeLayout.LayoutParams chartParams = (RelativeLayout.LayoutParams) chartParent.getLayoutParams();
    }

    public ChartHolder(ChartView chart, View view) {
        super(chart);
        this.rootView = view;
        adjustLayout();
    }
}
