/*
 * Holds two BLE step views, each with a button and a LinearLayout, under a RelativeLayout root.
 * The caller finds the views and passes them in constructor order.
 */
package ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renlario.wifisetup.ble.views.BleStepView;

public final class BleStepButtonsBinding {
    public final RelativeLayout rootView;

    public final BleStepView firstStep;

    public final Button firstButton;

    public final LinearLayout firstLayout;

    public final Button secondButton;

    public final BleStepView secondStep;

    public final LinearLayout secondLayout;

    /**
     * Arguments are stored by position, so swapping firstStep and secondStep, or the two buttons,
     * compiles and silently swaps which field each view lands in.
     */
    public BleStepButtonsBinding(RelativeLayout rootView, BleStepView firstStep, Button firstButton, LinearLayout firstLayout, Button secondButton, BleStepView secondStep, LinearLayout secondLayout) {
        this.rootView = rootView;
        this.firstStep = firstStep;
        this.firstButton = firstButton;
        this.firstLayout = firstLayout;
        this.secondButton = secondButton;
        this.secondStep = secondStep;
        this.secondLayout = secondLayout;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
