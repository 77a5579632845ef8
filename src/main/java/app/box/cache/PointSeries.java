/*
 * Keeps a time-ordered list of price points for a chart. It tracks the time window, the value
 * range of enabled points and the smallest gap between neighbours, all updated by add. A linear
 * mapping ties the window [start, start + rangeSeconds] to a power axis from minPower to maxPower
 * minus reservedPower, and valueAt uses it to read the price at a power level. Axis helpers choose
 * a tick step, align ticks to it and format times in the series' time zone. Points are expected in
 * rising timestamp order, since the binary searches and minGap rely on it.
 */
package app.box.cache;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PointSeries extends ArrayList<PricePoint> {
    public String slapLabel;
    public Long start;
    public Long end;
    /**
     * Set by normalizeRange and never below one hour.
     */
    public Long rangeSeconds;
    public ArrayList<PricePoint> extraPoints;

    public Double minValue;
    public Double maxValue;
    public Double extraMin;
    public Double extraMax;
    /**
     * Smallest timestamp difference, in seconds, seen between a point and the one added before it.
     */
    public Integer minGap;
    public long alignedStart = 0;
    public Long stepSeconds;
    public Integer maxPower;
    public Integer minPower;
    public Integer reservedPower;
    public String timeZoneId;
    public String timeFormat = "hh:mm a";
    public boolean useDawson = false;

    @Override
    public PointSeries clone() {
        PointSeries series = new PointSeries(start, end);
        for (PricePoint p : this) {
            series.add(p);
        }
        series.useDawson = this.useDawson;
        return series;
    }

    /**
     * start and end must not be null, since normalizeRange unboxes them.
     */
    public PointSeries(Long start, Long end) {
        this.end = end;
        this.start = start;
        normalizeRange();
    }

    public PointSeries() {
    }

    /**
     * Straight-line value at time x between two points, e.g. (100, 2.0) and (200, 4.0) at x = 150
     * give 3.0.
     */
    public static Double interpolate(PricePoint p0, PricePoint p1, Long x) {
        long xLen = p1.timestamp - p0.timestamp;
        float xPos = (x - p0.timestamp);
        double x_pct = xPos / xLen;
        return p0.value + x_pct * (p1.value - p0.value);
    }

    /**
     * Widens a window shorter than an hour by moving end: start 1000 and end 2800 become a range
     * of 3600 ending at 4600.
     */
    public void normalizeRange() {
        rangeSeconds = end - start;
        if (rangeSeconds < TimeUnit.HOURS.toSeconds(1)) {
            rangeSeconds = TimeUnit.HOURS.toSeconds(1);
            end = start + rangeSeconds;
        }
    }

    /**
     * Maps a time to power linearly. With start 0, range 3600, minPower 0, maxPower 32 and
     * reservedPower 0, time 1800 gives 16. All three power fields must be set.
     */
    public float powerAtTime(Long t) {
        double timePortion = (t - start) / (double) rangeSeconds;
        double portion = (float) (maxPower - minPower - reservedPower) * timePortion;
        return (float) (portion + minPower);
    }

    /**
     * Inverse of powerAtTime: with the same numbers, power 16 gives time 1800.
     */
    public Long timeAtPower(Float power) {
        double powerPortion = (power - minPower) / (double) (maxPower - minPower - reservedPower);
        double timePortion = rangeSeconds * powerPortion;
        return (long) (timePortion + start);
    }

    /**
     * Applies the same mapping to point i's timestamp, clamped so it never goes below 0.
     */
    public float powerAt(int i) {
        float portion = (float) (get(i).timestamp - start) / rangeSeconds;
        float p = minPower + portion * (maxPower - reservedPower - minPower);
        return p < 0 ? 0 : p;
    }

    /**
     * Converts the power to a time and searches the list, where the search calls
     * PricePoint.compareTo with the Long key. A null result marks a gap: an exact match needs
     * itself and its predecessor enabled, and an interpolated value needs its left neighbour
     * enabled.
     */
    public Float valueAt(Float power) {
        Long t = timeAtPower(power);
        int idx = Collections.binarySearch((java.util.List) this, t);
        if (idx >= 0) {
            if (idx == 0) {
                return get(idx).enabled ? get(idx).value.floatValue() : null;
            }
            return get(idx).enabled && get(idx - 1).enabled ?
                    get(idx).value.floatValue() : null;
        }

        // Turns the negative search result into the insertion point.
        idx = -(idx + 1);
        if (idx == size()) {
            idx--;
            return get(idx).enabled ? get(idx).value.floatValue() : null;
        }
        else if (idx > 0) {
            if (!get(idx - 1).enabled) {
                return null;
            }

            int xLen = (int) (get(idx).timestamp - get(idx - 1).timestamp);
            float yLen = (float) (get(idx).value - get(idx - 1).value);
            int pos = (int) (t - get(idx - 1).timestamp);
            // E.g. neighbours (0, 10) and (100, 20) at t = 25 give 10 + 0.25 × 10 = 12.5.
            return (float) (get(idx - 1).value + ((float) pos / xLen) * yLen);
        }
        // Before the first point, the first value is used.
        return get(0).enabled ? get(0).value.floatValue() : null;
    }

    @Override
    public boolean add(PricePoint p) {
        p.series = this;
        if (!p.enabled) {
            p.value = 0.0;
        }
        if (p.enabled && (minValue == null || minValue > p.value)) {
            minValue = p.value;
        }
        if (p.enabled && (maxValue == null || maxValue < p.value)) {
            maxValue = p.value;
        }
        if (size() > 0 && (minGap == null || p.timestamp - get(size() - 1).timestamp < minGap)) {
            minGap = (int) (p.timestamp - get(size() - 1).timestamp);
        }
        return super.add(p);
    }

    /**
     * Keeps the in-window enabled points from pts in extraPoints, tracking their own min and max.
     * It then makes sure each stored extra timestamp exists in the series, inserting a point whose
     * value comes from the series itself. extraPoints accumulates across calls, so earlier extras
     * are checked again.
     */
    public void addInterpolatedPoints(ArrayList<PricePoint> pts) {
        if (extraPoints == null) {
            extraPoints = new ArrayList<PricePoint>();
        }
        for (PricePoint p : pts) {
            if (p == null) {
                continue;
            }
            if (p.timestamp >= start && p.timestamp <= end && p.enabled) {
                p.series = this;
                extraPoints.add(p);
                if (extraMin == null || extraMin > p.value) {
                    extraMin = p.value;
                }
                
                if (extraMax == null || extraMax < p.value) {
                    extraMax = p.value;
                }
            }
        }
        for (PricePoint pt : extraPoints) {
            // A match on timestamp means the point already exists, and nothing is inserted.
            int idx = Collections.binarySearch(this, pt, new PointTimeOrder(this));
            if (idx < 0) {
                int newIndex = -1 - idx;
                Double value;
                // Index 0 copies the first value, index size() or beyond copies the last value,
                // and anything else is interpolated.
                if (newIndex == 0) {
                    value = get(0).value;
                }
                else if (newIndex >= size()) {
                    value = get(size() - 1).value;
                }
                else {
                    value = interpolate(get(newIndex - 1), get(newIndex), pt.timestamp);
                }
                PricePoint pt2 = new PricePoint(pt.timestamp, value);
                pt2.series = this;
                // The indexed add bypasses the overridden add, so inserted points do not change
                // minValue, maxValue or minGap.
                add(newIndex, pt2);
            }
        }
    }

    /**
     * Returns 0 when no enabled point has been added.
     */
    public Double getMaxValue() {
        return maxValue != null ? maxValue : 0;
    }

    /**
     * Never returns more than 0, so the axis includes zero: a minimum of 5 returns 0, while -3
     * returns -3.
     */
    public Double getMinValue() {
        double min = 0.0;
        if (minValue != null) {
            if (minValue < 0) {
                min = minValue;
            }
        }
        return min;
    }

    public PricePoint firstEnabledPoint() {
        for (PricePoint p : this) {
            if (p.enabled) {
                return p;
            }
        }
        return null;
    }

    /**
     * Builds a fresh formatter per call and upper-cases the result, so AM/PM come out in capitals.
     */
    public final String formatTime(Date d) {
        SimpleDateFormat ft = new SimpleDateFormat(timeFormat);
        if (timeZoneId != null)
        {
            TimeZone tz = TimeZone.getTimeZone(timeZoneId);
            // getTimeZone returns GMT for an ID it does not know. This branch then falls back to
            // America/Dawson and looks for a zone whose display name matches the text, ignoring
            // case and surrounding spaces; a literal "GMT" also ends up here.
            if (tz.getID().equals("GMT")) {
                tz = TimeZone.getTimeZone("America/Dawson");

                for (String id : TimeZone.getAvailableIDs()) {
                    if (timeZoneId.trim().equalsIgnoreCase(TimeZone.getTimeZone(id).getDisplayName())) {
                        tz = TimeZone.getTimeZone(id);
                        break;
                    }
                }
            }
            ft.setTimeZone(tz);
        }
        else if (useDawson) {
            ft.setTimeZone(TimeZone.getTimeZone("America/Dawson"));
        } else {
            ft.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        return ft.format(d).toUpperCase();
    }

    /**
     * Uses a fixed pattern and GMT regardless of timeFormat and timeZoneId; timestamps are
     * seconds, hence the times 1000.
     */
    public ArrayList<String> formattedTimes() {
        ArrayList<String> result = new ArrayList<String>();
        for (PricePoint p : this) {
            SimpleDateFormat ft = new SimpleDateFormat("hh:mm a");
            ft.setTimeZone(TimeZone.getTimeZone("GMT"));

            result.add(ft.format(new Date(p.timestamp * 1000)).toUpperCase());
        }
        return result;
    }

    /**
     * Takes the first step, from half an hour to a day, that needs no more than xTicks ticks. E.g.
     * a 21600 s range with 5 ticks skips 0.5 h (12 ticks) and 1 h (6 ticks) and picks 1.5 h, 5400
     * s. If none fits, it keeps rangeSeconds / xTicks; zero xTicks throws ArithmeticException.
     */
    public final void chooseStep(int xTicks) {
        stepSeconds = rangeSeconds / xTicks;
        ArrayList<Float> des = new ArrayList<Float>(Arrays.asList(0.5F, 1F, 1.5F, 2F, 4F, 8F, 12F, 24F));
        for (Float f : des) {
            if (Math.ceil(rangeSeconds / (3600 * f)) <= xTicks) {
                stepSeconds = (long) (3600 * f);
                break;
            }
        }
    }

    /**
     * Rounds start up to a multiple of stepSeconds, so chooseStep must run first: start 4000 with
     * step 3600 gives 7200.
     */
    public final void alignStart() {
        long divs = (long) Math.ceil(start / (double) stepSeconds);
        alignedStart = divs * stepSeconds;
    }

    /**
     * Changes stepSeconds and alignedStart. E.g. start 4000, range 21600 and 5 ticks give step
     * 5400 and ticks 5400, 10800, 16200, 21600. A tick exactly at the window end is kept.
     */
    public ArrayList<Long> alignedTimes(int i) {
        ArrayList<Long> result = new ArrayList<Long>();
        chooseStep(i);
        alignStart();
        Long t = alignedStart;
        while (true) {
            if (start + this.rangeSeconds < t) {
                return result;
            }
            result.add(t);
            t = t + this.stepSeconds;
        }
    }

    /**
     * Stops as soon as a second enabled point is seen.
     */
    public boolean hasTwoEnabledPoints() {
        if (size() < 2) {
            return false;
        }
        int enabledCount = 0;
        Iterator<PricePoint> it = iterator();
        while (it.hasNext()) {
            PricePoint p = it.next();
            if (p.enabled && ++enabledCount > 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Disabled points are written without "v", which is how PricePoint's JSON constructor
     * recognises them. slapLabel and timeZoneId are not written.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject jo = new JSONObject();
        JSONArray ja = new JSONArray();
        for (PricePoint p : this) {
            JSONObject po = new JSONObject();
            po.put("t", p.timestamp);
            if (p.enabled) {
                po.put("v", p.value);
            }
            ja.put(po);
        }
        jo.put("points", ja);
        return jo;
    }

}
