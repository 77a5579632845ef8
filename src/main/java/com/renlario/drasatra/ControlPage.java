package com.renlario.drasatra;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.box.cache.CarInfo;
import app.box.cache.ChargeOverride;
import app.box.cache.ChargerStatus;
import app.box.cache.Connection;
import app.box.cache.DeviceInfo;
import app.core.Section;
import app.core.StatusPanel;
import app.core.ViewManager;

/**
 * The control page of a box: the box's status text, whose links start or cancel charging, and a
 * charging dial showing the charge at plug-in and the energy added, whose target handle sets the
 * energy to add.
 */
public class ControlPage extends LinearLayout implements StatusPanel {

    /**
     * The dial's listener, through which the dial reaches its page.
     */
    public class ControlPageListener implements ChargingProgressDial.Listener {
        public final ControlPage controlPage = ControlPage.this;
    }

    public final Activity activity;
    public StatusView statusView;
    public ChargingProgressDial dial;
    public Connection box;
    public ChargerStatus status;
    /**
     * True while a confirmation dialog for the target is open; box updates then leave the dial
     * alone.
     */
    public boolean confirming;

    public ControlPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
        setOrientation(VERTICAL);
        statusView = new StatusView(context, null);
        addView(statusView);
        dial = new ChargingProgressDial(context, null);
        dial.setListener(new ControlPageListener());
        addView(dial, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Sends the energy to add that the target handle shows, in Wh.
     */
    public void applyHandle(ChargingProgressDial.Handle handle) {
        confirming = false;
        if (box != null && handle == dial.targetHandle) {
            double addedKwh = (dial.targetHandle.position - dial.startHandle.position) * dial.getMaxEnergy();
            box.setOverride(new ChargeOverride().setTimeLimit((int) Math.round(addedKwh * 1000)));
        }
    }

    /**
     * Puts the dial back to the last state the box reported.
     */
    public void restoreState() {
        confirming = false;
        if (status == null) {
            return;
        }
        if (status.state == ChargerStatus.ChargeState.CHARGING) {
            dial.setState(ChargingProgressDial.ChargeState.CHARGING);
        } else if (status.state == ChargerStatus.ChargeState.PLUGGED) {
            dial.setState(ChargingProgressDial.ChargeState.PLUGGED_IN);
        } else {
            dial.setState(ChargingProgressDial.ChargeState.STANDBY);
        }
        // The start may not pass the target, so the target moves first and again after the start.
        dial.targetHandle.setEnergy(status.energyAtPlugin + status.energyToAdd);
        dial.startHandle.setEnergy(status.energyAtPlugin);
        dial.targetHandle.setEnergy(status.energyAtPlugin + status.energyToAdd);
    }

    @Override
    public Section getFacility() {
        return Section.CONTROL;
    }

    @Override
    public boolean hasFacility(Section section) {
        return section == Section.CONTROL;
    }

    @Override
    public void setVisibility(float alpha) {
        setAlpha(alpha);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setDrasaTra(Connection drasaTra) {
        box = drasaTra;
        statusView.setBox(drasaTra);
    }

    /**
     * The dial's full scale is the battery of the selected car, when known.
     */
    @Override
    public void setDrasaTraInfo(DeviceInfo info) {
        CarInfo car = info != null ? info.getSelectedCar() : null;
        if (car != null && car.getBatteryKwh() != null) {
            dial.setMaxEnergy(car.getBatteryKwh());
        }
    }

    @Override
    public void setDrasaTraState(ChargerStatus status) {
        this.status = status;
        if (!confirming) {
            restoreState();
        }
    }

    @Override
    public void setManager(ViewManager manager) {
    }
}
