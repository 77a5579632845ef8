/*
 * Dialog confirm handler that turns the seek bar position, counted in hours, into an absolute
 * target time and applies it to the status view.
 */
package app.schedule.tou;

import android.content.DialogInterface;
import android.widget.SeekBar;

import app.core.StatusViewPresenter;

import com.renlario.drasatra.StatusView;

/**
 * Applies the target time selected by the user.
 */
public class TimeSeekConfirmListener implements DialogInterface.OnClickListener {
    public final TimeFormatter.TimeSeekCallback callback;
    public final long startTime;
    public final SeekBar bar;

    public TimeSeekConfirmListener(SeekBar bar, TimeFormatter.TimeSeekCallback callback, long unixTime) {
        this.bar = bar;
        this.callback = callback;
        this.startTime = unixTime;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int diff = bar.getProgress();
        // The progress is added as whole hours; for example, progress 2 gives startTime + 7200.
        // The callback must be a StatusViewPresenter, or the cast throws.
        StatusView.applyTargetTime(((StatusViewPresenter) callback).statusView, (int) (startTime + ((long) (diff * 3600))));
    }
}
