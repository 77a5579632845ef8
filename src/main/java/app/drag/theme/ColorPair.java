package app.drag.theme;

import android.graphics.Color;

/**
 * Container class simply holds two individual "from" and "to"
 * RGB colors along with their HSV values.
 */
public class ColorPair {
    public final int fromColor;
    public final int toColor;
    public final float[] fromHsv;
    public final float[] toHsv;

    // Scratch buffer for interpolated HSV values
    public float[] hsvBuffer = new float[3];

    /**
     * HSV forms are computed once here, so each frame only interpolates.
     */
    public ColorPair(int fromColor, int toColor) {
        this.fromColor = fromColor;
        this.toColor = toColor;
        this.fromHsv = new float[3];
        Color.colorToHSV(fromColor, this.fromHsv);
        this.toHsv = new float[3];
        Color.colorToHSV(toColor, this.toHsv);
    }
}
