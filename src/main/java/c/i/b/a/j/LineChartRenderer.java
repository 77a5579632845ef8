/*
 * Draws the line datasets of a chart onto a canvas, with extra passes for end and gap markers,
 * value labels and highlights. drawData strokes each visible dataset in one of three ways chosen
 * by the mode ordinal: horizontal bezier curves, cubic bezier curves or straight segments. Curves
 * and dashed lines go into an offscreen bitmap that is reused while the chart size stays the same,
 * cleared each frame and drawn over the target canvas at the end; undashed lines and the linear
 * fill go straight onto the canvas. In the linear mode, drawExtras and drawHighlighted, x
 * positions come from the PointSeries returned by getXVals or passed in. The shared paints and the
 * reusable paths and buffer are set again for each dataset or highlight.
 */
package c.i.b.a.j;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;

import app.box.cache.PointSeries;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineRadarRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class LineChartRenderer extends LineRadarRenderer<PointSeries>
{
    /**
     * Used both as a LineDataProvider and, through casts, as a BarLineChartBase to get
     * transformers, so the chart passed in must be both, or the casts throw ClassCastException.
     */
    public LineDataProvider mChart;
    /**
     * Shared by both bezier modes. It is reset for each dataset, built in value coordinates and
     * converted to pixels in place just before it is stroked.
     */
    public Path cubicPath = new Path();
    /**
     * Holds a copy of cubicPath that drawCubicFill closes down to the fill line, so the stroke
     * path stays open.
     */
    public Path cubicFillPath = new Path();
    public Paint mCirclePaintInner;
    /**
     * Reused between frames and reallocated only when the length a branch needs differs from the
     * current one. It starts with room for one straight segment.
     */
    public float[] mLineBuffer = new float[4];
    /**
     * A config with an alpha channel, so eraseColor(Color.TRANSPARENT) really clears the bitmap
     * between frames.
     */
    public Bitmap.Config mBitmapConfig = Bitmap.Config.ARGB_8888;

    /**
     * Offscreen target for curves and dashed lines. It is recreated in drawData when missing or
     * when its size no longer matches the chart.
     */
    public WeakReference<Bitmap> mDrawBitmap;
    /**
     * Canvas over the bitmap in mDrawBitmap. It is replaced together with that bitmap, so the two
     * always refer to the same pixels.
     */
    public Canvas mBitmapCanvas;

    /**
     * Sets up the white, anti-aliased fill paint. drawExtras later sets its colour from
     * getCircleHoleColor for each dataset.
     */
    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator,
               ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        new Path();
        this.mChart = chart;
        mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaintInner.setStyle(Paint.Style.FILL);
        mCirclePaintInner.setColor(Color.WHITE);
    }

    /**
     * Does nothing, because drawData sizes mLineBuffer when it needs it.
     */
    @Override
    public void initBuffers() {
    }

    /**
     * Renders every visible dataset, then draws the offscreen bitmap over the canvas in one call.
     * The bitmap is drawn last, so curves and dashed lines end up above undashed lines and linear
     * fills drawn onto the canvas directly.
     */
    @Override
    public void drawData(Canvas canvas) {
        int width = (int) this.mViewPortHandler.mChartWidth;
        int height = (int) this.mViewPortHandler.mChartHeight;
        // Reuses the bitmap unless it is missing or the chart has been resized. For example, a
        // change from 1080x600 to 1080x640 creates a new 1080x640 bitmap.
        if (this.mDrawBitmap == null || this.mDrawBitmap.get().getWidth() != width
                || this.mDrawBitmap.get().getHeight() != height) {
            // Bitmap.createBitmap rejects a zero or negative size, so before the first layout
            // nothing is drawn for this frame.
            if (width <= 0 || height <= 0)
                return;
            this.mDrawBitmap = new WeakReference<>(Bitmap.createBitmap(width, height, mBitmapConfig));
            this.mBitmapCanvas = new Canvas(this.mDrawBitmap.get());
        }
        // Cleared each frame, so strokes from the previous frame don't remain in the reused
        // bitmap.
        this.mDrawBitmap.get().eraseColor(Color.TRANSPARENT);

        for (ILineDataSet dataSet : this.mChart.getLineData().getDataSets()) {
            if (!dataSet.isVisible() || dataSet.getEntryCount() <= 0 || dataSet.getEntryCount() < 1)
                continue;
            // These paint settings carry over into the later draw calls for this dataset. The path
            // effect is cleared again after each branch, so a dash pattern doesn't reach the next
            // dataset.
            mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
            mRenderPaint.setPathEffect(dataSet.getDashPathEffect());
            // mode ordinal 3 draws horizontal bezier curves, 2 cubic bezier curves, anything else straight lines
            int ordinal = dataSet.getMode().ordinal();
            if (ordinal == 3) {
                Transformer trans = ((BarLineChartBase) this.mChart).getTransformer(dataSet.getAxisDependency());
                int entryCount = dataSet.getEntryCount();
                // A negative mMinX is clamped to 0 so the lookup starts at the first x index.
                int minx = this.mMinX < 0 ? 0 : this.mMinX;
                Entry entryFrom = dataSet.getEntryForXIndex(minx, DataSet.Rounding.DOWN);
                Entry entryTo = dataSet.getEntryForXIndex(this.mMaxX, DataSet.Rounding.UP);

                // Backs up one entry when the visible range resolves to a single entry, and keeps
                // at least two entries so a curve can be formed. For example, entryFrom at index
                // 5, entryTo at index 9 and 20 entries give minIndex 5 and maxIndex 10.
                int minIndex = Math.max(dataSet.getEntryIndex(entryFrom) - ((entryFrom == entryTo) ? 1 : 0), 0);
                int maxIndex = Math.min(Math.max(minIndex + 2, dataSet.getEntryIndex(entryTo) + 1), entryCount);
                float phaseY = Math.max(0.0F, Math.min(1.0F, 1.0F));

                cubicPath.reset();
                // phaseY is 1, so size equals maxIndex. In the example above, size is ceil(5 * 1 +
                // 5) = 10, and the loop joins entries 5 through 9.
                int size = (int) Math.ceil((maxIndex - minIndex) * phaseY + minIndex);
                if (size - minIndex >= 2) {
                    Entry first = dataSet.getEntryForIndex(minIndex);
                    // The path is built in value units (x index, y value) and is only converted to
                    // pixels after the fill copy has been taken.
                    cubicPath.moveTo(first.getXIndex(), first.getVal() * 1.0F);
                    int end = Math.min(size, entryCount);
                    for (int index = minIndex + 1; index < end; index++) {
                        Entry prev = dataSet.getEntryForIndex(index - 1);
                        Entry cur = dataSet.getEntryForIndex(index);
                        int prevX = prev.getXIndex();
                        // Both control points share the midpoint x, which gives flat tangents at
                        // each entry. For example, prev (2, 10) and cur (4, 30) give x = 3 and
                        // cubicTo(3, 10, 3, 30, 4, 30).
                        float x = (cur.getXIndex() - prevX) / 2.0F + prevX;
                        cubicPath.cubicTo(x, prev.getVal() * 1.0F, x, cur.getVal() * 1.0F, cur.getXIndex(), cur.getVal() * 1.0F);
                    }
                }
                // The fill gets a copy of the stroke path because drawCubicFill closes its path
                // argument and passes it through trans. Passing cubicPath itself would leave the
                // stroke closed and pass it through trans twice.
                if (dataSet.isDrawFilledEnabled()) {
                    cubicFillPath.reset();
                    cubicFillPath.addPath(cubicPath);
                    drawCubicFill(this.mBitmapCanvas, dataSet, cubicFillPath, trans, minIndex, size);
                }
                mRenderPaint.setColor(dataSet.getColor());
                mRenderPaint.setStyle(Paint.Style.STROKE);
                // Converted in place. After this call cubicPath holds pixel coordinates until the
                // next reset.
                trans.pathValueToPixel(cubicPath);
                this.mBitmapCanvas.drawPath(cubicPath, mRenderPaint);
                // Clears the dash before the next dataset.
                mRenderPaint.setPathEffect(null);
            } else if (ordinal == 2) {
                Transformer trans = ((BarLineChartBase) this.mChart).getTransformer(dataSet.getAxisDependency());
                int entryCount = dataSet.getEntryCount();
                int minx = this.mMinX < 0 ? 0 : this.mMinX;
                Entry entryFrom = dataSet.getEntryForXIndex(minx, DataSet.Rounding.DOWN);
                Entry entryTo = dataSet.getEntryForXIndex(this.mMaxX, DataSet.Rounding.UP);

                // Starts one entry earlier than the horizontal bezier branch, because each segment
                // reads the entry two places back, prevPrev, for its first control point.
                int minIndex = Math.max(dataSet.getEntryIndex(entryFrom) - ((entryFrom == entryTo) ? 1 : 0) - 1, 0);
                int maxIndex = Math.min(Math.max(minIndex + 2, dataSet.getEntryIndex(entryTo) + 1), entryCount);
                float phaseY = Math.max(0.0F, Math.min(1.0F, 1.0F));
                // Scales how far the control points sit from each entry. An intensity of 0
                // collapses them onto the entries and gives straight segments.
                float intensity = dataSet.getCubicIntensity();

                cubicPath.reset();
                int size = (int) Math.ceil((maxIndex - minIndex) * phaseY + minIndex);
                if (size - minIndex >= 2) {
                    Entry first = dataSet.getEntryForIndex(minIndex);
                    int index = minIndex + 1;
                    dataSet.getEntryForIndex(index);
                    cubicPath.moveTo(first.getXIndex(), first.getVal() * 1.0F);
                    int end = Math.min(size, entryCount);
                    while (index < end) {
                        // At index 1 there is no entry two places back, so entry 0 stands in as
                        // prevPrev.
                        Entry prevPrev = dataSet.getEntryForIndex(index == 1 ? 0 : index - 2);
                        Entry prev = dataSet.getEntryForIndex(index - 1);
                        Entry cur = dataSet.getEntryForIndex(index);
                        Entry next;
                        // index moves to the next segment here. At the last entry, next falls back
                        // to cur, which flattens the final tangent.
                        if (entryCount > ++index) {
                            next = dataSet.getEntryForIndex(index);
                        } else {
                            next = cur;
                        }
                        // For example, with intensity 0.2, prevPrev (0, 0), prev (1, 10), cur (2,
                        // 20) and next (3, 10): prevDx is 0.4 and prevDy is 4, so the first
                        // control point is (1.4, 14). curDx is 0.4 and curDy is 0, so the second
                        // control point is (1.6, 20).
                        float prevDx = (cur.getXIndex() - prevPrev.getXIndex()) * intensity;
                        float prevDy = (cur.getVal() - prevPrev.getVal()) * intensity;
                        float curDx = (next.getXIndex() - prev.getXIndex()) * intensity;
                        float curDy = (next.getVal() - prev.getVal()) * intensity;
                        cubicPath.cubicTo(prev.getXIndex() + prevDx, (prev.getVal() + prevDy) * 1.0F, cur.getXIndex() - curDx, (cur.getVal() - curDy) * 1.0F, cur.getXIndex(), cur.getVal() * 1.0F);
                    }
                }
                if (dataSet.isDrawFilledEnabled()) {
                    cubicFillPath.reset();
                    cubicFillPath.addPath(cubicPath);
                    drawCubicFill(this.mBitmapCanvas, dataSet, cubicFillPath, trans, minIndex, size);
                }
                mRenderPaint.setColor(dataSet.getColor());
                mRenderPaint.setStyle(Paint.Style.STROKE);
                trans.pathValueToPixel(cubicPath);
                this.mBitmapCanvas.drawPath(cubicPath, mRenderPaint);
                mRenderPaint.setPathEffect(null);
            } else {
                int entryCount = dataSet.getEntryCount();
                // The x values of the chart data must be a PointSeries; its powerAt supplies the
                // pixel-space x positions below.
                PointSeries pts = (PointSeries) this.mChart.getLineData().getXVals();
                boolean isDrawSteppedEnabled = dataSet.isDrawSteppedEnabled();
                // A straight segment needs two points, and a stepped segment needs four: a
                // horizontal run followed by a vertical run.
                int pointsPerEntryPair = isDrawSteppedEnabled ? 4 : 2;
                Transformer trans = ((BarLineChartBase) this.mChart).getTransformer(dataSet.getAxisDependency());
                mRenderPaint.setStyle(Paint.Style.STROKE);
                Canvas fcanvas = this.mBitmapCanvas;
                // Dashed lines are drawn into the bitmap; undashed lines are drawn onto the target
                // canvas directly.
                if (!dataSet.isDashedLineEnabled()) fcanvas = canvas;
                int minx = this.mMinX < 0 ? 0 : this.mMinX;
                Entry entryFrom = dataSet.getEntryForXIndex(minx, DataSet.Rounding.DOWN);
                Entry entryTo = dataSet.getEntryForXIndex(this.mMaxX, DataSet.Rounding.UP);
                int minIndex = Math.max(dataSet.getEntryIndex(entryFrom) - ((entryFrom == entryTo) ? 1 : 0), 0);
                int maxIndex = Math.min(Math.max(minIndex + 2, dataSet.getEntryIndex(entryTo) + 1), entryCount);

                // Both loops below are bounded by the number of points in the series, not by the
                // dataset's entry count.
                int size = pts.size();
                // With more than one entry in getColors(), each segment is drawn on its own in the
                // colour from getColor(index). Otherwise all segments are batched into one buffer and
                // drawn in a single call with the dataset colour.
                if (dataSet.getColors().size() > 1) {
                    // Holds the points for one segment: 4 floats for a straight segment or 8 for a
                    // stepped one.
                    int bufferLength = pointsPerEntryPair * 2;
                    if (mLineBuffer.length != bufferLength)
                        mLineBuffer = new float[bufferLength];
                    // When size is above 1, the loop stops before the last index, because each
                    // segment also reads the following entry. For example, with size 5 and
                    // minIndex 0, the indices run from 0 to 3.
                    for (int index = minIndex; index < size && (size <= 1 || index != size - 1); index++) {
                        Entry entry = dataSet.getEntryForIndex(index);
                        if (entry == null) continue;
                        mLineBuffer[0] = entry.getXIndex();
                        mLineBuffer[1] = entry.getVal() * 1.0F;
                        int nextIndex = index + 1;
                        if (nextIndex < size) {
                            Entry next = dataSet.getEntryForIndex(nextIndex);
                            if (next == null) break;
                            // The stepped layout is two segments for drawLines: (x0, y0) to (x1,
                            // y0), then (x1, y0) to (x1, y1). Slots 4 and 5 repeat the corner
                            // point.
                            if (isDrawSteppedEnabled) {
                                mLineBuffer[2] = next.getXIndex();
                                mLineBuffer[3] = mLineBuffer[1];
                                mLineBuffer[4] = mLineBuffer[2];
                                mLineBuffer[5] = mLineBuffer[3];
                                mLineBuffer[6] = next.getXIndex();
                                mLineBuffer[7] = next.getVal() * 1.0F;
                            } else {
                                mLineBuffer[2] = next.getXIndex();
                                mLineBuffer[3] = next.getVal() * 1.0F;
                            }
                        } else {
                            // With no following entry, the segment shrinks to a single point.
                            mLineBuffer[2] = mLineBuffer[0];
                            mLineBuffer[3] = mLineBuffer[1];
                        }

                        // The bounds checks below work in pixels, so the buffer is converted to
                        // pixels first.
                        trans.pointValuesToPixel(mLineBuffer);

                        // Once a segment starts past the right edge, no later segment is checked.
                        if (!this.mViewPortHandler.isInBoundsRight(mLineBuffer[0]))
                            break;

                        // Skips a segment that ends left of the content area, or one where neither
                        // its start passes the top check nor its end passes the bottom check.
                        if (!this.mViewPortHandler.isInBoundsLeft(mLineBuffer[2])
                                || (!this.mViewPortHandler.isInBoundsTop(mLineBuffer[1])
                                && !this.mViewPortHandler.isInBoundsBottom(mLineBuffer[3])))
                            continue;

                        if (this.mViewPortHandler.isInBoundsTop(mLineBuffer[1])
                                || this.mViewPortHandler.isInBoundsBottom(mLineBuffer[3])) {
                            mRenderPaint.setColor(dataSet.getColor(index));
                            fcanvas.drawLines(mLineBuffer, 0, bufferLength, mRenderPaint);
                        }
                    }
                } else {
                    // Leaves room for every entry pair. For example, 10 non-stepped entries give 9
                    // * 2 = 18 points, which is 36 floats, or 4 floats per segment. An entry count
                    // of 0 or 1 still reserves one pair.
                    int bufferCount = Math.max((entryCount - 1) * pointsPerEntryPair, pointsPerEntryPair);
                    if (mLineBuffer.length != 2 * bufferCount)
                        mLineBuffer = new float[2 * bufferCount];
                    if (dataSet.getEntryForIndex(minIndex) != null) {
                        int bufferIndex = 0;
                        // Each step adds the segment from index - 1 to index. A series with a
                        // single point adds one segment from that point to itself.
                        for (int index = (size > 1 ? 1 : 0); index < size; index++) {
                            if (index == 1) {
                                // skip the disabled points at the start
                                while (!pts.get(index - 1).enabled) index++;
                            }
                            Entry prev = dataSet.getEntryForIndex(index == 0 ? 0 : index - 1);
                            Entry cur = dataSet.getEntryForIndex(index);
                            if (prev == null || cur == null) continue;
                            // x comes from pts.powerAt for the entry's x index, and y is the entry
                            // value. Both are then passed through trans.
                            mLineBuffer[bufferIndex++] = pts.powerAt(prev.getXIndex());
                            mLineBuffer[bufferIndex++] = prev.getVal() * 1.0F;
                            mLineBuffer[bufferIndex++] = pts.powerAt(cur.getXIndex());
                            mLineBuffer[bufferIndex++] = cur.getVal() * 1.0F;
                        }
                        if (bufferIndex > 0) {
                            trans.pointValuesToPixel(mLineBuffer);
                            // Limits the draw to the floats a series of this size needs, and never
                            // beyond the floats actually written.
                            int size2 = (Math.max((size - 1) * pointsPerEntryPair, pointsPerEntryPair)) * 2;
                            mRenderPaint.setColor(dataSet.getColor());
                            fcanvas.drawLines(mLineBuffer, 0, Math.min(size2, bufferIndex), mRenderPaint);
                        }
                    }
                    // The fill below then searches for its first point from index 0.
                    minIndex = 0;
                }

                mRenderPaint.setPathEffect(null);

                // Builds a closed fill area in value units across the whole series and converts it
                // with trans before it is drawn on the target canvas.
                if (dataSet.isDrawFilledEnabled() && entryCount > 0) {
                    float fillMin = dataSet.getFillFormatter().getFillLinePosition(dataSet, this.mChart);
                    boolean step = dataSet.isDrawSteppedEnabled();
                    PointSeries fillPoints = (PointSeries) this.mChart.getLineData().getXVals();
                    int index;
                    // Moves forward to the first enabled point, and relies on one existing at or
                    // after minIndex.
                    for (index = minIndex; !fillPoints.get(index).enabled; index++) {
                    }
                    Path filled = new Path();
                    Entry entry = dataSet.getEntryForIndex(index);
                    // For a non-negative first value, the outline rises from 0 to the series value
                    // at that x. For a negative value, it runs from fillMin up to 0.
                    if (entry.getVal() >= 0.0F) {
                        filled.moveTo(fillPoints.powerAt(entry.getXIndex()), 0.0F);
                        filled.lineTo(fillPoints.powerAt(entry.getXIndex()),
                                fillPoints.get(entry.getXIndex()).value.floatValue() * 1.0F);
                    } else {
                        filled.moveTo(fillPoints.powerAt(entry.getXIndex()), fillMin);
                        filled.lineTo(fillPoints.powerAt(entry.getXIndex()), 0.0F);
                    }
                    index++;
                    int pointCount = fillPoints.size();
                    for (; index < pointCount; index++) {
                        entry = dataSet.getEntryForIndex(index);
                        // In stepped mode, each point first adds a horizontal run at the previous
                        // value and then the vertical run to the current value.
                        if (step) {
                            Entry pe = dataSet.getEntryForIndex(index - 1);
                            if (pe == null) continue;
                            float ps = pe.getVal();
                            filled.lineTo(fillPoints.powerAt(index), ps * 1.0F);
                        }
                        float y = entry.getVal();
                        filled.lineTo(fillPoints.powerAt(index), y * 1.0F);
                    }
                    // close up
                    filled.lineTo(fillPoints.powerAt(fillPoints.size() - 1), 0.0F);
                    filled.close();
                    // Converted in place to pixels, because drawFilledPath draws the path as
                    // given.
                    trans.pathValueToPixel(filled);
                    final Drawable drawable = dataSet.getFillDrawable();
                    final Drawable alternateDrawable = dataSet.getFillDrawableSpent();
                    Transformer transformer = ((BarLineChartBase) this.mChart).getTransformer(dataSet.getAxisDependency());
                    // With a fill drawable set, the spent drawable is drawn first and the main
                    // drawable over it, both clipped by the same path.
                    if (drawable != null) {
                        drawFilledPath(canvas, filled, alternateDrawable, transformer, false);
                        drawFilledPath(canvas, filled, drawable, transformer, true);
                    } else {
                        drawFilledPath(canvas, filled, dataSet.getFillColor(), dataSet.getFillAlpha());
                    }
                }
            }
            // Clears any dash left by a branch, so the next dataset starts without one.
            mRenderPaint.setPathEffect(null);
        }

        // Composites everything drawn into the bitmap at the top-left corner of the canvas.
        canvas.drawBitmap(this.mDrawBitmap.get(), 0.0F, 0.0F, mRenderPaint);
    }

    /**
     * Draws markers, a vertical bar at each end of the series and a cross at points whose run is
     * broken, using the FILL style and the circle radius as the marker size.
     */
    @Override
    public void drawExtras(Canvas canvas, PointSeries pts) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        float[] pointBuffer = new float[2];
        List<ILineDataSet> dataSets = this.mChart.getLineData().getDataSets();
        for (int dataSetIndex = 0; dataSetIndex < dataSets.size(); dataSetIndex++) {
            ILineDataSet dataSet = dataSets.get(dataSetIndex);
            // Hidden datasets, datasets with circles turned off and empty datasets get no markers.
            if (!dataSet.isVisible() || !dataSet.isDrawCirclesEnabled() || dataSet.getEntryCount() == 0) continue;
            this.mCirclePaintInner.setColor(dataSet.getCircleHoleColor());
            Transformer trans = ((BarLineChartBase) this.mChart).getTransformer(dataSet.getAxisDependency());
            int entryCount = dataSet.getEntryCount();
            int minx = this.mMinX < 0 ? 0 : this.mMinX;
            Entry entryFrom = dataSet.getEntryForXIndex(minx, DataSet.Rounding.DOWN);
            Entry entryTo = dataSet.getEntryForXIndex(this.mMaxX, DataSet.Rounding.UP);
            int offset = (entryFrom == entryTo) ? 1 : 0;
            if (dataSet.getMode() == LineDataSet.Mode.CUBIC_BEZIER) offset++;
            Math.min(Math.max(Math.max(dataSet.getEntryIndex(entryFrom) - offset, 0) + 2, dataSet.getEntryIndex(entryTo) + 1), entryCount);
            float markerSize = dataSet.getCircleRadius();
            float holeSize = dataSet.getCircleHoleRadius();
            if (dataSet.isDrawCircleHoleEnabled() && holeSize < markerSize && holeSize > 0.0F) {
                dataSet.getCircleHoleColor();
            }
            int size = pts.size();
            // At index 0, leading disabled points are skipped and the first enabled one counts as
            // the first point.
            for (int index = 0; index < size; index++) {
                boolean isFirst;
                if (index == 0) {
                    // skip the disabled points at the start
                    while (!pts.get(index).enabled) index++;
                    isFirst = true;
                } else {
                    isFirst = false;
                }
                if (index == 0) isFirst = true;
                boolean isLast = index == size - 1;
                Entry entry = dataSet.getEntryForIndex(index);
                // an enabled point whose paired point is enabled as well gets no marker
                if (isLast || isFirst || pts.get(entry.getXIndex()) == null || !pts.get(entry.getXIndex()).enabled
                        || pts.get(entry.getXIndex()).previousPoint() == null || !pts.get(entry.getXIndex()).previousPoint().enabled) {
                    if (entry == null) break;
                    pointBuffer[0] = entry.getXIndex();
                    pointBuffer[1] = entry.getVal() * 1.0F;
                    // Only the y from the transform is kept. The x is replaced by pts.powerAt for
                    // the entry's x index, the same x used by the linear stroke.
                    trans.pointValuesToPixel(pointBuffer);
                    pointBuffer[0] = pts.powerAt(entry.getXIndex());
                    // Marks end at x minus 1 for the first point and x plus 1 for the last,
                    // starting half a marker above y. A middle cross is centred: with markerSize
                    // 8, it spans from (x - 4, y - 4) to (x + 4, y + 4).
                    if (isFirst) {
                        pointBuffer[0] -= 1.0F;
                        pointBuffer[1] -= markerSize / 2.0F;
                    } else if (isLast) {
                        pointBuffer[0] += 1.0F;
                        pointBuffer[1] -= markerSize / 2.0F;
                    } else {
                        float half = markerSize / 2.0F;
                        pointBuffer[0] -= half;
                        pointBuffer[1] -= half;
                    }
                    // The colour is looked up by loop index, so per-point circle colours follow
                    // the series order.
                    mRenderPaint.setColor(dataSet.getCircleColor(index));
                    if (!isFirst && !isLast) {
                        // a cross inside the line
                        canvas.drawLine(pointBuffer[0], pointBuffer[1], pointBuffer[0] + markerSize, pointBuffer[1] + markerSize, mRenderPaint);
                        canvas.drawLine(pointBuffer[0] + markerSize, pointBuffer[1], pointBuffer[0], pointBuffer[1] + markerSize, mRenderPaint);
                    } else {
                        // a vertical bar at either end
                        canvas.drawLine(pointBuffer[0], pointBuffer[1], pointBuffer[0], pointBuffer[1] + markerSize, mRenderPaint);
                    }
                }
            }
        }
    }

    /**
     * Draws each dataset's values as text above its points, for the points that pass the
     * content-area checks.
     */
    @Override
    public void drawValues(Canvas c) {
        // Labels appear only when the data is sparse enough for the current zoom. For example,
        // getMaxVisibleCount 100 at scaleX 2 allows up to 199 values.
        if (this.mChart.getLineData().getYValCount() < this.mChart.getMaxVisibleCount() * this.mViewPortHandler.getScaleX()) {
            List<ILineDataSet> dataSets = this.mChart.getLineData().getDataSets();
            for (int dataSetIndex = 0; dataSetIndex < dataSets.size(); dataSetIndex++) {
                ILineDataSet dataSet = dataSets.get(dataSetIndex);
                if (!dataSet.isDrawValuesEnabled() || dataSet.getEntryCount() == 0) continue;
                applyValueTextStyle(dataSet);
                Transformer trans = ((BarLineChartBase) this.mChart).getTransformer(dataSet.getAxisDependency());
                // Labels sit 1.75 times getCircleRadius() above the point, and half that when
                // isDrawCirclesEnabled() is false. For example, a radius of 4 gives an offset of
                // 7, then 3 after integer halving.
                int valOffset = (int) (dataSet.getCircleRadius() * 1.75F);
                if (!dataSet.isDrawCirclesEnabled())
                    valOffset /= 2;
                int entryCount = dataSet.getEntryCount();
                int minx = this.mMinX < 0 ? 0 : this.mMinX;
                Entry entryFrom = dataSet.getEntryForXIndex(minx, DataSet.Rounding.DOWN);
                Entry entryTo = dataSet.getEntryForXIndex(this.mMaxX, DataSet.Rounding.UP);
                // Uses the same range rule as the stroke, including the extra entry before the
                // range in cubic mode.
                int minIndex = Math.max(dataSet.getEntryIndex(entryFrom) - ((entryFrom == entryTo) ? 1 : 0) - (dataSet.getMode() == LineDataSet.Mode.CUBIC_BEZIER ? 1 : 0), 0);
                int maxIndex = Math.min(Math.max(minIndex + 2, dataSet.getEntryIndex(entryTo) + 1), entryCount);
                // Two floats, x and y, for each entry from minIndex to maxIndex. A missing entry
                // leaves its pair at 0.
                int count = (int) Math.ceil((maxIndex - minIndex) * 1.0F) * 2;
                float[] circles = new float[count];
                for (int index = 0; index < count; index += 2) {
                    Entry entry = dataSet.getEntryForIndex(index / 2 + minIndex);
                    if (entry != null) {
                        circles[index] = entry.getXIndex();
                        circles[index + 1] = entry.getVal() * 1.0F;
                    }
                }
                // Converts every pair from value units to pixels in one matrix call, in place.
                trans.getValueToPixelMatrix().mapPoints(circles);
                for (int index = 0; index < count; index += 2) {
                    float x = circles[index];
                    float y = circles[index + 1];
                    // Stops at the first label past the right edge, and skips labels left of the
                    // content area or outside its vertical range.
                    if (!this.mViewPortHandler.isInBoundsRight(x))
                        break;
                    if (!this.mViewPortHandler.isInBoundsLeft(x) || !this.mViewPortHandler.isInBoundsY(y))
                        continue;
                    // ind counts from minIndex, while getEntryForIndex expects an absolute index.
                    int ind = index / 2;
                    Entry entry = dataSet.getEntryForIndex(ind + minIndex);
                    // Android's y axis grows downward, so subtracting valOffset lifts the label
                    // above the point.
                    drawValue(c,
                            dataSet.getValueFormatter(),
                            entry.getVal(),
                            entry,
                            dataSetIndex,
                            x,
                            y - valOffset,
                            dataSet.getValueTextColor(ind));
                }
            }
        }
    }

    /**
     * For each highlight, finds the series value at the highlighted time and draws a vertical line
     * at high.getX(). It adds a dot when the series has a value at that position.
     */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices, PointSeries pts) {
        LineData lineData = this.mChart.getLineData();
        for (Highlight high : indices) {
            int dataSetIndex = high.getDataSetIndex();
            // A data set index of -1 applies the highlight to every dataset. Any other index
            // applies it to that dataset alone.
            int from = (dataSetIndex == -1 ? 0 : dataSetIndex);
            int count = (dataSetIndex == -1 ? lineData.getDataSetCount() : (dataSetIndex + 1));
            if (count - from < 1) continue;
            for (int index = from; index < count; index++) {
                ILineDataSet dataSet = (ILineDataSet) lineData.getDataSetByIndex(index);
                if (dataSet == null || !dataSet.isHighlightEnabled())
                    continue;
                int xIndex = high.getXIndex();
                // A highlight is skipped when getX() is outside minPower to minPower + getXRange(), or
                // when its time falls outside the timestamp range of the points.
                if (high.getX() > high.getXRange() + pts.minPower.intValue()
                        || high.getX() < pts.minPower.intValue()
                        || pts.get(pts.size() - 1).timestamp < pts.timeAtPower(high.getX())
                        || pts.get(0).timestamp > pts.timeAtPower(high.getX()))
                    continue;
                float y;
                Long time = pts.timeAtPower(high.getX());
                // A miss returns minus the insertion point minus 1. After the increment, -found
                // equals the insertion point, the index of the first later point.
                int found = Collections.binarySearch((List) pts, time);
                if (found > 0) {
                    y = pts.get(found).value.floatValue();
                } else {
                    // An insertion point at the end uses the last value, and one at 0 uses the
                    // first value. Anything else falls between two points.
                    found++;
                    if (-found == pts.size()) y = pts.get(-found - 1).value.floatValue();
                    else if (-found <= 0) y = pts.get(0).value.floatValue();
                    else {
                        // interpolate between the two neighbouring points
                        long ex = pts.get(-found).timestamp;
                        long dex = pts.get(-found - 1).timestamp;
                        double dx = pts.get(-found).value;
                        double ddx = pts.get(-found - 1).value;
                        long seg = time - dex;
                        long step = ex - dex;
                        double segY = dx - ddx;
                        // Linear interpolation between the two neighbouring points. For example,
                        // points at times 1000 and 2000 with values 10 and 20, and a time of 1250,
                        // give 10 + 250 / 1000 * 10 = 12.5.
                        y = (float) (pts.get(-found - 1).value + (float) (int) seg / (int) step * (float) segY);
                    }
                }

                // A NaN value can't be placed, so nothing is drawn for that dataset.
                if (Float.isNaN(y))
                    continue;
                float[] pixels = new float[]{xIndex, y * 1f};
                ((BarLineChartBase) this.mChart).getTransformer(dataSet.getAxisDependency()).pointValuesToPixel(pixels);
                // The pixel x is replaced with high.getX(), and only the transformed y is kept.
                pixels[0] = high.getX();
                // The dot is drawn only when the series has a value at the highlighted x position.
                boolean isBipolar = pts.valueAt(Float.valueOf(pixels[0])) != null;
                // draw the lines
                mHighlightPaint.setColor(dataSet.getHighLightColor());

                mHighlightPaint.setStrokeWidth(dataSet.getHighlightLineWidth());
                // The style has to be set again for each dataset, because the dot drawing below
                // leaves mHighlightPaint set to FILL.
                mHighlightPaint.setStyle(Paint.Style.STROKE);
                mHighlightPaint.setPathEffect(dataSet.getDashPathEffectHighlight());

                if (dataSet.isVerticalHighlightIndicatorEnabled()) {
                    // draw the vertical highlight lines
                    mHighlightLinePath.reset();
                    mHighlightLinePath.moveTo(pixels[0], this.mViewPortHandler.mContentRect.top);
                    mHighlightLinePath.lineTo(pixels[0], this.mViewPortHandler.mContentRect.bottom);
                    c.drawPath(mHighlightLinePath, mHighlightPaint);
                }

                if (dataSet.isHorizontalHighlightIndicatorEnabled() && isBipolar) {
                    // draw the highlight dot: a white ring around an orange fill
                    mHighlightPaint.setColor(Color.WHITE);
                    c.drawCircle(pixels[0], pixels[1], 5, mHighlightPaint);
                    mHighlightPaint.setColor(Color.parseColor("#FF8000"));
                    mHighlightPaint.setStyle(Paint.Style.FILL);
                    c.drawCircle(pixels[0], pixels[1], 4, mHighlightPaint);
                }
            }
        }
    }

    /**
     * Closes an open curve, in value units, down to the fill line, converts it to pixels and fills
     * it with the dataset's drawable or its colour and alpha. Because spline is changed in place,
     * callers pass a copy of the stroke path.
     */
    public void drawCubicFill(Canvas c, ILineDataSet dataSet, Path spline, Transformer trans, int minIndex, int maxIndex) {
        // Fewer than two points enclose no area.
        if (maxIndex - minIndex <= 1) return;
        float fillMin = dataSet.getFillFormatter().getFillLinePosition(dataSet, this.mChart);
        // The path ends at the last entry, so it drops to fillMin at that entry's x, runs back to
        // the first entry's x and closes. A missing entry falls back to x 0.
        Entry entryFrom = dataSet.getEntryForIndex(maxIndex - 1);
        Entry entryTo = dataSet.getEntryForIndex(minIndex);
        float startX = (entryFrom == null) ? 0.0F : entryFrom.getXIndex();
        float stopX = (entryTo != null) ? entryTo.getXIndex() : 0.0F;
        spline.lineTo(startX, fillMin);
        spline.lineTo(stopX, fillMin);
        spline.close();
        trans.pathValueToPixel(spline);
        final Drawable drawable = dataSet.getFillDrawable();
        if (drawable != null) {
            // Fill drawables need clipPathSupported() to be true, otherwise this throws.
            if (!clipPathSupported())
                throw new RuntimeException("Fill-drawables not (yet) supported below API level 18, " +
                        "this code was run on API level " + Build.VERSION.SDK_INT + ".");
            // Save and restore keep the clip to this fill, so later drawing on the same canvas
            // isn't clipped.
            c.save();
            c.clipPath(spline);
            RectF contentRect = this.mViewPortHandler.mContentRect;
            // The drawable covers the whole content area, and the clip path limits it to the area
            // under the curve.
            drawable.setBounds((int) contentRect.left,
                    (int) contentRect.top,
                    (int) contentRect.right,
                    (int) contentRect.bottom);
            drawable.draw(c);
            c.restore();
        } else {
            drawFilledPath(c, spline, dataSet.getFillColor(), dataSet.getFillAlpha());
        }
    }

}
