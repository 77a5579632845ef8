/*
 * Wraps a single units summary read from JSON by Gson, with equality, hashing and toString all
 * based on that one field.
 */
package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class StationsSummaryReport {

    @SerializedName("units")
    private UnitSummaryReport units = null;

    public UnitSummaryReport getUnits() {
        return units;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StationsSummaryReport stationsSummaryReport = (StationsSummaryReport) o;
        return Objects.equals(units, stationsSummaryReport.units);
    }

    @Override
    public int hashCode() {
        return Objects.hash(units);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder().append("class StationsSummaryReport {\n").append("    units: ");
        // Does the indent step inline rather than through a helper: null prints as "null", and
        // otherwise each line break in the nested report gains four spaces so its lines sit under
        // the units label.
        sb.append(units == null ? "null" : units.toString().replace("\n", "\n    "));
        sb.append("\n}");
        return sb.toString();
    }
}
