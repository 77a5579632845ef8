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
    public final RelativeLayout rightButton;
    /**
     * actionPanel and rateItem hold nested bindings, not views. Their views are reached through
     * those bindings.
     */
    public final StatusHeaderBinding actionPanel;
    public final TextView sectionTwo;
    public final ImageView inputOne;
    public final LinearLayout statusLayout;
    public final TextView leftButton;
    public final ImageView statusIcon;
    public final TextView sectionThree;
    public final TextView inputTwo;
    public final TextView labelText;
    public final SwipeRefreshLayout sectionOne;
    public final TextView footerText;
    public final FrameLayout progressContainer;
    public final RateItemBinding rateItem;
    public final RecyclerView titleLabel;
    public final TextView firstValueText;
    public final TextView secondValueText;

    /**
     * Twenty-two arguments, many of them TextView, LinearLayout or RelativeLayout. Position is all
     * that ties an argument to its field, so a swap compiles silently and binds the wrong view.
     */
    public DeviceStatusBinding(RelativeLayout rightButton, StatusHeaderBinding actionPanel, LinearLayout headerLayout, TextView sectionTwo, ImageView inputOne, LinearLayout statusLayout, TextView leftButton, TextView captionText, LinearLayout detailsLayout, ImageView statusIcon, TextView sectionThree, RelativeLayout contentLayout, TextView inputTwo, TextView labelText, SwipeRefreshLayout sectionOne, TextView footerText, ProgressBar progressBar, FrameLayout progressContainer, RateItemBinding rateItem, RecyclerView titleLabel, TextView firstValueText, TextView secondValueText) {
        this.rightButton = rightButton;
        this.actionPanel = actionPanel;
        this.sectionTwo = sectionTwo;
        this.inputOne = inputOne;
        this.statusLayout = statusLayout;
        this.leftButton = leftButton;
        this.statusIcon = statusIcon;
        this.sectionThree = sectionThree;
        this.inputTwo = inputTwo;
        this.labelText = labelText;
        this.sectionOne = sectionOne;
        this.footerText = footerText;
        this.progressContainer = progressContainer;
        this.rateItem = rateItem;
        this.titleLabel = titleLabel;
        this.firstValueText = firstValueText;
        this.secondValueText = secondValueText;
    }
}
