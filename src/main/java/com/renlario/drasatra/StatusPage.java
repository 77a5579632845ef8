/*
 * Android panel that shows a charger's state: a title from the state, a subtitle figure (range,
 * energy or state of charge) picked by a counter the user cycles and that is saved in preferences,
 * and a wallpaper layer it inserts into an enclosing WallpaperView while attached. onFinishInflate
 * binds child views and restores the counter. setDrasaTra stores the connection and the car.
 * setDrasaTraState then updates title, visibility, subtitle, car and wallpaper in that order. The
 * car wallpapers are static fields, so all instances share them, and setVisibility fades the layer
 * in as the panel is scrolled into view.
 */
package com.renlario.drasatra;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.core.BaseApplication;
import app.core.BaseApplication2;
import app.core.EnergyUnit;
import app.core.Section;
import app.core.AppPreferences;
import app.core.StatusPanel;
import app.core.ViewManager;
import app.box.cache.CarInfo;
import app.box.cache.ChargerStatus;
import app.box.cache.Connection;
import app.box.cache.DeviceInfo;
import app.device.add.CarSelectorView;
import app.device.add.UnitSystem;
import app.unit.ui.UnitFragment;

import com.renlario.drasatra.overviewPage.MultiOverviewPage;
import com.renlario.juicenetenterprise.R;
import com.renlario.ui.WallpaperView;

public class StatusPage extends LinearLayout implements StatusPanel, StatusView.LinkTapListener {
    public ViewManager manager;

    public Connection drasaTra;
    public CarSelectorView carPanel;

    public TextView subtitleView;
    public TextView titleView;
    public TextView parameterDescriptionView;
    public View centerView;
    public TextView carLabelView;
    public StatusView statusView;
    public View subtitleContainer;

    /**
     * Last params chosen; kept so that onAttachedToWindow can apply them to a layer created after
     * the state arrived.
     */
    public WallpaperParams wallpaperParams;
    /**
     * Null until the view is attached inside a WallpaperView, and again after detach; every
     * wallpaper call checks it, so without a WallpaperView these calls do nothing.
     */
    public WallpaperView.WallpaperSwitcher wallpaperLayer;

    /**
     * Car whose images feed the car wallpapers; setDrasaTraState compares its carId with the
     * state's to decide on a reload.
     */
    public CarInfo carInfo;

    public StatusPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        WallpaperView wallpaperView = WallpaperView.findWallpaperView(this);
        if (wallpaperView != null) {
            // A new switcher is made on each attach and replaces the WallpaperView's switcher
            // field; onDetachedFromWindow removes it again, so repeated attach and detach do not
            // stack layers.
            wallpaperView.switcher = new WallpaperView.WallpaperSwitcher(wallpaperView.getContext());
            wallpaperView.switcher.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            ImageView imageView = wallpaperView.overlay;
            if (imageView != null) {
                wallpaperView.switcher.overlayView = imageView;
            }
            wallpaperView.addView(wallpaperView.switcher);
            wallpaperLayer = wallpaperView.switcher;
            // Starts transparent so the wallpaper appears only as setVisibility raises it.
            wallpaperLayer.setAlpha(0);
            if (wallpaperLayer != null) {
                wallpaperLayer.setParams(wallpaperParams);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (wallpaperLayer != null) {
            if (wallpaperLayer.getParent() != null) {
                ((ViewGroup) wallpaperLayer.getParent()).removeView(wallpaperLayer);
            }
            // Dropping the reference makes setVisibility and setWallpaperParams skip the layer
            // until the next attach.
            wallpaperLayer = null;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        ProgressBar progressBar = findViewById(R.id.progress);
        progressBar.setMax(10000);

        titleView = findViewById(R.id.title);
        subtitleView = findViewById(R.id.subtitle);
        subtitleContainer = findViewById(R.id.subtitle_container);
        // A tap on the subtitle moves to the next display counter.
        subtitleContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cycleDisplayCounter(StatusPage.this);
            }
        });

        statusView = findViewById(R.id.news_tab);
        statusView.setLinkTapListener(this);
        statusView.setPassiveMode(true);

        centerView = findViewById(R.id.center_view);
        centerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates only with a manager set and a connected state; the manager must be a
                // UnitFragment, as the cast below requires.
                if (manager != null && drasaTra != null && drasaTra.getState() != null && drasaTra.getState().isConnected()) {
                    UnitFragment fragment = (UnitFragment) manager;
                    MultiOverviewPage overviewPage = fragment.overviewPage;
                    if (overviewPage != null) {
                        overviewPage.setCurrentPageByFacility(Section.CONTROL);
                        fragment.overviewPage.getFacility();
                    }
                }
            }
        });

        parameterDescriptionView = findViewById(R.id.parameter_description);
        carLabelView = findViewById(R.id.current_car);


        // Skipped in the layout editor preview; otherwise the context must be an Activity for the
        // cast.
        if (!isInEditMode()) {
            Activity activity = (Activity) getContext();
            carPanel = new CarSelectorView(activity, this);

            AppPreferences settings = BaseApplication2.getSettings();
            // Restores the counter by enum name, defaulting to the field's initial ADDED_RANGE; a
            // stored name that matches no constant makes valueOf throw IllegalArgumentException.
            displayCounter = DisplayCounter.valueOf(settings.prefs.getString("display.counter", displayCounter.name()));
        }
    }

    @Override
    public void setManager(ViewManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean hasFacility(Section section) {
        return section == Section.STATUS_BRIEF;
    }

    @Override
    public Section getFacility() {
        return Section.STATUS_BRIEF;
    }

    @Override
    public void setVisibility(float v) {
        // Values under 0.1 give 0; the rest of the range 0.1 to 1 is stretched to 0 to 1, so 0.55
        // becomes (0.55 - 0.1) / 0.9 = 0.5.
        if (v < 0.1f) v = 0;
        else v = (v - 0.1f) / 0.9f;

        if (wallpaperLayer != null) {
            wallpaperLayer.setAlpha(v);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setDrasaTraInfo(DeviceInfo deviceInfo) {
        // Uses the connection already stored, so setDrasaTra must have run first for it to be
        // bound; carPanel exists only outside edit mode.
        carPanel.bind(deviceInfo, drasaTra);
    }

    @Override
    public void setDrasaTraState(ChargerStatus chargerStatus) {
        if (chargerStatus != null && !chargerStatus.isConnected()) {
            statusView.refresh();
        }

        // A null state clears the title; setViewsVisibilityByState then leaves visibility as it
        // was.
        titleView.setText(chargerStatus == null ? null : chargerStatus.state.displayName());
        setViewsVisibilityByState(chargerStatus);
        // formatValue reads the connection's own state, not the chargerStatus argument.
        subtitleView.setText(formatValue());

        // when the state reports another car, update the car info and its wallpapers
        if (chargerStatus != null && (carInfo == null || !carInfo.carId.equals(chargerStatus.carId))) {
            // Without device info the car cannot be looked up, so carInfo and the car wallpapers
            // stay as they were.
            if (drasaTra != null && drasaTra.getCharge() != null) {
                carInfo = drasaTra.getCharge().findCarById(chargerStatus.carId);
                loadCarWallpapers();
            }
        }

        // A null state leaves wp null, which clears the wallpaper params.
        WallpaperParams wp = null;
        if (chargerStatus != null) {
            // wallpaper chosen by the ordinal of the charger state
            int ordinal = chargerStatus.state.ordinal();
            if (ordinal == 0) {
                if (carInfo != null && carInfo.getPluggedImage() != null) {
                    wp = WallpaperParams.carBackground;
                    // carBackground is null whenever loadCarWallpapers found no plugged image, so
                    // the default covers that case.
                    wp = wp != null ? wp : WallpaperParams.defaultCarBackground;
                } else {
                    wp = WallpaperParams.defaultCarBackground;
                }
            } else if (ordinal == 1) {
                wp = WallpaperParams.unpluggedSquareBackground;
            } else if (ordinal == 2) {
                if (carInfo != null && carInfo.getPluggedImage() != null) {
                    wp = WallpaperParams.carBackdrop;
                    wp = wp != null ? wp : WallpaperParams.defaultCarSquareBackground;
                } else {
                    wp = WallpaperParams.defaultCarSquareBackground;
                }
            } else {
                // Every ordinal above 2 uses the plain unplugged background.
                wp = WallpaperParams.unpluggedBackground;
            }
        }
        // Passing the same instance again does nothing; see setWallpaperParams.
        setWallpaperParams(wp);
    }

    @Override
    public void setDrasaTra(Connection drasaTra) {
        this.drasaTra = drasaTra;
        // The status view is given the connection even when it is null.
        statusView.setBox(drasaTra);

        // With a state, the label describes the selected car; without one it falls back to the
        // stored description. Without device info neither label nor carInfo changes.
        if (this.drasaTra != null && this.drasaTra.getCharge() != null) {
            if (this.drasaTra.getState() != null) {
                DeviceInfo info = this.drasaTra.getCharge();
                carLabelView.setText(info.describeCar(info.getSelectedCar()));
            } else if (this.drasaTra.getCharge().getSelectedCarDescription() != null) {
                carLabelView.setText(this.drasaTra.getCharge().getSelectedCarDescription());
            }

            if (this.drasaTra.getState() != null) {
                // With a state the car follows the state's carId; otherwise the selected car.
                carInfo = this.drasaTra.getCharge().findCarById(drasaTra.getState().carId);
            } else {
                carInfo = this.drasaTra.getCharge().getSelectedCar();
            }
        }

        // This runs even when drasaTra is null. In that case it rebuilds the wallpapers from
        // whatever carInfo was left by an earlier call.
        loadCarWallpapers();
    }

    /**
     * Rebuilds the two static car wallpapers from carInfo. Without a plugged image both become
     * null, so setDrasaTraState falls back to the defaults. The backdrop always uses the plugged
     * image with the header background drawable; the background prefers imageUrl and falls back to
     * the plugged image, with the header drawable. Both use tint 0x3f000000 and default_car as
     * placeholder. Because each call makes new instances, the next setWallpaperParams with them
     * sees a different reference and applies them.
     */
    public final void loadCarWallpapers() {
        if (carInfo == null || carInfo.getPluggedImage() == null) {
            WallpaperParams.carBackground = null;
            WallpaperParams.carBackdrop = null;
        } else {
            int fallback = R.drawable.default_car;

            WallpaperParams.carBackdrop = new WallpaperParams(Uri.parse(carInfo.getPluggedImage()),
                    0x3f000000, fallback,
                    ((BaseApplication2) BaseApplication.instance).getHeaderBackgroundDrawable());

            if (carInfo.getImageUrl() == null) {
                WallpaperParams.carBackground = new WallpaperParams(Uri.parse(carInfo.getPluggedImage()),
                        0x3f000000, fallback,
                        ((BaseApplication2) BaseApplication.instance).getHeaderDrawable());
            } else {
                WallpaperParams.carBackground = new WallpaperParams(Uri.parse(carInfo.getImageUrl()),
                        0x3f000000, fallback,
                        ((BaseApplication2) BaseApplication.instance).getHeaderDrawable());
            }
        }
    }

    /**
     * The static defaults are built once, when this class is first used; that reads
     * BaseApplication.instance, so it must already be set, and the narrow-screen choice is fixed
     * at that moment.
     */
    public static class WallpaperParams extends WallpaperView.WallpaperSwitcher.WallpaperParams {
        public final static WallpaperParams unpluggedBackground;
        public final static WallpaperParams unpluggedSquareBackground;
        public final static WallpaperParams defaultCarBackground;
        public final static WallpaperParams defaultCarSquareBackground;

        public static WallpaperParams carBackground = null;
        public static WallpaperParams carBackdrop = null;

        static {
            unpluggedBackground =
                    new WallpaperParams(((BaseApplication2) BaseApplication.instance).isNarrowScreen() ? "unpluged_bg.png" : "unpluged_bg_sq.png", 0x3f000000, null);
            unpluggedSquareBackground =
                    new WallpaperParams(((BaseApplication2) BaseApplication.instance).isNarrowScreen() ? "unpluggedx.png" : "unplugged_sqx.png", 0x3f000000, null);

            defaultCarBackground =
                    new WallpaperParams("default_car.jpg", 0x1f000000,
                            ((BaseApplication2) BaseApplication.instance).getHeaderDrawable());
            defaultCarSquareBackground =
                    new WallpaperParams("default_car.jpg", 0x1f000000,
                            ((BaseApplication2) BaseApplication.instance).getHeaderBackgroundDrawable());
        }

        public WallpaperParams(String assetName, int tintColor, Drawable overlayDrawable) {
            // Asset names are resolved under the wallpaper folder of the assets scheme;
            // placeholderResId is not set by this constructor.
            this.imageUri = Uri.parse("assets:///wallpaper/" + assetName);
            this.overlayUri = null;
            this.tintColor = tintColor;
            this.overlayDrawable = overlayDrawable;
        }

        public WallpaperParams(Uri imageUri, int tintColor, int placeholderResId, Drawable overlayDrawable) {
            this.imageUri = imageUri;
            this.overlayUri = null;
            this.tintColor = tintColor;
            this.placeholderResId = placeholderResId;
            this.overlayDrawable = overlayDrawable;
        }
    }

    private void setWallpaperParams(WallpaperParams params) {
        // Compared by reference, so an equal but separate instance is still applied.
        if (wallpaperParams != params) {
            wallpaperParams = params;
            if (wallpaperLayer != null) {
                wallpaperLayer.setParams(params);
            }
        }
    }

    public static final int initialIndex = 0;

    /**
     * A null state returns early and leaves visibility unchanged.
     */
    private void setViewsVisibilityByState(ChargerStatus chargerStatus) {
        if (chargerStatus == null) {
            return;
        }

        // charger state ordinals 0 and 2 show the subtitle and car label
        int ordinal = chargerStatus.state.ordinal();
        if (ordinal != 0 && ordinal != 2) {
            // INVISIBLE rather than GONE keeps the layout space, so the rest of the panel does not
            // move.
            subtitleContainer.setVisibility(View.INVISIBLE);
            setCarLabelVisibility(View.INVISIBLE);
            return;
        }
        subtitleContainer.setVisibility(View.VISIBLE);
        setCarLabelVisibility(View.VISIBLE);
    }

    private void setCarLabelVisibility(int visibility) {
        carLabelView.setVisibility(visibility);
        // The car container is found inside the car panel's root view, so carPanel must already be
        // created.
        carPanel.rootView.findViewById(R.id.car_container).setVisibility(visibility);
    }

    /**
     * Default counter; onFinishInflate replaces it with the saved one.
     */
    public DisplayCounter displayCounter = DisplayCounter.ADDED_RANGE;

    /**
     * Returns null when the connection, device info or state is missing or the energy is NaN.
     * MILES multiplies by the max charge rate, scales through the unit system and truncates to an
     * int. PCT divides by max(value, efficiency), which caps the result at 100: value 30 with
     * efficiency 60 gives 50, value 80 gives 100. As a side effect it sets the description text.
     */
    public CharSequence formatValue() {
        final DisplayCounter whichHack = displayCounter;
        Double number;
        DeviceInfo info;
        ChargerStatus state;
        double value;
        if (drasaTra != null && (info = drasaTra.getCharge()) != null && (state = drasaTra.getState()) != null
                && !Double.isNaN(value = state.getEnergy(whichHack.which))) {
            if (whichHack.unit == EnergyUnit.MILES) {
                value = UnitSystem.load(getContext().getApplicationContext()).scaleDouble(info.getMaxChargeRate() * value).intValue();
            } else if (whichHack.unit == EnergyUnit.PCT) {
                value = value / Math.max(value, info.getEfficiency()) * 100d;
            }
            number = value;
        } else {
            number = null;
        }
        if (number == null) {
            return null;
        }
        String formatted = displayCounter.unit.format(number.doubleValue());
        String title = formatTitle(number);
        // Energy under 0.1 kWh is shown as whole Wh, to match formatTitle: 0.042 becomes 42.
        String result = (displayCounter.unit == EnergyUnit.KWH && number < 0.1) ? String.valueOf((int) (number * 1000)) : formatted;
        parameterDescriptionView.setText(title);
        return result;
    }

    public String formatTitle(double number) {
        if (displayCounter.unit == EnergyUnit.KWH && number < 0.1) {
            if (displayCounter.which == ChargerStatus.EnergyMetric.ADDED) {
                return "Wh charged";
            } else {
                return "Wh stored";
            }
        }

        String title = displayCounter.title;
        // Every occurrence of "mi" in the title is replaced with the unit system's length unit for
        // this number.
        if (title.contains("mi")) {
            title =
                    title.replaceAll("mi", UnitSystem.load(getContext().getApplicationContext()).getLengthUnit(number));
        }
        return title;
    }

    public static void cycleDisplayCounter(StatusPage statusPage) {
        // Wraps around to the first counter: from TOTAL_SOC, index 4, (4 + 1) % 5 gives 0,
        // ADDED_RANGE.
        int index = (statusPage.displayCounter.index() + 1) % DisplayCounter.values().length;
        statusPage.setDisplayCounter(DisplayCounter.values()[index]);
    }

    /**
     * Choosing the current counter does nothing; otherwise the subtitle is redrawn and the name
     * saved, so onFinishInflate can restore it.
     */
    private void setDisplayCounter(DisplayCounter displayCounter) {
        if (this.displayCounter == displayCounter) {
            return;
        }
        this.displayCounter = displayCounter;
        subtitleView.setText(formatValue());
        BaseApplication2.getSettings().putPreference("display.counter", this.displayCounter.name());
    }

    /**
     * Declaration order is the cycle order. The strings are read from the application when the
     * enum is first used, so they keep the language in effect at that moment.
     */
    public enum DisplayCounter {
        ADDED_RANGE(R.string.added_range_title, R.string.added_range_format, EnergyUnit.MILES, ChargerStatus.EnergyMetric.ADDED),
        ADDED_ENERGY(R.string.added_energy, R.string.added_energy_format, EnergyUnit.KWH, ChargerStatus.EnergyMetric.ADDED),
        TOTAL_RANGE(R.string.stored_range_title, R.string.stored_range_format, EnergyUnit.MILES, ChargerStatus.EnergyMetric.TOTAL),
        TOTAL_ENERGY(R.string.stored_energy_title, R.string.stored_energy_format, EnergyUnit.KWH, ChargerStatus.EnergyMetric.TOTAL),
        TOTAL_SOC(R.string.stored_soc, R.string.stored_soc_format, EnergyUnit.PCT, ChargerStatus.EnergyMetric.TOTAL);

        public final String title;
        public final String format;
        public final EnergyUnit unit;
        public final ChargerStatus.EnergyMetric which;

        private DisplayCounter(int title, int format, EnergyUnit unit, ChargerStatus.EnergyMetric which) {

            this(
                    BaseApplication.instance.getString(title),
                    BaseApplication.instance.getString(format),
                    unit, which
            );
        }

        private DisplayCounter(String title, String format, EnergyUnit unit, ChargerStatus.EnergyMetric which) {

            this.title = title;
            this.format = format;
            this.unit = unit;
            this.which = which;
        }

        public static CharSequence[] titles() {

            DisplayCounter[] values = DisplayCounter.values();
            CharSequence[] ret = new CharSequence[values.length];

            // Titles are listed in declaration order, so position i matches index() of the same
            // constant.
            for (int i = 0; i < ret.length; ++i) ret[i] = values[i].title;

            return ret;
        }

        public int index() {

            // Linear search that yields the same position as ordinal().
            DisplayCounter[] values = DisplayCounter.values();
            for (int i = 0; i < values.length; ++i)
                if (values[i] == this)
                    return i;

            return -1;
        }
    }
}
