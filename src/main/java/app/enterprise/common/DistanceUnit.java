package app.enterprise.common;

import androidx.annotation.StringRes;

import com.renlario.juicenetenterprise.R;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson stores the names as Android string resource IDs, which are only meaningful within the same
 * build.
 */
public class DistanceUnit implements Serializable {

    @SerializedName("distanceUnitName")
    private int nameResId;

    @SerializedName("distanceUnitShortName")
    private int shortNameResId;

    /**
     * The ratio between how many of this unit fit in 1 meter.
     * This value will have to be multiplied by the distance in meters to get it in this unit.
     */
    @SerializedName("distanceRatioToMeters")
    private Double ratioToMeters;

    public DistanceUnit(int nameResId, int shortNameResId, Double ratioToMeters) {
        this.nameResId = nameResId;
        this.shortNameResId = shortNameResId;
        this.ratioToMeters = ratioToMeters;
    }

    /**
     * Unboxes ratioToMeters, so a null ratio, such as one missing from JSON, throws
     * NullPointerException.
     */
    public double getRatioToMeters() { return this.ratioToMeters; }

    /**
     * For example, 5000 m × 0.001 = 5 km.
     */
    public static final DistanceUnit KILOMETERS = new DistanceUnit(
            R.string.km,
            R.string.km_short,
            0.001);
    /**
     * For example, 5000 m × 0.0006213711 ≈ 3.107 mi.
     */
    public static final DistanceUnit MILES = new DistanceUnit(
            R.string.mi,
            R.string.mi_short,
            0.0006213711);

    @StringRes
    public int getNameResId() {
        return this.nameResId;
    }
    @StringRes
    public int getShortNameResId() { return shortNameResId; }

}
