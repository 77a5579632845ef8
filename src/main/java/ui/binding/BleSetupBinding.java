/*
 * Holds typed references to the views of a BLE setup screen: five step views, sections, panels,
 * three buttons, a password field and a nested CurrentSeekBarBinding. Nothing here finds views.
 * The caller looks them up and passes them to the constructor, and afterwards every field is final
 * and read directly.
 */
package ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renlario.wifisetup.ble.views.BleStepView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BleSetupBinding {
    public final RelativeLayout rootView;

    public final BleStepView bleStep1;

    public final BleStepView bleStep2;

    public final LinearLayout section1;

    public final ImageView icon;

    public final ScrollView scroll;

    public final TextView title;

    public final LinearLayout section2;

    public final BleStepView bleStep3;

    public final BleStepView bleStep4;

    public final Button nextButton;

    public final LinearLayout panel1;

    public final LinearLayout panel2;

    /**
     * This is a nested binding rather than a single view, so its seek bar and value fields are
     * reached through currentPanel.
     */
    public final CurrentSeekBarBinding currentPanel;

    public final ProgressBar progress;

    public final Button retryButton;

    public final TextView reloadWlans;

    public final Button cancelButton;

    public final BleStepView bleStep5;

    public final TextInputLayout passwordLayout;

    public final TextInputEditText passwordInput;

    public final LinearLayout footer;

    public final LinearLayout footerExtra;

    /**
     * Arguments bind by position, and parameter names differ from the fields they fill:
     * firstButton becomes nextButton, secondButton retryButton, thirdButton cancelButton,
     * secondText reloadWlans, and firstText title. Callers must follow this exact order, because
     * two views of the same type passed in swapped positions compile and land in the wrong fields.
     */
    public BleSetupBinding(RelativeLayout rootView, LinearLayout innerLayout, BleStepView firstStep, BleStepView secondStep, LinearLayout firstLayout, ImageView imageView, ScrollView scrollView, TextView firstText, LinearLayout secondLayout, BleStepView thirdStep, BleStepView fourthStep, Button firstButton, LinearLayout thirdLayout, LinearLayout fourthLayout, CurrentSeekBarBinding currentSeekBar, ProgressBar progressBar, Button secondButton, TextView secondText, Button thirdButton, BleStepView fifthStep, TextInputLayout inputLayout, TextInputEditText inputEditText, LinearLayout fifthLayout, LinearLayout sixthLayout) {
        this.rootView = rootView;
        this.bleStep1 = firstStep;
        this.bleStep2 = secondStep;
        this.section1 = firstLayout;
        this.icon = imageView;
        this.scroll = scrollView;
        this.title = firstText;
        this.section2 = secondLayout;
        this.bleStep3 = thirdStep;
        this.bleStep4 = fourthStep;
        this.nextButton = firstButton;
        this.panel1 = thirdLayout;
        this.panel2 = fourthLayout;
        this.currentPanel = currentSeekBar;
        this.progress = progressBar;
        this.retryButton = secondButton;
        this.reloadWlans = secondText;
        this.cancelButton = thirdButton;
        this.bleStep5 = fifthStep;
        this.passwordLayout = inputLayout;
        this.passwordInput = inputEditText;
        this.footer = fifthLayout;
        this.footerExtra = sixthLayout;
    }

    /**
     * Returns the same RelativeLayout stored in rootView, which is the view to attach or set as
     * content.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
