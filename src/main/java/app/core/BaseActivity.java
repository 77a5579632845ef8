/*
 * Base activity that resolves a themed action bar icon and briefly hides the unit detail screen's
 * content when it comes back. onCreate records createdTime, which the hide timer reads on each
 * tick, so subclasses must call super.onCreate. onRestart always triggers the hide; onStart does
 * so only shortly after a recorded pause. Incoming intents with a data URI are forwarded to
 * StartActivity.
 */
package app.core;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;

import app.device.add.UnitSystem;

import com.renlario.drasatra.StartActivity;
import com.renlario.drasatra.units.unit_details.UnitDetailActivity;

import java.util.Objects;

public class BaseActivity extends Activity {
    /**
     * Static, so every BaseActivity shares it; 0 means no pause is recorded and turns off the
     * onStart hide.
     */
    public static Long lastPauseTime = 0L;
    public Long createdTime;

    /**
     * Returns true only when the activity has an action bar and the theme attribute resolves to a
     * drawable; otherwise it leaves the bar untouched and returns false.
     */
    public static boolean applyActionBarIcon(Activity activity, int attr) {
        ActionBar actionBar = activity.getActionBar();
        if (actionBar == null) {
            return false;
        }
        Drawable iconDrawable = null;
        TypedValue value = new TypedValue();
        if (activity.getTheme().resolveAttribute(attr, value, true)) {
            TypedArray typedArray = activity.obtainStyledAttributes(value.data, new int[]{attr});
            iconDrawable = typedArray.getDrawable(0);
            typedArray.recycle();
        }
        if (iconDrawable == null) {
            return false;
        }
        actionBar.setIcon(iconDrawable);
        actionBar.setDisplayShowHomeEnabled(true);
        return true;
    }

    public String getUnitShortName() {
        return UnitSystem.load(getApplicationContext()).shortName;
    }

    public long getDelay() {
        return 3000;
    }

    public boolean isUnitDetailScreen() {
        return this instanceof UnitDetailActivity;
    }

    /**
     * Lookup failures are swallowed, and nothing changes once the activity is finishing; GONE also
     * frees the content's layout space.
     */
    public void setContentHidden(boolean isHidden) {
        View root = null;
        try {
            root = getWindow().getDecorView().findViewById(16908290);
        } catch (Exception e) {
        }
        if (!isFinishing() && root != null) {
            root.setVisibility(isHidden ? View.GONE : View.VISIBLE);
        }
    }

    public final void hideContentBriefly() {
        if (isUnitDetailScreen()) {
            setContentHidden(true);
            // Each 100 ms tick ends the hide early once more than getDelay() ms have passed since
            // createdTime. An activity created 5000 ms ago shows again on the first tick; one
            // created 1000 ms ago stays hidden for about 2000 ms.
            new CountDownTimer(getDelay(), 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (System.currentTimeMillis() - BaseActivity.this.createdTime.longValue() > BaseActivity.this.getDelay()) {
                        onFinish();
                        cancel();
                    }
                }

                @Override
                public void onFinish() {
                    BaseActivity.this.setContentHidden(false);
                }
            }.start();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.createdTime = Long.valueOf(System.currentTimeMillis());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getData() != null) {
            Float companion = BaseApplication2.TABLET_ASPECT_LIMIT;
            Application application = BaseApplication.instance;
            Objects.requireNonNull(application);
            // Started from the application context, which has no task of its own, so
            // FLAG_ACTIVITY_NEW_TASK is required.
            Intent startIntent = new Intent(application, StartActivity.class);
            startIntent.setData(intent.getData());
            startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(startIntent);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (isUnitDetailScreen()) {
            hideContentBriefly();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Example: a pause at 10000 ms and a start at 11500 ms gives 1500 < 2000, so the content
        // is hidden; a start at 12500 ms does not hide it.
        if (isUnitDetailScreen() && lastPauseTime.longValue() != 0L && System.currentTimeMillis() - lastPauseTime.longValue() < 2000) {
            hideContentBriefly();
        }
    }
}
