package app.drag.theme;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;

import app.drag.anim.ThemeBase;

/**
 * Tweens and animates the status bar between two different {@code int} colors,
 * by way of interpolation between their HSV values.
 */
public class StatusBarTheme extends ThemeBase {
    public Activity activity;
    public ColorPair lightPair;
    public ColorPair darkPair;

    public StatusBarTheme(Activity activity, int lightColor, int darkColor) {
        this.activity = activity;
        // Each pair is named for its target: lightPair goes dark to light, darkPair goes light to
        // dark.
        this.lightPair = new ColorPair(darkColor, lightColor);
        this.darkPair = new ColorPair(lightColor, darkColor);
    }

    public final void animateTo(ColorPair colors) {
        // Animates a 0 to 1 fraction over 300 ms, which StatusBarColorListener maps onto the
        // pair's colors.
        ValueAnimator animation = ObjectAnimator.ofFloat(new float[] { 0.0f, 1.0f });
        animation.setDuration(300);
        animation.addUpdateListener(new StatusBarColorListener(this, colors));
        animation.start();
    }
}
