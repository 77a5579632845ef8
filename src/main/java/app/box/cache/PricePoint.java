/*
 * Represents one timestamped price, where a point read without a value is disabled. parseSeries
 * builds a PointSeries from a "points" array, using the first and last timestamps as its window.
 * previousPoint and compareTo support binary searches in that series.
 */
package app.box.cache;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PricePoint implements Comparable {
    public Long timestamp;
    public Double value;
    public Boolean enabled = true;
    public PointSeries series;
    
    /**
     * A missing "v" leaves value null and disables the point; PointSeries.add later sets it to
     * 0.0.
     */
    public PricePoint(JSONObject jo) throws JSONException {
        timestamp = jo.getLong("t");
        if (jo.has("v")) {
            value = jo.getDouble("v");
        }
        else {
            value = null;
            enabled = false;
        }
    }

    public PricePoint(Long timestamp, Double value) {
        this.timestamp = timestamp;
        this.value = value;
    }

    /**
     * The array must have at least one entry. The first and last entries must parse, and the last
     * also needs a numeric "v" when one is given, while a bad entry in between is skipped.
     */
    public static PointSeries parseSeries(JSONObject jo) throws JSONException {
        JSONArray points = jo.getJSONArray("points");
        PricePoint p0 = new PricePoint(points.getJSONObject(0));
        JSONObject endPoint = points.getJSONObject(points.length() - 1);
        Long tEnd = endPoint.getLong("t");
        if (endPoint.has("v")) {
            endPoint.getDouble("v");
        }
        PointSeries s = new PointSeries(p0.timestamp, tEnd);
        s.add(p0);
        
        for (int i = 1; i < points.length(); i++) {
            try {
                s.add(new PricePoint(points.getJSONObject(i)));
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (jo.has("slap")) {
            s.slapLabel = jo.getString("slap");
        }
        
        if (jo.has("timeZoneId")) {
            s.timeZoneId = jo.getString("timeZoneId");
        }

        return s;
    }

    /**
     * Returns null for the first point, or for one whose timestamp is not found in its series.
     */
    public PricePoint previousPoint() {
        int idx = Collections.binarySearch(series, this, new PointTimeComparator(this));
        if (idx <= 0) {
            return null;
        }

        idx = Collections.binarySearch(series, this, new PointTimeComparator(this));
        return series.get(idx - 1);
    }

    @Override
    public int compareTo(Object o) {
        return timestamp.compareTo((Long)o);
    }
}
