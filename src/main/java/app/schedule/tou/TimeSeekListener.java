/*
 * Seek bar listener that relabels a text view as the bar moves, showing startTime plus the
 * selected hours in schedule-time wording.
 */
package app.schedule.tou;

import android.widget.SeekBar;
import android.widget.TextView;

import app.box.cache.ChargerStatus;

public class TimeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TextView label;
    public final long startTime;
    public final ChargerStatus config;

    public TimeSeekListener(TextView suffix, long time, ChargerStatus config) {
        this.label = suffix;
        this.startTime = time;
        this.config = config;
    }

    @Override
    public void onProgressChanged(SeekBar progress, int hours, boolean fromUser) {
        // The charger status's unitTime is passed as "now". For example, 3 hours gives startTime +
        // 10800 for formatScheduleTime.
        this.label.setText(TimeFormatter.formatScheduleTime(startTime + (hours * 3600), this.config.unitTime));
    }

    @Override
    public void onStartTrackingTouch(SeekBar stopPos) {
        // no implementation here
    }

    @Override
    public void onStopTrackingTouch(SeekBar stopPos) {
        // no implementation here
    }
}
