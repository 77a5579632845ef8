/*
 * Static helpers used across the app: fading views in and out, mapping notification JSON to its
 * Notification subclass, and hiding the soft keyboard. Others turn a span of seconds into a short
 * relative-time string, read and write user info and link overrides in two SharedPreferences
 * files, coerce a loose JSON boolean, and build presenter and list components from their holders.
 * Methods that need strings or preferences go through BaseApplication2.instance, so it must be set
 * before they run.
 */
package device.notification;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.core.BaseApplication2;
import app.api.v2.vin.VinClient;
import app.box.cache.BillingDetails;
import app.charger.connector.VehicleModel2;
import app.drag.anim.FadeAlphaListener;
import app.drag.anim.ViewAlphaListener;
import app.ev.vehicle.ListComponent;
import app.ev.vehicle.ListComponentImpl;
import app.ev.vehicle.ModelsListHolder;
import app.ev.vehicle.PresenterComponent;
import app.ev.vehicle.PresenterComponentImpl;
import app.ev.vehicle.PresenterHolder;
import app.settings2.DeviceSettings;
import app.misarel.remote.ApiService;
import app.vehicle.db.VehicleModelRepository;
import app.tesla.di.TeslaLoginRepository;
import dagger.internal.Preconditions;

import com.renlario.juicenetenterprise.R;

import java.util.List;

import org.json.JSONObject;

public class AppHelper {

    /**
     * A view that is already VISIBLE is skipped. Otherwise the view is made visible first, so the
     * 300 ms animation from 0 to 1, fed to FadeAlphaListener, plays on screen.
     */
    public static void fadeIn(final View v) {
        if (v.getVisibility() == View.VISIBLE) {
            return;
        }
        v.setVisibility(View.VISIBLE);
        final ValueAnimator va = ValueAnimator.ofFloat(0f, 1.f).setDuration(300);
        va.addUpdateListener(new FadeAlphaListener(v, va));
        va.start();
    }

    public static void fadeOut(final View v) {
        // Only a VISIBLE view is animated; a view that is GONE or INVISIBLE returns at once.
        if (v.getVisibility() == View.GONE || v.getVisibility() == View.INVISIBLE) {
            return;
        }
        final ValueAnimator va = ValueAnimator.ofFloat(1f, 0f).setDuration(300);
        va.addUpdateListener(new ViewAlphaListener(v, va));
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Setting GONE at the end, rather than INVISIBLE, also frees the view's layout
                // space. It lets a later fadeIn pass its visibility check and run again.
                v.setVisibility(View.GONE);
            }
        });

        va.start();
    }

    public static Notification notificationFromJson(final JSONObject json) {

        // Keys are tested in a fixed order and the first match wins. For example, an object
        // holding both stop_charging and is_offline yields a StopChargingNotification. null is
        // returned when none of the six keys is present. The chosen constructor then reads the
        // email and push flags under its key.
        if (json.has("start_charging")) {
            return new StartChargingNotification(json);
        } else if (json.has("stop_charging")) {
            return new StopChargingNotification(json);
        } else if (json.has("charging_delayed_due_to_ToU")) {
            return new ChargingDelayedNotification(json);
        } else if (json.has("is_back_online")) {
            return new BackOnlineNotification(json);
        } else if (json.has("is_not_plugged_in_by")) {
            return new NotPluggedInNotification(json);
        } else if (json.has("is_offline")) {
            return new OfflineNotification(json);
        }

        return null;
    }

    public static void hideKeyboard(Context contexts) {
        if (contexts == null) {
            return;
        }
        // The cast means a non-Activity context throws ClassCastException. Nothing is hidden when
        // no view has focus, because the call needs the focused view's window token.
        Activity context = (Activity) contexts;
        View view = context.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Returns a formatted string for the given elapsed time in seconds.
     *
     * @param nowSeconds the first of the start/end epoch times
     * @param thenSeconds the second of the start/end epoch times
     * @return the formatted elapsed time string
     */
    public static String formatElapsedTime(long nowSeconds, long thenSeconds) {
        // The result is the second argument minus the first, so the later time must be passed
        // second. Any value under 15, including negative ones, gives the time_just_now string.
        final long elapsed = thenSeconds - nowSeconds;

        if (elapsed < 15) {
            return BaseApplication2.instance.getString(R.string.time_just_now);
        } else if (elapsed < 60) {
            return String.format(BaseApplication2.instance.getString(R.string.some_time_unit_ago), 1,
                    BaseApplication2.instance.getString(R.string.short_minutes));
        } else if (elapsed < 90) {
            return BaseApplication2.instance.getString(R.string.time_about_min_ago);
        } else if (elapsed < 3600) {
            // Minutes are rounded half up. For example, 150 s is 2.5 minutes and gives 3.
            return String.format(BaseApplication2.instance.getString(R.string.some_time_unit_ago),
                    (int) Math.round(elapsed / 60d),
                    BaseApplication2.instance.getString(R.string.short_minutes));
        } else {
            final int count = (int) (elapsed / 3600L);
            // A count of exactly one whole hour shows hours and leftover minutes. For example,
            // 5400 s gives 1 hour and 30 minutes.
            if (count < 2) {
                return String.format(BaseApplication2.instance.getString(R.string.time_hour_and_minutes_format),
                        count,
                        BaseApplication2.instance.getString(R.string.short_hours),
                        (int) ((elapsed % 3600L) / 60L),
                        BaseApplication2.instance.getString(R.string.short_minutes));
            }
            if (count < 24) {
                return String.format(
                        BaseApplication2.instance.getString(R.string.some_time_unit_ago),
                        count,
                        BaseApplication2.instance.getString(R.string.short_hours));
            }
            // From 24 to 47 whole hours the method returns the time_yesterday string. From 48
            // hours on it shows whole days, so 50 hours gives 2.
            if (count / 24 < 2) {
                return BaseApplication2.instance.getString(R.string.time_yesterday);
            }
            return String.format(
                    BaseApplication2.instance.getString(R.string.some_time_unit_ago),
                    count / 24,
                    BaseApplication2.instance.getString(R.string.short_days));
        }
    }

    private static final String DEFAULT_LINK = "https://portal.example/";

    @SuppressWarnings("ConstantConditions")
    public static String getRewardsLink() {
        // A stored, non-empty REWARDS_LINK_KEY value replaces the built-in default, and an absent
        // or empty value falls back to it. getManageLink appends its path to whichever link is
        // returned.
        if (getCustomLinksPrefs().contains("REWARDS_LINK_KEY")) {
            final String externalRewards = getCustomLinksPrefs().getString("REWARDS_LINK_KEY", "");

            if (!externalRewards.isEmpty()) {
                return externalRewards;
            }
        }
        return DEFAULT_LINK;
    }

    public static String getManageLink() {
        return getRewardsLink() + "Manage/";
    }

    public static SharedPreferences getUserPrefs() {
        return BaseApplication2.instance.getSharedPreferences("USER_DATA_PREFERENCE",
                Context.MODE_PRIVATE);
    }

    public static SharedPreferences getCustomLinksPrefs() {
        return BaseApplication2.instance.getSharedPreferences("CUSTOM_LINKS",
                Context.MODE_PRIVATE);
    }

    public static String getUserName() {
        // This returns null when no USER_NAME has been stored.
        return getUserPrefs().getString("USER_NAME", null);
    }

    public static PresenterComponent createConnection(int reqId, String url, ApiService api, DeviceSettings deviceSettings, List<VehicleModel2> models, VehicleModelRepository repository, VinClient client, TeslaLoginRepository teslaLoginRepository) {
        PresenterHolder presenterHolder = new PresenterHolder(api, deviceSettings, reqId, url, models, repository, client, teslaLoginRepository);
        // The holder was constructed on the line above, so this check cannot fail here. The
        // component is then built with a null second argument.
        Preconditions.checkBuilderRequirement(presenterHolder, PresenterHolder.class);
        return new PresenterComponentImpl(presenterHolder, null);
    }

    public static ListComponent createDeviceSession(int reqId, String url, ApiService api, DeviceSettings deviceSettings, List<VehicleModel2> models, VinClient client, TeslaLoginRepository teslaLoginRepository) {
        ModelsListHolder modelListHolder = new ModelsListHolder(api, deviceSettings, reqId, url, models, client, teslaLoginRepository);
        Preconditions.checkBuilderRequirement(modelListHolder, ModelsListHolder.class);
        return new ListComponentImpl(modelListHolder, null);
    }

    public static boolean optFlexibleBoolean(JSONObject params, String key, boolean defaultValue) {
        // An absent key gives the default. A 1 or 0, as a number or a numeric string, maps to true
        // or false. Anything else, such as a JSON boolean that optInt turns into -1, is read by
        // optBoolean with the same default.
        if (params.opt(key) == null) return defaultValue;
        int value = params.optInt(key, -1);
        if (value == 1) return true;
        else if (value == 0) return false;
        return params.optBoolean(key, defaultValue);
    }

    public static void saveUserInfo(BillingDetails billingDetails) {
        // The name is stored as first name, a space and last name when both are non-empty, so A
        // and B give "A B". The first name alone is stored when the last name is missing. Nothing
        // is written when the first name is empty. Each value is saved with its own apply(), which
        // writes asynchronously.
        if (billingDetails.firstName != null && !billingDetails.firstName.isEmpty()) {
            if (billingDetails.lastName != null && !billingDetails.lastName.isEmpty()) {
                   final String userName = billingDetails.firstName + " " + billingDetails.lastName;
                   final SharedPreferences.Editor editor = getUserPrefs().edit();
                   editor.putString("USER_NAME", userName);
                   editor.apply();
            } else {
                final String firstName = billingDetails.firstName;
                final SharedPreferences.Editor editor = getUserPrefs().edit();
                editor.putString("USER_NAME", firstName);
                editor.apply();
            }
        }
        if (billingDetails.email != null && !billingDetails.email.isEmpty()) {
            final String email = billingDetails.email;
            final SharedPreferences.Editor editor = getUserPrefs().edit();
            editor.putString("USER_EMAIL", email);
            editor.apply();
        }
    }
}
