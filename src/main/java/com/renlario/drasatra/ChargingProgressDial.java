/*
 * Draws a circular charge dial: a ring of steps + 1 notches runs clockwise from minAngle to
 * maxAngle, each notch tinted by the handle range it falls in, with the start and target knobs and
 * their value labels on top. Handle positions are fractions of maxEnergy; Handle.setPosition
 * clamps them against each other and calls onHandleChanged, which refreshes the popup, state label
 * and summary. A touch on the ring picks a handle within two steps and drags it by fraction
 * deltas. On release the handle is either restored or passed to the ControlPage, with a
 * confirmation dialog for the target. Clicking a label cycles the display mode, which
 * refreshDisplay shows and saves; while charging, refreshBlink alternates the blink phase.
 */
package com.renlario.drasatra;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import app.core.BaseApplication;
import app.core.ChargingDialRunnable;
import app.core.DialStateClickListener;
import app.core.ControlPageStateRestoreListener;
import app.core.ControlPageConfirmListener;
import app.device.add.UnitSystem;
import app.core.EnergyUnit;
import app.imagepicker.AutoFitTextView;
import app.imagepicker.BitmapBoundsFinder;
import app.imagepicker.SquareLayout;
import app.imagepicker.AlertDialogBuilder;
import app.imagepicker.ToolTipPopup;

import com.renlario.juicenetenterprise.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Child label positions come from colored regions of the charge_dial_map bitmap, and the ring
 * geometry is read from the inherited lastBounds; handle, state and image changes end in
 * refreshBlink, which repaints.
 */
public class ChargingProgressDial extends SquareLayout {
    /*
     * Settings.
     */
    public boolean dragMoved;
    /**
     * Number of intervals on the ring; draw paints steps + 1 notches (0..steps inclusive) and each
     * handle's step is round(position * steps), so at 100 one step is one percent.
     */
    public int steps = 100;
    /**
     * Energy in kWh at fraction 1.0; formatFraction multiplies by it and Handle.setEnergy divides
     * by it, so changing it changes the shown values while handle fractions stay put.
     */
    public double maxEnergy = 85.0;
    /**
     * Range mode shows fraction * maxEnergy * this, e.g. 0.5 * 85 * 2.718 ≈ 115.5.
     */
    public double milesPerKWh = 2.718281828459045;
    /**
     * Compass angles (0 up, 90 right) of step 0 and of the last step. With 210 and 150 the ring
     * wraps through the top: angleForStep sweeps 300 degrees clockwise and leaves 150..210 at the
     * bottom as a gap.
     */
    public float minAngle = 210.0f;
    public float maxAngle = 150.0f;
    /**
     * A touch-down closer to the center than this share of the radius goes to super, leaving the
     * inner text area alone.
     */
    public float innerRadiusRatio = 0.6f;

    /**
     * Target label color: the first constant when the target is within 0.01 of full, matching
     * TargetHandle's full-charge images, otherwise the second.
     */
    private int getTargetColor(){
        if(1.0f - this.targetHandle.position < 0.01f){
            return 0xFF461E7D;
        }
        else {
            return 0xFF888888;
        }
    }

    /**
     * Carries no methods; onTouchEvent casts a non-null listener to
     * ControlPage.ControlPageListener, so any other implementation passed to setListener throws
     * ClassCastException on touch.
     */
    public interface Listener {
    }
    /**
     * Each mode pairs a format string, which updateStateLabel fills with an added or current word,
     * with the unit used by formatValue and getUnitLabel. The strings are read through
     * BaseApplication.instance when the enum is first loaded, so that instance must exist by then.
     */
    public enum DisplayMode {
        RANGE(BaseApplication.instance.getResources().getString(R.string.dial_range_format), EnergyUnit.MILES),
        ENERGY(BaseApplication.instance.getResources().getString(R.string.dial_energy_format), EnergyUnit.KWH),
        SOC(BaseApplication.instance.getResources().getString(R.string.dial_pct_format), EnergyUnit.PCT);

        private final String name;
        private final EnergyUnit unit;

        DisplayMode(String name, EnergyUnit unit) {
            this.name = name;
            this.unit = unit;
        }

        public EnergyUnit getUnit() {
            return unit;
        }

        /**
         * Click order used by clickListener: RANGE, ENERGY, SOC, then back to RANGE.
         */
        public DisplayMode next() {
            if (this == RANGE) { return ENERGY; }
            else if (this == ENERGY) { return SOC; }
            else if (this == SOC) { return RANGE; }
            else return null;
        }

        /**
         * Only ENERGY passes an extra third argument of 1 to the unit formatter; the other modes
         * use the two-argument form with the same places.
         */
        public String formatValue(double kwh, int places) {
            if (this == ENERGY) {
                return unit.format(kwh, places, 1);
            }
            return unit.format(kwh, places);
        }

        /**
         * ENERGY is formatted with 0 places here, the others with the unit's default overload;
         * formatFraction uses this variant.
         */
        public String formatValue(double kwh) {
            if (this == ENERGY) {
                return unit.format(kwh, 0);
            }
            return unit.format(kwh);
        }
    }

    /**
     * State names shown in stateView come from string resources, loaded the same way as
     * DisplayMode's on first use of the enum.
     */
    public enum ChargeState {
        PLUGGED_IN(BaseApplication.instance.getResources().getString(R.string.dial_state_plugged)),
        CHARGING(BaseApplication.instance.getResources().getString(R.string.dial_state_charging)),
        STANDBY(BaseApplication.instance.getResources().getString(R.string.state_stanby));

        private final String name;

        ChargeState(String name) {
            this.name = name;
        }

        /**
         * Toggles between PLUGGED_IN and CHARGING: PLUGGED_IN gives CHARGING, and every other
         * input, including STANDBY and null, gives PLUGGED_IN.
         */
        public static ChargeState next(ChargeState state) {
            if (state == PLUGGED_IN) {
                return CHARGING;
            }
            return PLUGGED_IN;
        }
    }

    /**
     * Set by refreshDisplay from the loaded UnitSystem's long name whenever range mode is shown;
     * null before that.
     */
    public String rangeUnitName;
    public static final int NO_FLAG = 0;

    /*
     * State.
     */
    public ChargeState state;

    /*
     * Rendering.
     */

    /** Frame around the main dial. */
    public Drawable frameDrawable;
    /**
     * Notch image for steps not covered by any handle range.
     */
    public Drawable defaultDrawable;
    /**
     * Overlay drawn on the charging notch while blinkPhase is 1.
     */
    public Drawable chargingDrawable;
    /**
     * Padding read from frameDrawable; draw shrinks dialBounds by it so notches sit inside the
     * frame. Null when there is no frame.
     */
    public Rect framePadding;

    /** Blink phase while charging: 0 or 1. */
    public long blinkPhase = 0;

    /**
     * Labels placed by DialTextView from the map bitmap: addedLabel gets the mode's format text,
     * stateView the state name, unitView the unit name, valueView the full-scale value and
     * summaryView the start-plus-added amount.
     */
    public DialTextView addedLabel;
    public DialTextView stateView;
    public DialTextView unitView;
    public DialTextView valueView;
    public DialTextView summaryView;
    /**
     * setState keeps this non-null while the state is CHARGING and null otherwise, creating it on
     * entry and removing its callbacks on exit.
     */
    public Runnable chargingRunnable;

    /** Finds label bounds by color in the dial map. */
    public BitmapBoundsFinder drawableFactory;

    /**
     * Drawable whose size valueBounds was last computed for; draw clears it each frame so the
     * first notch is sized against the current dialBounds.
     */
    public Drawable lastDrawable;
    /**
     * Recomputed by drawRotated whenever it is handed a drawable other than lastDrawable.
     */
    public Rect valueBounds = new Rect(); // Center of X axis, bottom of Y axis.

    /**
     * Dial area for the current frame: lastBounds minus a 6% inset and the frame padding; also the
     * base for ring labels and the min-charge arc.
     */
    public Rect dialBounds = new Rect();
    /**
     * Tooltip that follows the finger during a drag; created by showPopupAt and dismissed and
     * cleared on ACTION_UP or ACTION_CANCEL.
     */
    public ToolTipPopup trackingPopup;
    /**
     * Dismisses the tooltip the same way the touch-up path does; the null check turns a second run
     * into a no-op. showPopupAt drops pending posts of it when it builds a new popup.
     */
    public Runnable hidePopupRunnable = new Runnable() {
        public void run() {
            if(trackingPopup != null) {
                trackingPopup.popup.dismiss();
                trackingPopup = null;
            }
        };
    };
    /**
     * Null until the constructor's setDisplayAs(RANGE); formatFraction, getUnitLabel and
     * updateStateLabel all read it.
     */
    public DisplayMode displayAs;
    /**
     * When non-null, refreshDisplay stores the mode as JSON in the default shared preferences
     * under this key.
     */
    public String prefKey;

    /** Cycles the dial through its display modes. */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Routed through setDisplayAs so the labels and the stored preference refresh.
            setDisplayAs(displayAs.next());
        }
    };

    /*
     * Listener
     */
    public Listener listener;
    /**
     * Handle under the finger between ACTION_DOWN and ACTION_UP or ACTION_CANCEL, otherwise null;
     * isMovable and setPosition use it to route outside updates into pendingPosition.
     */
    public Handle draggedHandle;
    /**
     * Handle whose knob is drawn on top; in this class it is chosen lazily by updateActiveHandle
     * and, once set, replaced only by a dragged handle.
     */
    public Handle activeHandle;
    /**
     * startHandle marks the current charge and addedHandle the amount added above it, both as
     * fractions; their sum is the summary value and the charging notch.
     */
    public Handle startHandle = new Handle("Start");
    public Handle addedHandle = new Handle("Added");
    /**
     * Upper limit; its own subclass swaps in blink and full-charge images.
     */
    public Handle targetHandle = new TargetHandle("Target");
    /**
     * Shown as its own notch, and with an arc and label when its position is nonzero.
     */
    public Handle minChargeHandle = new Handle("Min Charge");


    /**
     * Fraction at the previous touch event; moves apply the difference from it, so a drag shifts
     * the handle relatively instead of snapping it to the finger.
     */
    public float lastTouchFraction;

    /**
     * Order matters here: the map bitmap must be loaded before any label is built, every label
     * must exist before setDisplayAs triggers refreshDisplay, and drawableFactory is released
     * afterwards, so addLabel only works during construction.
     */
    public ChargingProgressDial(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Paint();

        setWillNotDraw(false);

        drawableFactory = new BitmapBoundsFinder();
        drawableFactory.loadBitmap(getResources(), R.drawable.charge_dial_map);

        // The summary label fills the map region of this color, top-aligned and centered
        // horizontally, with its own font and background.
        DialTextView summaryLabel = new DialTextView(drawableFactory.findBounds(0xFF007F00),
                Gravity.CENTER_HORIZONTAL, Gravity.TOP, "PTS55F.ttf", false);
        summaryLabel.setBackground(getContext().getResources().getDrawable(R.drawable.quoted_bg));
        addView(summaryLabel);
        summaryLabel.setTextColor(0xFF461E7D);
        summaryLabel.setAllCaps(true);
        summaryLabel.setText("");
        summaryView = summaryLabel;

        // Each label takes the map region marked with its color.
        addedLabel = addLabel(Color.GREEN, Gravity.CENTER_HORIZONTAL, 0xFF461E7D);
        stateView = addLabel(0xFF7F0000, Gravity.CENTER_HORIZONTAL, 0xFF461E7D);
        unitView = addLabel(Color.RED, Gravity.CENTER_HORIZONTAL, 0xFF461E7D);

        unitView.setAllCaps(false);
        int textColor = Color.parseColor("#4A4A4A");
        // The value label uses ScaledLayoutParams and bottom-left gravity, unlike the other
        // labels.
        DialTextView labelValue = new DialTextView(drawableFactory.findBounds(Color.BLUE),
                Gravity.LEFT, Gravity.BOTTOM, null, true);
        addView(labelValue);
        labelValue.setTextColor(textColor);
        valueView = labelValue;
        valueView.setAllCaps(false);

        // Tapping any of these three labels cycles the display mode.
        summaryView.setOnClickListener(clickListener);
        addedLabel.setOnClickListener(clickListener);
        unitView.setOnClickListener(clickListener);
        // Frees the bounds finder; a later addLabel call would throw NullPointerException.
        drawableFactory = null;

        /*
         * Values in the dial
         */
        textRenderer.paint = new TextPaint(valueView.getPaint());
        // Font for the ring labels drawn by TextRenderer, whose paint starts as a copy of the
        // value label's paint.
        Typeface hTypeface = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/Avenir-Medium.ttf");
        textRenderer.paint.setColor(0xFF667380);
        textRenderer.paint.setTypeface(hTypeface);

        // 19 dp converted to pixels for the current density, e.g. 57 px at a density of 3.
        int displayWH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 19, getResources().getDisplayMetrics());
        textRenderer.paint.setTextSize(displayWH);
        // displayAs is still null at this point, so this runs refreshDisplay and fills the labels.
        setDisplayAs(DisplayMode.RANGE);


        /*
         * Dial images and handles.
         */
        Drawable newFramePadding = loadDrawable(R.drawable.charge_dial_frame);
        // Keeping the frame's padding lets draw inset the notches by it; each image change
        // repaints through refreshBlink.
        if (frameDrawable != newFramePadding) {
            frameDrawable = newFramePadding;
            if (newFramePadding != null) {
                framePadding = new Rect();
                newFramePadding.getPadding(framePadding);
            } else {
                framePadding = null;
            }
            refreshBlink();
        }

        newFramePadding = loadDrawable(R.drawable.charge_dial_default);
        if (defaultDrawable != newFramePadding) {
            defaultDrawable = newFramePadding;
            refreshBlink();
        }

        newFramePadding = loadDrawable(R.drawable.charge_dial_charging);
        {
            if (chargingDrawable != newFramePadding) {
                chargingDrawable = newFramePadding;
                refreshBlink();

            }
        }
        // Slots: 0 is the notch in the handle's range, 1 the notch while the handle is movable, 2
        // the knob at the handle's own angle. Handle.getDrawable falls back to slot 0 for an empty
        // slot, as with targetHandle's slot 1.
        startHandle.setDrawable(0, R.drawable.charge_dial_start).setDrawable(2, R.drawable.charge_dial_start_handle).setDrawable(1, R.drawable.charge_dial_ready_changing);
        addedHandle.setDrawable(0, R.drawable.charge_dial_added).setDrawable(1, R.drawable.charge_dial_ready_changing);
       targetHandle.setDrawable(0, R.drawable.charge_dial_finish_g).setDrawable(2, R.drawable.charge_dial_finish_handle_gray);
       minChargeHandle.setDrawable(0, R.drawable.minimal_charge_handle).setDrawable(2, R.drawable.minimal_charge_handle);

        // Layout-editor preview with sample positions, state and state click handling.
        if (isInEditMode()) {
            startHandle.setPosition(0.3f, false);
            addedHandle.setPosition(0.1f, false);
            targetHandle.setPosition(1, false);
            minChargeHandle.setPosition(0.7f, false);
            setState(ChargeState.PLUGGED_IN);
            stateView.setOnClickListener(new DialStateClickListener(this));
        }
    }

    /**
     * Overrides the image choice for notches and knob: while blinkPhase is 1, which happens only
     * while charging, notches show the must-be-charged image, and when the target is within 0.01
     * of full the notches and knob use gray images. Each extra image is loaded on first need and
     * kept.
     */
    public class TargetHandle extends Handle {
        public Drawable mustChargeDrawable;
        public Drawable finishGrayDrawable;
        public Drawable finishHandleDrawable;

        public TargetHandle(String label) {
            super(label);
        }

        @Override
        public Drawable getDrawable(int state) {
            if ((state == 0 || state == 1) && blinkPhase == 1) {
                if (mustChargeDrawable == null) {
                    mustChargeDrawable = loadDrawable(R.drawable.charge_dial_must_be_charged);
                }
                return mustChargeDrawable;
            }
            else
            if(1.0f - targetHandle.position < 0.01f &&
                    (state == 0 || state == 1)){
                if(finishGrayDrawable == null){
                    finishGrayDrawable = loadDrawable(R.drawable.charge_dial_finish_gray);
                }
                return finishGrayDrawable;
            }
            else
            if(1.0f - targetHandle.position < 0.01f &&
                    state == 2){
                if(finishHandleDrawable == null){
                    finishHandleDrawable = loadDrawable(R.drawable.charge_dial_finish_handle_gray);
                }
                return finishHandleDrawable;
            }
            else {
                return super.getDrawable(state);
            }
        }
    }

    /**
     * Label placed inside the dial by a rectangle from the map bitmap; only the horizontal bits of
     * hGravity are kept and combined with vGravity, and the font loads only outside the layout
     * editor.
     */
    public class DialTextView extends AutoFitTextView {
        /**
         * Set up the text view with the given drawable bounds.
         */

        public DialTextView(RectF rect, int hGravity, int vGravity, String fontPath, boolean useHandleLayout) {
            super (ChargingProgressDial.this.getContext());
            setGravity(vGravity | (hGravity & Gravity.HORIZONTAL_GRAVITY_MASK));
            if (fontPath != null) {
                if (!isInEditMode()) {
                    setTypeface(AutoFitTextView.loadTypeface(getContext(), fontPath));
                }
            }
            if (!useHandleLayout) {
                setLayoutParams(new SquareLayout.SquareLayoutParams());
            } else {
                setLayoutParams(ChargingProgressDial.this.new ScaledLayoutParams());
            }
            SquareLayout.setLayoutRect(this, rect);
        }

        /**
         * Reports no horizontal scrolling, so parents never treat the label as a scrollable child.
         */
        @Override public boolean canScrollHorizontally(int direction) {
            return false;
        }
    }

    /**
     * Builds a top-aligned, all-caps, initially empty label in the map region of the given color;
     * depends on drawableFactory, which the constructor sets to null.
     */
    public final DialTextView addLabel(int color, int gravity, int textColor){
        DialTextView label = new DialTextView(drawableFactory.findBounds(color),
                gravity, Gravity.TOP, null, false);
        addView(label);
        label.setTextColor(textColor);
        label.setAllCaps(true);
        label.setText("");
        return label;
    }

    /** Angle is in compass-style, where zero is up, in range [0, 360). */
    public final float touchAngle(MotionEvent e) {
        // Uses the vector from the touch to the center, whose atan2 angle is 90 degrees when the
        // touch is straight above, then turns it into a compass angle: above gives 0, right 90,
        // below 180, left 270.
        float eventX = e.getX();
        float eventY = e.getY();
        double dx = lastBounds.centerX()-eventX;
        double dy = lastBounds.centerY()-eventY;
        double angle = Math.atan2(dy, dx);
        double tau = 2 * Math.PI;

        // atan2 returns (-π, π]; negatives and zero are raised by a full turn so the degrees fall
        // in (0, 360].
        if (angle>0) {
            angle = 360 * angle / tau;
        } else {
            angle = 360 * (angle + tau) / tau;
        }

        // E.g. a touch to the right: atan2(0, -r) is π, 180 degrees, and (180 + 270) % 360 is 90.
        double stdZero = (angle + 270) % 360;

        return (float) stdZero;
    }

    /**
     * Calculate angle for a step. Zero is at top, 90 is at right etc.
     */
    public final float angleForStep(int step){
        // Adds 360 to the span when maxAngle is below minAngle so the sweep runs clockwise through
        // the top. With 210, 150 and 100 steps: step 0 gives 210, step 50 gives 360 (kept as is,
        // same direction as 0), step 100 gives 510 - 360 = 150.
        float angle = minAngle + ((maxAngle - minAngle +
                (maxAngle - minAngle < 0 ? 360 : 0)) * (float)step /(float)steps);
        if(angle > 360) {
            angle -=  360;
        }
        return angle;
    }

    /** Convert ring angle to fraction in [0,1]. */
    public final float angleToFraction(float angle, boolean mayBeOutOfBounds) {
        // Measures how far a compass angle lies along the clockwise sweep from minAngle to
        // maxAngle. With mayBeOutOfBounds, angles in the gap return -1; otherwise they clamp to
        // the nearer end.
        float start, end, result;
        // Non-wrapping ring: plain clamp and linear scale.
        if (minAngle < maxAngle) {
            if (mayBeOutOfBounds && (angle < minAngle || angle > maxAngle)) {
                return -1;
            }
            if (angle > maxAngle) {
                angle = maxAngle;
            } else if (angle < minAngle) {
                angle = minAngle;
            }
            result = angle - minAngle;
            end = maxAngle - minAngle;
        } else {
            // May be between min and max danger zone.
            // Pick the closest of min and max.
            if (angle < minAngle && angle > maxAngle) {
                if (mayBeOutOfBounds) {
                    return -1;
                }
                // Ties in the gap go to maxAngle: with 210 and 150, an angle of 180 is 30 from
                // each end and becomes 150, fraction 1.
                if (minAngle - angle < angle - maxAngle) {
                    angle = minAngle;
                } else {
                    angle = maxAngle;
                }

            }
            // Angles past the top are below minAngle, so a turn is added: 0 gives -210 + 360 = 150
            // over an end of 300, fraction 0.5; 90 gives 0.8.
            result = angle - minAngle;
            if (!(angle >= minAngle)) {
                result += 360;
            }
            end = maxAngle - minAngle + 360;
        }
        return result / end;
    }

    /**
     * Children show their pressed state at once, as this view does not scroll.
     */
    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }


    /**
     * Shared scratch state for ring labels; draw resets textBounds to dialBounds before each
     * drawLabel call because drawLabel overwrites it with the text's measured bounds.
     */
    public TextRenderer textRenderer = new TextRenderer();

    public static class TextRenderer {
        public TextPaint paint = new TextPaint();
        public Point offset = new Point();
        /** Location and size in dial coordinates. */
        public Rect textBounds = new Rect();

        /**
         * @param angle where zero is up.
         * @param distance [0,1]. Center is zero.
         */
        public static void drawLabel(TextRenderer r, Canvas canvas, String text, float angle, float distance) {
            // Position along radial line.
            double rot = Math.toRadians((270.0 + angle) % 360.0);
            // Distance is a share of half the dial width, so 0.695 puts the label just under 70%
            // of the way from center to edge.
            double d = r.textBounds.width() / 2.0 * distance;

            // The compass angle plus 270 is the screen angle with y pointing down, so angle 0
            // gives cos 0 and sin -1 and places the point straight above the center.
            r.offset.x = r.textBounds.centerX() + (int)(Math.cos(rot) * d);
            r.offset.y = r.textBounds.centerY() + (int)(Math.sin(rot) * d);

            // Centered text.
            double rotHoriz = Math.toRadians(angle);
            double rotHorizSin = Math.sin(rotHoriz);
            double rotHorizCos = Math.cos(rotHoriz);
            r.paint.setTextAlign(Paint.Align.CENTER);

            // From here textBounds holds the text's own bounds, not the dial's.
            r.paint.getTextBounds(text, 0, text.length(), r.textBounds);
            // Shifts the centered text by its horizontal center scaled by sin(angle), and by its
            // vertical center plus that again scaled by cos(angle), so labels near the top and
            // bottom move by different amounts than those at the sides.
            r.offset.x -= r.textBounds.exactCenterX() * rotHorizSin;
            r.offset.y -= r.textBounds.exactCenterY();
            r.offset.y -= r.textBounds.exactCenterY() * rotHorizCos;

           canvas.drawText(text, r.offset.x, r.offset.y, r.paint);
        }
    }

    /**
     * Whichever of start and target is not active; when the added handle is active this returns
     * the target.
     */
    public final Handle getOtherHandle() {
        if (activeHandle == null) {
            updateActiveHandle();
        }
        if (activeHandle == targetHandle) {
            return startHandle;
        }
            return targetHandle;

    }

    public Handle getActiveHandle() {
        if (activeHandle == null) {
          updateActiveHandle();
        }
        return activeHandle;

    }

    /** Updates the active handle without updating the render. */
    public final void updateActiveHandle() {
        // A dragged handle always becomes active; otherwise an existing choice is kept. The first
        // pick is the target if it sits below half, else start, e.g. a target at 1.0 gives start.
        if (draggedHandle != null) {
            activeHandle = draggedHandle;
        } else if (activeHandle == null) {
            if (targetHandle.position < 0.5f) {
                activeHandle = targetHandle;
            } else {
                activeHandle = startHandle;
            }
        }
    }
    /**
     * Turns a 0..1 fraction into display text: SOC times 100, ENERGY times maxEnergy, RANGE times
     * maxEnergy times milesPerKWh; e.g. 0.2 with 85 kWh gives 20, 17 or about 46.2 before unit
     * formatting.
     */
    public final String formatFraction(double fraction) {
        switch (displayAs) {
            case SOC:
                return displayAs.formatValue(fraction * 100.0);
            case RANGE:
                return displayAs.formatValue(fraction * (maxEnergy * milesPerKWh));

            case ENERGY:
                return displayAs.formatValue(fraction * maxEnergy);
        }
        return null;

    }
    /**
     * Percent mode shows "%"; range mode asks the stored UnitSystem, taking its short name when
     * metric and otherwise the length unit it picks for the given value, in lower case; energy
     * uses the unit's display name.
     */
    public final String getUnitLabel(double valueKWH) {
        String unitLabel= (displayAs.unit.displayName());
        if (displayAs.unit == EnergyUnit.PCT){
            unitLabel = "%";
        }
        else
        if (displayAs.unit == EnergyUnit.MILES){
            unitLabel =  (UnitSystem.load(getContext().getApplicationContext()) == UnitSystem.METRIC
                    ? UnitSystem.load(getContext().getApplicationContext()).shortName :
                    UnitSystem.load(getContext().getApplicationContext()).getLengthUnit(valueKWH)).toLowerCase();
        }
        return unitLabel;
    }

    // Renders the current values.
    @Override
    public void draw(Canvas canvas) {
        // Children are drawn by super.draw, so the ring, knobs and labels below are painted over
        // them.
        super.draw(canvas);
        // The inset is 6% of the height: half of it is trimmed from each side and all of it from
        // the bottom; e.g. a height of 500 px takes 15 px off left and right and 30 px off the
        // bottom.
        int inset = (int) (lastBounds.height() * 0.06f);
        dialBounds.set(new Rect(lastBounds.left + inset / 2, lastBounds.top,
                lastBounds.right - inset / 2, lastBounds.bottom - inset));
        // Makes drawRotated size the first image against this frame's dialBounds.
        lastDrawable = null;
        if (frameDrawable != null) {
            frameDrawable.setBounds(dialBounds);
            frameDrawable.draw(canvas);
            if (framePadding != null) {
                dialBounds.left += framePadding.left;
                dialBounds.top += framePadding.top;
                dialBounds.right -= framePadding.right;
                dialBounds.bottom -= framePadding.bottom;
            }
        }

        // The notch at start plus added, capped at steps, blinks while charging; -1 matches no
        // step otherwise.
        int chargingSegment = ((getState() == ChargeState.CHARGING)
                 ? Math.min(steps, startHandle.step + addedHandle.step) : -1);
        for (int i = 0; i <= steps; i++) {
            float angle = angleForStep(i);
            // Selected the handle if it is associated.
            Handle handleHere = null;
            // Notch owner: the min-charge handle at exactly its step wins, then steps up to start
            // (when start is above 0), up to start plus added, and up to target; later steps get
            // the default image. E.g. start 30, added 10, target 80: 0-30 start, 31-40 added,
            // 41-80 target, 81-100 default.
            if(minChargeHandle.enabled && i == minChargeHandle.step){
                handleHere = minChargeHandle;
            }
            else
           if (i <= startHandle.step && startHandle.step > 0) {
               handleHere = startHandle;
            } else if (i <= startHandle.step + addedHandle.step) {
                handleHere = addedHandle;
            } else if (i <= targetHandle.step) {
                handleHere = targetHandle;
            }

            Drawable d;
            // Slot 1 is used while the owner is movable, meaning dragged, or start while added is
            // dragged; slot 0 otherwise.
            if (handleHere == null) {
                d = defaultDrawable;
            } else {
                // One of the handles are here.
                d = handleHere.getDrawable(handleHere.isMovable() ? 1 : 0);
            }
            drawRotated(canvas, d, angle);

            if (i == chargingSegment && blinkPhase == 1) {
                drawRotated(canvas, chargingDrawable, angle);
            }
        }

            // Settles the active handle before the knobs and labels read it.
            updateActiveHandle();

        float otherAngle = angleForStep(getOtherHandle().step);
        float activeAngle = angleForStep(getActiveHandle().step);
        // Knobs at the same angle are spread 3 degrees apart, target forward and start back, so
        // both stay visible; an active added handle is left where it is.
        if (otherAngle == activeAngle) {

           if(getActiveHandle() == targetHandle){
                activeAngle += 3.0f;
            }
               if(getActiveHandle() == startHandle){
                activeAngle -= 3.0f;
            }

        }


            // The other knob is drawn first so the active knob is painted over it.
            drawRotated(canvas, getOtherHandle().getDrawable(2), otherAngle);

            // Put this handle on top.
            drawRotated(canvas,  getActiveHandle().getDrawable(2),   activeAngle);

        // Determine if labels will collide.
        float minLabelDistance = 0;
        // After this swap activeAngle holds the start knob's angle and otherAngle the target's
        // whenever start or target is active, so the label code below treats them as start and
        // target.
        if(getActiveHandle() == targetHandle){
            float swp = activeAngle;
            activeAngle = otherAngle;
            otherAngle = swp;
        }

        // Minimum label gap in degrees depends on where the angle sits: 7 within 23 degrees of the
        // sides (90 or 270), 15 within 23 of the top or bottom (0 or 180), 11 elsewhere.
        float startToShow = getActiveHandle() == targetHandle ? activeAngle : otherAngle;
        if ((startToShow > 67 && startToShow < 113) || (startToShow > 247 && startToShow < 293)) {
            minLabelDistance = 7;
        }
        else if (startToShow > 337 || startToShow < 23 ||
                (startToShow > 157 && startToShow < 203)) {
            minLabelDistance = 15;
        }
        else {
            minLabelDistance = 11;
        }
        // Move the labels apart to avoid collision.
        if (getActiveHandle() != null) {
            // When the target label has wrapped past 0 while start is above 180, a turn is added
            // so the gap is measured along the ring: start 350 and target 5 give 365 - 350 = 15.
            float pushedUp = otherAngle < 180 && activeAngle > 180 ? 360 + otherAngle : otherAngle;
            if (pushedUp - activeAngle < minLabelDistance) {
                // When they are too close, the active handle's label is moved away and the other
                // label stays put.
                if (getActiveHandle() == targetHandle) {
                    otherAngle = activeAngle + minLabelDistance;
                }
                if (getActiveHandle() == startHandle){
                    activeAngle = otherAngle - minLabelDistance;
                    }
                }
            }

        // A min-charge position of exactly 0 hides its label and arc.
        if(minChargeHandle.position != 0) {
            textRenderer.textBounds = new Rect(dialBounds);
            textRenderer.paint.setColor(this.getContext().getResources().getColor((R.color.dark_violet)));
            TextRenderer.drawLabel(textRenderer, canvas, formatFraction(minChargeHandle.position),
                    angleForStep(minChargeHandle.step), 0.695f);
            Paint dashedPaint = new Paint();
            dashedPaint.setColor(this.getContext().getResources().getColor((R.color.dark_violet)));
            dashedPaint.setStrokeWidth(this.getContext().getResources().
                    getDimensionPixelSize(R.dimen.minimal_charge_line_widht));
            dashedPaint.setStyle(Paint.Style.STROKE);
            // Canvas arcs start at 3 o'clock, so compass angles are turned back 90 degrees: 210
            // becomes 120. Each end is widened by half a degree.
            float arcStart = angleForStep(0);
            arcStart = arcStart < 90 ? arcStart + 270 : arcStart - 90 ;
            arcStart -= 0.5f;

            // E.g. step 30 with the default angles gives 300 + 0.5 = 300.5, which becomes 210.5, a
            // sweep of 91 degrees from 119.5; a negative sweep is wrapped by adding 360.
            float arcEnd = angleForStep(minChargeHandle.step);
            arcEnd += 0.5f;
            arcEnd = arcEnd < 90 ? arcEnd + 270 : arcEnd - 90 ;
            RectF dialBoundsF = new RectF(dialBounds);
            float sweepAngle = (arcEnd - arcStart);
            sweepAngle = sweepAngle < 0? sweepAngle + 360 : sweepAngle;
            canvas.drawArc(dialBoundsF, arcStart, sweepAngle,
                    false, dashedPaint);
        }

        // Start label at activeAngle and target label at otherAngle, following the swap above;
        // textBounds is reset each time because drawLabel overwrites it.
        textRenderer.textBounds = new Rect(dialBounds);
        textRenderer.paint.setColor(0xFF008200);
        TextRenderer.drawLabel(textRenderer, canvas, formatFraction(startHandle.position), activeAngle, 0.695f);
        textRenderer.textBounds = new Rect(dialBounds);
        textRenderer.paint.setColor(getTargetColor());
        TextRenderer.drawLabel(textRenderer, canvas, formatFraction(targetHandle.position), otherAngle, 0.695f);
    }

   // Save last drawable to avoid repeated lookups.
    public final void drawRotated(Canvas canvas, Drawable d, float angle) {
        // Draws d scaled to half the dial height and rotated about the dial center by angle; a
        // null image is skipped.
        if (d == null)
            return;
        int state = canvas.save();
        // Sizes are cached per drawable: only a change of drawable, or the per-frame reset in
        // draw, recomputes valueBounds.
        if (lastDrawable != d) {
            if (d instanceof BitmapDrawable) {
                ((BitmapDrawable)d).setAntiAlias(true);
            }
            lastDrawable = d;
            valueBounds.setEmpty();
        }
        if (valueBounds.isEmpty()) {
            // Scale the image to half the dial height.
            int intrinsicW = d.getIntrinsicWidth();
            int intrinsicH = d.getIntrinsicHeight();

            // E.g. a 400 px dial and a 50 x 100 image give factor 2 and 100 x 200 bounds.
            float factor = dialBounds.height() / (2.0f * intrinsicH);
            int desiredW = Math.round(intrinsicW * factor);
            int desiredH = Math.round(intrinsicH * factor);

            // Want valueBounds X range between dialBounds.
            // valueBounds.top and dialBounds.top line up, not centered.
            valueBounds.left = dialBounds.left + (dialBounds.width()-desiredW)/2;
            valueBounds.top = dialBounds.top;
            valueBounds.right = valueBounds.left + desiredW;
            valueBounds.bottom = valueBounds.top + desiredH;
        }
        // The pivot is the image's bottom center, which sits at the dial's vertical middle for
        // half-height images, so the image swings around the dial center; restoreToCount undoes
        // the rotation.
        canvas.rotate(angle, valueBounds.centerX(), valueBounds.bottom);
        d.setBounds(valueBounds);
        d.draw(canvas);
        canvas.restoreToCount(state);
    }

    /**
     * Resource id 0 yields null, which the drawing paths skip.
     */
    public final Drawable loadDrawable(int resId) {
        if (resId == 0) {
            return null;
        }
        else {
            return getResources().getDrawable(resId);
        }
    }

    // Blink every 500ms.
    public void refreshBlink() {
        // Wall-clock phase: each 500 ms window flips it, e.g. 1250 ms gives 2 % 2 = 0 and 1750 ms
        // gives 1. It stays 0 when not charging.
        if(getState() == ChargeState.CHARGING) {
            blinkPhase = (System.currentTimeMillis()/500) % 2;
        } else {
            blinkPhase = 0;
        }
        // Every caller gets a repaint of the dial area through this.
        invalidate(lastBounds);
    }

    /**
     * Updates the unit and value labels for the current mode, saves the mode when prefKey is set,
     * and refreshes the state label, summary and blink.
     */
    public void refreshDisplay() {

        String unitName;
        // Range mode takes the unit name from the stored UnitSystem's long name, upper-cased;
        // energy keeps the unit's own case; percent is upper-cased.
        if (displayAs.unit.displayName().equals(EnergyUnit.MILES.displayName())) {
            setRangeUnitName(UnitSystem.load(getContext().getApplicationContext()).longName);
            unitName = rangeUnitName;
            if (unitName != null) {
                unitName = unitName.toUpperCase();
            }
        }
        else {
            unitName = displayAs.unit.displayName();
            if (displayAs != DisplayMode.ENERGY) {
                unitName = displayAs.unit.displayName().toUpperCase();
            }
        }
        unitView.setText(unitName);

        // Shows the full-scale value with the number at 30 dp and the unit at 15 dp. If the
        // formatted number is not plain numeric text, parseDouble throws NumberFormatException.
        String s = formatFraction(1.0);
        String text = String.format ("%s %s", s, getUnitLabel(Double.parseDouble(s)));
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.setSpan(new AbsoluteSizeSpan(30, true), 0, s.length() , 0);
        ssb.setSpan(new AbsoluteSizeSpan(15, true), s.length(), ssb.length() , 0);
        valueView.setText(ssb);

        if (prefKey != null) {
            JSONObject saved = new JSONObject();
            try {
                // name() here is the enum constant name, e.g. RANGE, not the private format-string
                // field.
                saved.put("displayAs", displayAs.name());
            } catch (JSONException e) {
                // On failure the labels still update, but nothing is saved.
                e.printStackTrace();
                updateStateLabel();
                refreshBlink();
                return;
            }

            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString(prefKey, saved.toString());
            // apply writes the preference asynchronously.
            editor.apply();
        }
        updateStateLabel();
        refreshBlink();
    }

    /*
     * Touch delegate.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A disabled dial behaves like a plain view.
        if (!isEnabled()) {
            return super.onTouchEvent(e);
        }
        boolean consumed = true;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Compute radius to notch assignments.
                double cx = lastBounds.centerX();
                double cy = lastBounds.centerY();
                double tx = e.getX();
                double ty = e.getY();
                double dx = cx - tx;
                double dy = cy - ty;
                // Distance from the center decides whether the touch is on the ring: e.g. a width
                // of 400 gives radius 200 and an inner limit of 120, so only distances 120..200 go
                // on.
                double length = Math.sqrt(dx*dx+dy*dy);
                length = Math.round(length);
                double radius = lastBounds.width() / 2.0;
                // Ignore touch outside of circle.
                if (length > radius) {
                    return super.onTouchEvent(e);
                }
                // Ignore touch INSIDE the innerRadiusRatio (text) circle.
                if (length < radius * innerRadiusRatio) {
                    return super.onTouchEvent(e);
                }

                float touchFraction = angleToFraction(touchAngle(e), false);
                if (touchFraction < 0) {
                    return super.onTouchEvent(e);
                }
                // Maps the fraction to the nearest step; a handle counts as hit within 2 steps on
                // either side. The active handle is checked last, so it wins when both are near.
                int handleHit = Math.round(touchFraction * steps);
                Handle handleTouched = null;
                if (Math.abs(getOtherHandle().step - handleHit) < 3) {
                    handleTouched = getOtherHandle();
                }
                if (Math.abs(getActiveHandle().step - handleHit) < 3) {
                    handleTouched = getActiveHandle();
                }

                if (handleTouched == null) {
                    return super.onTouchEvent(e);
                }
                // With a page listener, only start, added or target of the page's dial may be
                // dragged.
                if (listener != null) {
                    ChargingProgressDial pageDial = ((ControlPage.ControlPageListener) listener).controlPage.dial;
                    if (handleTouched != pageDial.startHandle &&
                            handleTouched != pageDial.addedHandle &&
                            handleTouched != pageDial.targetHandle) {
                        return super.onTouchEvent(e);
                    }
                }
                // Stops parents from taking over the drag.
                requestDisallowInterceptTouchEvent(true);
                // The touched handle becomes draggedHandle; resetPrevious true puts any earlier
                // dragged handle back to its pendingPosition.
                setActiveHandle(handleTouched, true);
                lastTouchFraction = touchFraction;
                dragMoved = false;
                showPopupAt(e);

                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (draggedHandle == null) {
                    return super.onTouchEvent(e);
                }
                float touchFraction = angleToFraction(touchAngle(e), false);

                if (touchFraction < 0) { // Outside of touchable area.
                    consumed = true;
                    break;
                }

                if (!dragMoved) {
                    // The first move must shift at least 0.01, one step at 100 steps, before it
                    // counts as a drag; smaller jitter is swallowed.
                    if (Math.abs(touchFraction - lastTouchFraction) < 0.01) {
                        consumed = true;
                        break;
                    }
                    dragMoved = true;
                }



                // Movement is applied as a difference from the last touch, not as an absolute
                // position.
                float delta = touchFraction - lastTouchFraction;
                if (delta == 0) {
                    consumed = true;
                    break;
                }
                lastTouchFraction = touchFraction;
                // Dragging the added handle moves start, so the added amount rides above it;
                // allowOverflow true skips the pending path and clamps against the other handles.
                Handle handleMoved = draggedHandle == addedHandle ? startHandle : draggedHandle;
                handleMoved.setPosition(handleMoved.position + delta, true);
                showPopupAt(e);
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (draggedHandle == null) {
                    return super.onTouchEvent(e);
                }
                // A tap without movement, or a cancel, restores the dragged handle to where it was
                // when the drag began; a real drag keeps the new position.
                boolean ignoreErr = !dragMoved || e.getActionMasked() == MotionEvent.ACTION_CANCEL;
                // Returns the handle that was being dragged.
                Handle activated = setActiveHandle(null, ignoreErr);
                if (listener != null ) {
                    String confirmStr = formatFraction(targetHandle.position) + " " +
                            getUnitLabel(targetHandle.position);

                        ControlPage cp = ((ControlPage.ControlPageListener)listener).controlPage;
                    // Releasing the target asks for confirmation with the formatted target value
                    // and marks the page as confirming, with the buttons wired to the page's
                    // listeners; any other handle is applied to the page directly.
                    if (activated == cp.dial.targetHandle) {
                        cp.confirming = true;
                        final AlertDialog.Builder alertDialogBuilder = new AlertDialogBuilder(cp.activity);
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder
                                .setMessage(cp.activity.getString(R.string.permanently_set_charging_limit_to_text, confirmStr))
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.ok, new ControlPageConfirmListener(cp, activated))
                                .setNegativeButton(android.R.string.cancel, new ControlPageStateRestoreListener(cp));
                        final AlertDialog alert = alertDialogBuilder.create();
                        alert.show();
                    } else {
                        cp.applyHandle(activated);

}
                }
                // The tooltip is dismissed on every release.
                if(trackingPopup != null) {
                    trackingPopup.popup.dismiss();
                    trackingPopup = null;
                }
                break;
            }

            default:
                return super.onTouchEvent(e);
        }

        // Handled cases report the event consumed even when super does not.
        return super.onTouchEvent(e) || consumed;
    }

    /**
     * Makes the handle active, optionally resetting the previous handle position.
     * Redraws.
     */
    public final Handle setActiveHandle(Handle newHandle, boolean resetPrevious) {
        // Returns the previous dragged handle; setting the same handle again returns at once
        // without a redraw.
        Handle oldHandle = draggedHandle;
        if (oldHandle == newHandle) {
            return newHandle;
        }

        if (oldHandle != null) {
            if (resetPrevious) {
                // Puts the previous handle back to pendingPosition: its value when the drag began,
                // or the last outside update received during the drag.
                oldHandle.setPosition(oldHandle.pendingPosition, true);
            }
        }

        oldHandle = draggedHandle;
        draggedHandle = newHandle;
        if (newHandle != null) {
            // Snapshot used for a later reset and replaced by outside updates during the drag.
            newHandle.pendingPosition = newHandle.position;
        }

        refreshBlink();


        updateStateLabel();

        return oldHandle;
    }

    public ChargeState getState() {
        return state;
    }

    /**
     * Shows the state, or the disconnected text for null, starts or stops the charging runnable
     * when CHARGING is entered or left, and sets the summary color.
     */
    public void setState(ChargeState newState) {
        state = newState;

        // Show the state name.
        stateView.setText(newState != null ? newState.name : getResources().getString(R.string.state_disconnected));

        // Start or stop the charging updates.
        boolean chargingNow = state == ChargeState.CHARGING;
        // Acts only on a change, so repeated CHARGING calls don't stack runnables; on entry the
        // runnable is run once immediately.
        if (chargingNow != (chargingRunnable != null)) {
            if (chargingNow) {
                chargingRunnable = new ChargingDialRunnable(this);
                chargingRunnable.run();
            } else {
                removeCallbacks(chargingRunnable);
                chargingRunnable = null;
                blinkPhase = 0;
            }
            refreshBlink();
        }
        if(state != ChargeState.CHARGING) {
            summaryView.setTextColor(0xFF461E7D);
        } else {
            summaryView.setTextColor(0xFF00E103);
        }
    }

    public DisplayMode getDisplayAs() {
        return displayAs;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Equal values return early, skipping a redundant refresh and preference write.
     */
    public void setMaxEnergy(double maxEnergy) {
        if (this.maxEnergy == maxEnergy) {
            return;
        }
        this.maxEnergy = maxEnergy;
        refreshDisplay();
    }

    public double getMaxEnergy() {
        return maxEnergy;
    }

    public void setRangePerKw(double miles) {
        if (this.milesPerKWh == miles) {
            return;
        }
        this.milesPerKWh = miles;
        refreshDisplay();
    }

    public double getMilesPerKWh(){
        return milesPerKWh;
    }

    public void setRangeUnitName(String unit) {
        this.rangeUnitName = unit;
    }

    public void setDisplayAs(DisplayMode displayAs) {
        // Same-mode calls return early; a new mode refreshes the labels and the stored choice.
        if (this.displayAs == displayAs) {
            return;
        }
        this.displayAs = displayAs;
        refreshDisplay();
    }

    /**
     * Fills the mode's format string with the added word when start is at or below 0 and the
     * current word otherwise, upper-cased; the text is set only when it differs, then the summary
     * is refreshed.
     */
    public final void updateStateLabel() {
        String s;
        String string = displayAs.name;
        if(startHandle.position <= 0) {
            s = String.format(string,
                    (getContext().getString(R.string.dial_added))).toUpperCase();

        }
        else {
            s = String.format(string,
                    (getContext().getString(R.string.dial_current))).toUpperCase();
        }
        if (!s.equals(addedLabel.getText().toString())) {
            addedLabel.setText(s);
        }

        updateSummary();
    }

    /** Just a bookmark for the angle and SOC. */
    public class Handle {
        /**
         * Images per slot: 0 notch, 1 movable notch, 2 knob.
         */
        public Drawable[] drawables = new Drawable[3];
        /**
         * Always round(position * steps), kept in line by setPosition.
         */
        public int step;
        /**
         * Fraction of maxEnergy in [0, 1], kept ordered against the other handles by setPosition.
         */
        public float position;
        /**
         * Value restored after a tap or cancel; also receives outside updates while the handle is
         * dragged.
         */
        public float pendingPosition;
        /**
         * Only checked for the min-charge notch in draw.
         */
        public boolean enabled = true;
        public String label;

        public Handle(String label) {
            this.label = label;
        }

        /*
         *  Drawable per state.
         */
        public Drawable getDrawable(int state) {
            // Empty slots fall back to slot 0.
            return drawables[state] != null ? drawables[state] : drawables[0];
        }

        public Handle setDrawable(int state, int resId) {
            drawables[state] =  loadDrawable(resId);
            // Repaints, and returns this so calls can chain.
            refreshBlink();
            return this;
        }

        public void setEnergy(double energy) {
            // Converts kWh to a fraction, e.g. 42.5 of 85 gives 0.5; with allowOverflow false a
            // dragged handle only stores it as pending.
            setPosition((float)(energy / getMaxEnergy()), false);
        }

       /**
        * Clamps and stores a new fraction, updating step and calling onHandleChanged only when the
        * value actually changes.
        */
       public void setPosition(float position, boolean allowOverflow) {
            // If the handle is being dragged, update the pending position.
            if (!allowOverflow && isMovable()) {
                // Outside updates don't fight the finger: they wait in pendingPosition until
                // release decides.
                pendingPosition = position;
                return;
            }

            // Don't allow crossover
            float high = targetHandle.position;
            // Start is capped at target minus added, never above target itself, e.g. target 0.8
            // and added 0.1 allow start up to 0.7; every other handle is capped at 1.
            if (this == startHandle) {
                float belowTarget = high - addedHandle.position;
                if (!(belowTarget > high)) {
                    high = belowTarget;
                }
            } else {
                high = 1.0f;
            }
            // The target may not go below start plus added; the rest stop at 0.
            float low = this == targetHandle ? startHandle.position + addedHandle.position : 0.0f;
            if (position > high) {
                position = high;
            } else if (position < low) {
                position = low;
            }

            if (this.position == position) {
                return;
            }
            this.position = position;
            // E.g. 0.456 with 100 steps gives step 46; a repaint happens only when the step
            // changes.
            int newStep = Math.round(position * steps);
            if (newStep != step) {
                step = newStep;
                refreshBlink();
            }
            onHandleChanged(this, allowOverflow);
        }

       public boolean isMovable(){
           // Start counts as movable while added is dragged, since dragging added moves start.
           return draggedHandle == this ||
                   this == startHandle && draggedHandle == addedHandle;
       }

        @Override
        public String toString() {
            return label;
        }
}

    // Handle state has changed: update all related metrics.
    public final void onHandleChanged(Handle handle, boolean allowOverflow) {
        // Keeps start plus added within 1 by lowering start to 1 - added, then returns early,
        // leaving the label refresh to start's own change.
        if(handle == addedHandle){
            //Look for possible collision
            float low = 1 - addedHandle.position;
            if(startHandle.position > low) {
                startHandle.setPosition(low, allowOverflow);
                return;
            }
        }

        // The popup tracks the current value of start or target.
        if(handle == startHandle) {
                if (trackingPopup != null) {
                    String text = formatFraction(startHandle.position);
                    trackingPopup.textView.setText(text);
                }
        }
        if(handle == targetHandle) {

                if (trackingPopup != null) {
                    String text = formatFraction(targetHandle.position);
                    trackingPopup.textView.setText(text);
                }
          }
        updateStateLabel();
        updateSummary();
    }

    /**
     * Requires draggedHandle to be set. Builds the tooltip on the first call of a drag with the
     * start or target value, titles it by whether the dragged handle's label is Target, then
     * centers it horizontally above the finger at twice its own height.
     */
    public final void showPopupAt(MotionEvent e) {

        // Touch position in view coordinates.
        int offsetX = (int)e.getX();
        int offsetY = (int)e.getY();

            //Create the popup
            if (trackingPopup == null) {
                trackingPopup = new ToolTipPopup(getContext(), R.layout.tracking_popup, R.id.value, true);
                    if(draggedHandle == startHandle) {
                        String text = formatFraction(startHandle.position);
                        trackingPopup.textView.setText(text);
                    } else {
                        String text = formatFraction(targetHandle.position);
                        trackingPopup.textView.setText(text);

                    }
                removeCallbacks(hidePopupRunnable);
            }
        if(draggedHandle.label.equals("Target")){
            trackingPopup.titleView.setText(this.getContext().getString(R.string.dial_charging_till));
        }
        else {
            trackingPopup.titleView.setText(this.getContext().getString(R.string.dial_plugged_with));
        }

        // Move the popup above the touch point.
        int[] location = {0, 0};
        // Turns the view-local touch point into screen coordinates for the popup.
        getLocationOnScreen(location);
        int screenX = offsetX + location[0];
        int screenY = offsetY + location[1];
        if (!trackingPopup.popup.isShowing()) {
            // Shown first at 0,0 so it has a window, then measured unconstrained and moved; update
            // with -1 sizes keeps its current size.
            trackingPopup.popup.showAtLocation(this, Gravity.NO_GRAVITY, 0, 0);
        }
        View contentView = trackingPopup.popup.getContentView();
        contentView.measure(0, 0);
        int popupX = screenX - contentView.getMeasuredWidth() / 2;
        int popupY = screenY - (int) (contentView.getMeasuredHeight() * 2.0);
        trackingPopup.popup.update(popupX, popupY, -1, -1, true);

    }


    public final void updateSummary() {
        // The summary shows start plus added, the same amount the charging notch marks.
        double minCharge = addedHandle.position + startHandle.position;
        String text = formatFraction(minCharge);
        summaryView.setText(text);
    }
}
