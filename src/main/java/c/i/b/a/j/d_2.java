package c.i.b.a.j;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;

import app.box.cache.ChargerType;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class d_2 extends e_2
{
    public c.i.b.a.g.a.c_2 i;
    public Path n = new Path();
    public Path o = new Path();
    public Paint j;
    public float[] p = new float[4];
    public Bitmap.Config m = Bitmap.Config.ARGB_8888;

    public WeakReference<Bitmap> k;
    public Canvas l;

    public d_2(c.i.b.a.g.a.c_2 chart, c.i.b.a.a.a animator,
               c.i.b.a.k.f_2 viewPortHandler) {
        super(animator, viewPortHandler);
        new Path();
        this.i = chart;
        j = new Paint(Paint.ANTI_ALIAS_FLAG);
        j.setStyle(Paint.Style.FILL);
        j.setColor(Color.WHITE);
    }

    @Override
    public void h() {
    }

    @Override
    public void c(Canvas canvas) {
        int width = (int) this.a_4.c;
        int height = (int) this.a_4.d;
        // The bitmap is rebuilt when it is missing or the size has changed. With a zero or
        // negative size, nothing is drawn at all.
        if (this.k == null || this.k.get().getWidth() != width
                || this.k.get().getHeight() != height) {
            if (width <= 0 || height <= 0)
                return;
            this.k = new WeakReference<>(Bitmap.createBitmap(width, height, m));
            this.l = new Canvas(this.k.get());
        }
        // Clearing to transparent keeps the previous frame from showing through.
        this.k.get().eraseColor(Color.TRANSPARENT);

        for (c.i.b.a.g.b.e_2 dataSet : this.i.getLineData().j) {
            if (!dataSet.isVisible() || dataSet.M() <= 0 || dataSet.M() < 1)
                continue;
            e.setStrokeWidth(dataSet.g());
            e.setPathEffect(dataSet.p());
            // mode ordinal 3 draws horizontal bezier curves, 2 cubic bezier curves, anything else straight lines
            int ordinal = dataSet.x().ordinal();
            if (ordinal == 3) {
                c.i.b.a.k.d_2 trans = ((c.i.b.a.b.a) this.i).a(dataSet.L());
                int entryCount = dataSet.M();
                int minx = this.b_3 < 0 ? 0 : this.b_3;
                c.i.b.a.d.e_2 entryFrom = dataSet.i(minx, c.i.b.a.d.d_2.a.DOWN);
                c.i.b.a.d.e_2 entryTo = dataSet.i(this.c_4, c.i.b.a.d.d_2.a.UP);

                // When the first and last visible entries are the same entry, start one earlier.
                // maxIndex then spans at least two entries, capped at entryCount. For example,
                // from and to both at index 5 give minIndex 4 and maxIndex 6.
                int minIndex = Math.max(dataSet.f(entryFrom) - ((entryFrom == entryTo) ? 1 : 0), 0);
                int maxIndex = Math.min(Math.max(minIndex + 2, dataSet.f(entryTo) + 1), entryCount);
                // This is always 1, so size below always equals maxIndex.
                float phaseY = Math.max(0.0F, Math.min(1.0F, 1.0F));

                n.reset();
                int size = (int) Math.ceil((maxIndex - minIndex) * phaseY + minIndex);
                if (size - minIndex >= 2) {
                    c.i.b.a.d.e_2 first = dataSet.u(minIndex);
                    n.moveTo(first.c_4, first.b() * 1.0F);
                    int end = Math.min(size, entryCount);
                    for (int index = minIndex + 1; index < end; index++) {
                        c.i.b.a.d.e_2 prev = dataSet.u(index - 1);
                        c.i.b.a.d.e_2 cur = dataSet.u(index);
                        int prevX = prev.c_4;
                        // Both control points share the midpoint x and take the y of their own
                        // endpoint, so the curve leaves and enters each point horizontally. For
                        // example, prev x 2 and cur x 6 give control x 4.
                        float x = (cur.c_4 - prevX) / 2.0F + prevX;
                        n.cubicTo(x, prev.b() * 1.0F, x, cur.b() * 1.0F, cur.c_4, cur.b() * 1.0F);
                    }
                }
                // The fill gets a copy of the stroke path because l closes its path argument and
                // passes it through trans. Passing n itself would leave the stroke closed and pass
                // it through trans twice.
                if (dataSet.w()) {
                    o.reset();
                    o.addPath(n);
                    l(this.l, dataSet, o, trans, minIndex, size);
                }
                e.setColor(dataSet.getColor());
                e.setStyle(Paint.Style.STROKE);
                trans.c(n);
                this.l.drawPath(n, e);
                e.setPathEffect(null);
            } else if (ordinal == 2) {
                c.i.b.a.k.d_2 trans = ((c.i.b.a.b.a) this.i).a(dataSet.L());
                int entryCount = dataSet.M();
                int minx = this.b_3 < 0 ? 0 : this.b_3;
                c.i.b.a.d.e_2 entryFrom = dataSet.i(minx, c.i.b.a.d.d_2.a.DOWN);
                c.i.b.a.d.e_2 entryTo = dataSet.i(this.c_4, c.i.b.a.d.d_2.a.UP);

                // Cubic mode starts one entry earlier still, because each segment's first control
                // point uses the entry two positions back.
                int minIndex = Math.max(dataSet.f(entryFrom) - ((entryFrom == entryTo) ? 1 : 0) - 1, 0);
                int maxIndex = Math.min(Math.max(minIndex + 2, dataSet.f(entryTo) + 1), entryCount);
                float phaseY = Math.max(0.0F, Math.min(1.0F, 1.0F));
                float intensity = dataSet.o();

                n.reset();
                int size = (int) Math.ceil((maxIndex - minIndex) * phaseY + minIndex);
                if (size - minIndex >= 2) {
                    c.i.b.a.d.e_2 first = dataSet.u(minIndex);
                    int index = minIndex + 1;
                    dataSet.u(index);
                    n.moveTo(first.c_4, first.b() * 1.0F);
                    int end = Math.min(size, entryCount);
                    while (index < end) {
                        // At index 1 there is no entry two back, so entry 0 stands in.
                        c.i.b.a.d.e_2 prevPrev = dataSet.u(index == 1 ? 0 : index - 2);
                        c.i.b.a.d.e_2 prev = dataSet.u(index - 1);
                        c.i.b.a.d.e_2 cur = dataSet.u(index);
                        c.i.b.a.d.e_2 next;
                        // index advances here, not in the loop header. At the last entry, next
                        // falls back to cur.
                        if (entryCount > ++index) {
                            next = dataSet.u(index);
                        } else {
                            next = cur;
                        }
                        // Tangents are neighbour-to-neighbour deltas scaled by intensity. For
                        // example, intensity 0.2 with prevPrev x 0 and cur x 10 gives prevDx 2, so
                        // the first control point sits 2 units right of prev.
                        float prevDx = (cur.c_4 - prevPrev.c_4) * intensity;
                        float prevDy = (cur.b() - prevPrev.b()) * intensity;
                        float curDx = (next.c_4 - prev.c_4) * intensity;
                        float curDy = (next.b() - prev.b()) * intensity;
                        n.cubicTo(prev.c_4 + prevDx, (prev.b() + prevDy) * 1.0F, cur.c_4 - curDx, (cur.b() - curDy) * 1.0F, cur.c_4, cur.b() * 1.0F);
                    }
                }
                if (dataSet.w()) {
                    o.reset();
                    o.addPath(n);
                    l(this.l, dataSet, o, trans, minIndex, size);
                }
                e.setColor(dataSet.getColor());
                e.setStyle(Paint.Style.STROKE);
                trans.c(n);
                this.l.drawPath(n, e);
                e.setPathEffect(null);
            } else {
                int entryCount = dataSet.M();
                ChargerType pts = this.i.getLineData().i;
                boolean isDrawSteppedEnabled = dataSet.U();
                // A stepped pair is drawn as two segments: horizontal, then vertical. That needs 4
                // points (8 floats) instead of 2 points (4 floats).
                int pointsPerEntryPair = isDrawSteppedEnabled ? 4 : 2;
                c.i.b.a.k.d_2 trans = ((c.i.b.a.b.a) this.i).a(dataSet.L());
                e.setStyle(Paint.Style.STROKE);
                Canvas fcanvas = this.l;
                if (!dataSet.h()) fcanvas = canvas;
                int minx = this.b_3 < 0 ? 0 : this.b_3;
                c.i.b.a.d.e_2 entryFrom = dataSet.i(minx, c.i.b.a.d.d_2.a.DOWN);
                c.i.b.a.d.e_2 entryTo = dataSet.i(this.c_4, c.i.b.a.d.d_2.a.UP);
                int minIndex = Math.max(dataSet.f(entryFrom) - ((entryFrom == entryTo) ? 1 : 0), 0);
                int maxIndex = Math.min(Math.max(minIndex + 2, dataSet.f(entryTo) + 1), entryCount);

                int size = pts.size();
                // With more than one entry in D(), each segment is drawn on its own in the colour
                // from y(index). Otherwise all segments are batched into one buffer and drawn in a
                // single call with the dataset colour.
                if (dataSet.D().size() > 1) {
                    int bufferLength = pointsPerEntryPair * 2;
                    if (p.length != bufferLength)
                        p = new float[bufferLength];
                    // Each pass draws a segment to the next entry, so the loop stops before the
                    // last index whenever there is more than one point.
                    for (int index = minIndex; index < size && (size <= 1 || index != size - 1); index++) {
                        c.i.b.a.d.e_2 entry = dataSet.u(index);
                        if (entry == null) continue;
                        p[0] = entry.c_4;
                        p[1] = entry.b() * 1.0F;
                        int nextIndex = index + 1;
                        if (nextIndex < size) {
                            c.i.b.a.d.e_2 next = dataSet.u(nextIndex);
                            if (next == null) break;
                            if (isDrawSteppedEnabled) {
                                p[2] = next.c_4;
                                // drawLines takes disjoint pairs of points, so the corner (next x,
                                // previous y) is written twice: once to end the horizontal piece
                                // and once to start the vertical one.
                                p[3] = p[1];
                                p[4] = p[2];
                                p[5] = p[3];
                                p[6] = next.c_4;
                                p[7] = next.b() * 1.0F;
                            } else {
                                p[2] = next.c_4;
                                p[3] = next.b() * 1.0F;
                            }
                        } else {
                            // With no following entry, the segment collapses to zero length at the
                            // entry itself.
                            p[2] = p[0];
                            p[3] = p[1];
                        }

                        trans.e(p);

                        if (!this.a_4.h(p[0]))
                            break;

                        if (!this.a_4.g(p[2])
                                || (!this.a_4.i(p[1])
                                && !this.a_4.f(p[3])))
                            continue;

                        if (this.a_4.i(p[1])
                                || this.a_4.f(p[3])) {
                            e.setColor(dataSet.y(index));
                            fcanvas.drawLines(p, 0, bufferLength, e);
                        }
                    }
                } else {
                    // The buffer holds (entryCount - 1) segments, but never fewer than one. For
                    // example, 5 entries unstepped give 4 * 2 = 8 points, which is 16 floats.
                    int bufferCount = Math.max((entryCount - 1) * pointsPerEntryPair, pointsPerEntryPair);
                    if (p.length != 2 * bufferCount)
                        p = new float[2 * bufferCount];
                    if (dataSet.u(minIndex) != null) {
                        int bufferIndex = 0;
                        // Each pass writes the segment from index - 1 to index. With a single
                        // point, index 0 is paired with itself.
                        for (int index = (size > 1 ? 1 : 0); index < size; index++) {
                            if (index == 1) {
                                // skip the disabled points at the start
                                while (!pts.get(index - 1).enabled) index++;
                            }
                            c.i.b.a.d.e_2 prev = dataSet.u(index == 0 ? 0 : index - 1);
                            c.i.b.a.d.e_2 cur = dataSet.u(index);
                            if (prev == null || cur == null) continue;
                            // x positions come from pts.powerAt rather than straight from the
                            // entry's x.
                            p[bufferIndex++] = pts.powerAt(prev.c_4);
                            p[bufferIndex++] = prev.b() * 1.0F;
                            p[bufferIndex++] = pts.powerAt(cur.c_4);
                            p[bufferIndex++] = cur.b() * 1.0F;
                        }
                        if (bufferIndex > 0) {
                            trans.e(p);
                            int size2 = (Math.max((size - 1) * pointsPerEntryPair, pointsPerEntryPair)) * 2;
                            e.setColor(dataSet.getColor());
                            fcanvas.drawLines(p, 0, size2, e);
                        }
                    }
                    // The fill below then scans from the first point.
                    minIndex = 0;
                }

                e.setPathEffect(null);

                if (dataSet.w() && entryCount > 0) {
                    float fillMin = dataSet.c().a(dataSet, this.i);
                    boolean step = dataSet.U();
                    ChargerType fillPoints = this.i.getLineData().i;
                    int index;
                    for (index = minIndex; !fillPoints.get(index).enabled; index++) {
                    }
                    Path filled = new Path();
                    c.i.b.a.d.e_2 entry = dataSet.u(index);
                    // An entry at or above zero starts the fill at 0 and rises to its value. A
                    // negative entry starts at fillMin and rises to 0.
                    if (entry.b() >= 0.0F) {
                        filled.moveTo(fillPoints.powerAt(entry.c_4), 0.0F);
                        filled.lineTo(fillPoints.powerAt(entry.c_4),
                                fillPoints.get(entry.c_4).value.floatValue() * 1.0F);
                    } else {
                        filled.moveTo(fillPoints.powerAt(entry.c_4), fillMin);
                        filled.lineTo(fillPoints.powerAt(entry.c_4), 0.0F);
                    }
                    index++;
                    int pointCount = fillPoints.size();
                    for (; index < pointCount; index++) {
                        entry = dataSet.u(index);
                        if (step) {
                            c.i.b.a.d.e_2 pe = dataSet.u(index - 1);
                            if (pe == null) continue;
                            float ps = pe.b();
                            if (ps > maxIndex || ps < minIndex) ps = 0.0F;
                            filled.lineTo(fillPoints.powerAt(index), ps * 1.0F);
                        }
                        float y = entry.b();
                        filled.lineTo(fillPoints.powerAt(index), y * 1.0F);
                    }
                    // close up
                    filled.lineTo(fillPoints.powerAt(fillPoints.size() - 1), 0.0F);
                    filled.close();
                    trans.c(filled);
                    final Drawable drawable = dataSet.q();
                    final Drawable alternateDrawable = dataSet.r();
                    c.i.b.a.k.d_2 transformer = ((c.i.b.a.b.a) this.i).a(dataSet.L());
                    // The alternate drawable is drawn first and the main drawable over it.
                    if (drawable != null) {
                        k(canvas, filled, alternateDrawable, transformer, false);
                        k(canvas, filled, drawable, transformer, true);
                    } else {
                        j(canvas, filled, dataSet.getFillColor(), dataSet.b());
                    }
                }
            }
            e.setPathEffect(null);
        }

        // All datasets are composited onto the passed canvas in one call, after the offscreen
        // bitmap is complete.
        canvas.drawBitmap(this.k.get(), 0.0F, 0.0F, e);
    }

    @Override
    public void d(Canvas canvas, ChargerType pts) {
        e.setStyle(Paint.Style.FILL);
        float[] pointBuffer = new float[2];
        List<c.i.b.a.g.b.e_2> dataSets = this.i.getLineData().j;
        for (int dataSetIndex = 0; dataSetIndex < dataSets.size(); dataSetIndex++) {
            c.i.b.a.g.b.e_2 dataSet = dataSets.get(dataSetIndex);
            if (!dataSet.isVisible() || !dataSet.N() || dataSet.M() == 0) continue;
            this.j.setColor(dataSet.k());
            c.i.b.a.k.d_2 trans = ((c.i.b.a.b.a) this.i).a(dataSet.L());
            int entryCount = dataSet.M();
            int minx = this.b_3 < 0 ? 0 : this.b_3;
            c.i.b.a.d.e_2 entryFrom = dataSet.i(minx, c.i.b.a.d.d_2.a.DOWN);
            c.i.b.a.d.e_2 entryTo = dataSet.i(this.c_4, c.i.b.a.d.d_2.a.UP);
            int offset = (entryFrom == entryTo) ? 1 : 0;
            if (dataSet.x() == c.i.b.a.d.g_2.a.CUBIC_BEZIER) offset++;
            Math.min(Math.max(Math.max(dataSet.f(entryFrom) - offset, 0) + 2, dataSet.f(entryTo) + 1), entryCount);
            float markerSize = dataSet.v();
            float holeSize = dataSet.Q();
            if (dataSet.T() && holeSize < markerSize && holeSize > 0.0F) {
                dataSet.k();
            }
            int size = pts.size();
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
                c.i.b.a.d.e_2 entry = dataSet.u(index);
                // an enabled point whose paired point is enabled as well gets no marker
                if (isLast || isFirst || pts.get(entry.c_4) == null || !pts.get(entry.c_4).enabled
                        || pts.get(entry.c_4).paired() == null || !pts.get(entry.c_4).paired().enabled) {
                    if (entry == null) break;
                    pointBuffer[0] = entry.c_4;
                    pointBuffer[1] = entry.b() * 1.0F;
                    trans.e(pointBuffer);
                    // After the transform, x is replaced with pts.powerAt while the transformed y
                    // is kept.
                    pointBuffer[0] = pts.powerAt(entry.c_4);
                    // End markers are shifted 1 px outward and drawn as bars starting half a
                    // marker above the point. Inner markers are centred crosses; with markerSize
                    // 8, a cross spans from (x-4, y-4) to (x+4, y+4).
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
                    e.setColor(dataSet.K(index));
                    if (!isFirst && !isLast) {
                        // a cross inside the line
                        canvas.drawLine(pointBuffer[0], pointBuffer[1], pointBuffer[0] + markerSize, pointBuffer[1] + markerSize, e);
                        canvas.drawLine(pointBuffer[0] + markerSize, pointBuffer[1], pointBuffer[0], pointBuffer[1] + markerSize, e);
                    } else {
                        // a vertical bar at either end
                        canvas.drawLine(pointBuffer[0], pointBuffer[1], pointBuffer[0], pointBuffer[1] + markerSize, e);
                    }
                }
            }
        }
    }

    @Override
    public void g(Canvas c) {
        if (this.i.getLineData().g < this.i.getMaxVisibleCount() * this.a_4.i) {
            List<c.i.b.a.g.b.e_2> dataSets = this.i.getLineData().j;
            for (int dataSetIndex = 0; dataSetIndex < dataSets.size(); dataSetIndex++) {
                c.i.b.a.g.b.e_2 dataSet = dataSets.get(dataSetIndex);
                if (!dataSet.G() || dataSet.M() == 0) continue;
                b(dataSet);
                c.i.b.a.k.d_2 trans = ((c.i.b.a.b.a) this.i).a(dataSet.L());
                // Labels sit 1.75 times v() above the point, and half that when N() is false. For
                // example, v() = 4 gives an offset of 7, then 3 after integer halving.
                int valOffset = (int) (dataSet.v() * 1.75F);
                if (!dataSet.N())
                    valOffset /= 2;
                int entryCount = dataSet.M();
                int minx = this.b_3 < 0 ? 0 : this.b_3;
                c.i.b.a.d.e_2 entryFrom = dataSet.i(minx, c.i.b.a.d.d_2.a.DOWN);
                c.i.b.a.d.e_2 entryTo = dataSet.i(this.c_4, c.i.b.a.d.d_2.a.UP);
                int minIndex = Math.max(dataSet.f(entryFrom) - ((entryFrom == entryTo) ? 1 : 0) - (dataSet.x() == c.i.b.a.d.g_2.a.CUBIC_BEZIER ? 1 : 0), 0);
                int maxIndex = Math.min(Math.max(minIndex + 2, dataSet.f(entryTo) + 1), entryCount);
                // There are two floats per entry from minIndex to maxIndex. Slots for null entries
                // stay at 0.
                int count = (int) Math.ceil((maxIndex - minIndex) * 1.0F) * 2;
                float[] circles = new float[count];
                for (int index = 0; index < count; index += 2) {
                    c.i.b.a.d.e_2 entry = dataSet.u(index / 2 + minIndex);
                    if (entry != null) {
                        circles[index] = entry.c_4;
                        circles[index + 1] = entry.b() * 1.0F;
                    }
                }
                trans.a().mapPoints(circles);
                for (int index = 0; index < count; index += 2) {
                    float x = circles[index];
                    float y = circles[index + 1];
                    if (!this.a_4.h(x))
                        break;
                    if (!this.a_4.g(x) || !this.a_4.k(y))
                        continue;
                    // ind counts from minIndex, while u expects an absolute index.
                    int ind = index / 2;
                    c.i.b.a.d.e_2 entry = dataSet.u(ind + minIndex);
                    f(c,
                            dataSet.t(),
                            entry.b(),
                            entry,
                            dataSetIndex,
                            x,
                            y - valOffset,
                            dataSet.B(ind));
                }
            }
        }
    }

    @Override
    public void e(Canvas c, c.i.b.a.f.b[] indices, ChargerType pts) {
        c.i.b.a.d.c_2 lineData = this.i.getLineData();
        for (c.i.b.a.f.b high : indices) {
            int dataSetIndex = high.c_4;
            // A data set index of -1 highlights every data set.
            int from = (dataSetIndex == -1 ? 0 : dataSetIndex);
            int count = (dataSetIndex == -1 ? lineData.c() : (dataSetIndex + 1));
            if (count - from < 1) continue;
            for (int index = from; index < count; index++) {
                c.i.b.a.g.b.e_2 dataSet = (c.i.b.a.g.b.e_2) lineData.b(index);
                if (dataSet == null || !dataSet.O())
                    continue;
                int xIndex = high.a_4;
                // A highlight is skipped when d is outside minPower to minPower + e, or when its
                // time falls outside the timestamp range of the points.
                if (high.d > high.e + pts.minPower.intValue()
                        || high.d < pts.minPower.intValue()
                        || pts.get(pts.size() - 1).timestamp < pts.timeAtPower(high.d)
                        || pts.first().timestamp > pts.timeAtPower(high.d))
                    continue;
                float y;
                Long time = pts.timeAtPower(high.d);
                // Collections.binarySearch returns -(insertion point) - 1 on a miss, and found++
                // turns that into -(insertion point), so -found is the first point later than
                // time. For a time between points 2 and 3, the search gives -4, found becomes -3,
                // and the value is interpolated between points 2 and 3. An exact hit at index 0
                // fails found > 0, becomes 1, and still takes point 0 through the -found <= 0
                // branch.
                int found = Collections.binarySearch(pts, time);
                if (found > 0) {
                    y = pts.get(found).value.floatValue();
                } else {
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
                        // The (float) cast binds to seg, so the division is done in float and
                        // gives a fraction rather than an integer quotient. For example, seg 30
                        // and step 120 give 0.25; with neighbours 10 and 18 that yields y = 10 +
                        // 0.25 * 8 = 12.
                        y = (float) (pts.get(-found - 1).value + (float) (int) seg / (int) step * (float) segY);
                    }
                }

                if (Float.isNaN(y))
                    continue;
                float[] pixels = new float[]{xIndex, y * 1f};
                ((c.i.b.a.b.a) this.i).a(dataSet.L()).e(pixels);
                // The pixel x is replaced with high.d, and only the transformed y is kept.
                pixels[0] = high.d;
                // The dot is drawn only where pts.valueAt finds a value at that x.
                boolean isBipolar = pts.valueAt(Float.valueOf(pixels[0])) != null;
                // draw the lines
                f.setColor(dataSet.J());

                f.setStrokeWidth(dataSet.m());
                f.setStyle(Paint.Style.STROKE);
                f.setPathEffect(dataSet.C());

                if (dataSet.P()) {
                    // draw the vertical highlight lines
                    h.reset();
                    h.moveTo(pixels[0], this.a_4.b.top);
                    h.lineTo(pixels[0], this.a_4.b.bottom);
                    c.drawPath(h, f);
                }

                if (dataSet.R() && isBipolar) {
                    // draw the highlight dot: a white ring around an orange fill
                    f.setColor(Color.WHITE);
                    c.drawCircle(pixels[0], pixels[1], 5, f);
                    f.setColor(Color.parseColor("#FF8000"));
                    f.setStyle(Paint.Style.FILL);
                    c.drawCircle(pixels[0], pixels[1], 4, f);
                }
            }
        }
    }

    public void l(Canvas c, c.i.b.a.g.b.e_2 dataSet, Path spline, c.i.b.a.k.d_2 trans, int minIndex, int maxIndex) {
        // At least two entries are needed to enclose an area.
        if (maxIndex - minIndex <= 1) return;
        float fillMin = dataSet.c().a(dataSet, this.i);
        c.i.b.a.d.e_2 entryFrom = dataSet.u(maxIndex - 1);
        c.i.b.a.d.e_2 entryTo = dataSet.u(minIndex);
        // The path runs from the last entry down to fillMin and back to the first entry's x before
        // closing. A null entry falls back to x 0.
        float startX = (entryFrom == null) ? 0.0F : entryFrom.c_4;
        float stopX = (entryTo != null) ? entryTo.c_4 : 0.0F;
        spline.lineTo(startX, fillMin);
        spline.lineTo(stopX, fillMin);
        spline.close();
        trans.c(spline);
        final Drawable drawable = dataSet.q();
        if (drawable != null) {
            // Fill drawables need i() to be true, otherwise this throws.
            if (!i())
                throw new RuntimeException("Fill-drawables not (yet) supported below API level 18, " +
                        "this code was run on API level " + Build.VERSION.SDK_INT + ".");
            // The clip confines the drawable to the fill shape, and restore removes it for later
            // drawing.
            c.save();
            c.clipPath(spline);
            RectF contentRect = this.a_4.b;
            // The drawable covers the whole content rectangle, and the clip cuts it to the fill.
            drawable.setBounds((int) contentRect.left,
                    (int) contentRect.top,
                    (int) contentRect.right,
                    (int) contentRect.bottom);
            drawable.draw(c);
            c.restore();
        } else {
            j(c, spline, dataSet.getFillColor(), dataSet.b());
        }
    }

}
