package app.drag.theme;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.Window;

/**
 * Update listener which tweens the status bar color between two different {@code int} colors,
 * by way of interpolation between two HSV values.
 */
public final class StatusBarColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final StatusBarTheme theme;
    public final ColorPair colors;

    public StatusBarColorListener(StatusBarTheme theme, ColorPair colors) {
        this.theme = theme;
        this.colors = colors;
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {
        final float value = (float) animation.getAnimatedValue();
        final int result;

        Window w = theme.activity.getWindow();
        // The ends return the exact colors, so the HSV round trip can't leave the bar slightly
        // off.
        if (value <= 0f) {
            result = colors.fromColor;
        } else if (value >= 1f) {
            result = colors.toColor;
        } else {
            // Hue takes the shorter way round the wheel; saturation and value are interpolated
            // linearly. Example: S 0.2 to 0.8 at 0.5 gives 0.5.
            float hueDelta = colors.toHsv[0] - colors.fromHsv[0];
            if (hueDelta > 180f) {
                hueDelta -= 360f;
            } else if (hueDelta < -180f) {
                hueDelta += 360f;
            }
            colors.hsvBuffer[0] = (colors.fromHsv[0] + (hueDelta * value) + 360f) % 360f;
            colors.hsvBuffer[1] = colors.fromHsv[1] + ((colors.toHsv[1] - colors.fromHsv[1]) * value);
            colors.hsvBuffer[2] = colors.fromHsv[2] + ((colors.toHsv[2] - colors.fromHsv[2]) * value);
            result = Color.HSVToColor(colors.hsvBuffer);
        }

        w.setStatusBarColor(result);
    }
}
