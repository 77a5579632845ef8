/*
 * Holds the views of a device status screen in public final fields, set once by the constructor.
 * These include a refresh layout, a progress container, a device list and two nested bindings. The
 * class looks nothing up, so the caller supplies every view in constructor order.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class DeviceStatusBinding {
    public final RelativeLayout rootLayout;
    /**
     * headerBinding and listBinding hold nested bindings, not views. Their views are reached through
     * those bindings.
     */
    public final DeviceInfoWidgetBinding headerBinding;
    public final TextView statusText;
    public final ImageView actionIcon;
    public final LinearLayout detailLayout;
    public final TextView leftButton;
    public final TextView valueText;
    public final ImageView statusIcon;
    public final TextView titleText;
    public final TextView powerText;
    public final TextView energyText;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView labelText;
    public final FrameLayout progressContainer;
    public final RateItemBinding listBinding;
    /**
     * deviceList is filled from the constructor's titleLabel argument.
     */
    public final RecyclerView deviceList;
    public final TextView footerText;
    public final TextView errorText;

    /**
     * Of the 22 arguments, four are dropped: headerLayout, detailsLayout, contentLayout and
     * progressBar. Several names shift: labelText fills energyText, footerText fills labelText and
     * captionText fills valueText, while firstValueText and secondValueText fill footerText and
     * errorText. Match arguments by position, not by name.
     */
    public DeviceStatusBinding(RelativeLayout rightButton, DeviceInfoWidgetBinding actionPanel, LinearLayout headerLayout, TextView sectionTwo, ImageView inputOne, LinearLayout statusLayout, TextView leftButton, TextView captionText, LinearLayout detailsLayout, ImageView statusIcon, TextView sectionThree, RelativeLayout contentLayout, TextView inputTwo, TextView labelText, SwipeRefreshLayout sectionOne, TextView footerText, ProgressBar progressBar, FrameLayout progressContainer, RateItemBinding rateItem, RecyclerView titleLabel, TextView firstValueText, TextView secondValueText) {
        this.rootLayout = rightButton;
        this.headerBinding = actionPanel;
        this.statusText = sectionTwo;
        this.actionIcon = inputOne;
        this.detailLayout = statusLayout;
        this.leftButton = leftButton;
        this.valueText = captionText;
        this.statusIcon = statusIcon;
        this.titleText = sectionThree;
        this.powerText = inputTwo;
        this.energyText = labelText;
        this.refreshLayout = sectionOne;
        this.labelText = footerText;
        this.progressContainer = progressContainer;
        this.listBinding = rateItem;
        this.deviceList = titleLabel;
        this.footerText = firstValueText;
        this.errorText = secondValueText;
    }
}
