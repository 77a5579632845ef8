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

/**
 * Holds the views of the setup screen; currentSeekBar is a nested binding for an included layout,
 * and its child views are reached through it.
 */
public final class BleSetupBinding {
    public final RelativeLayout rootView;

    public final BleStepView firstStep;

    public final BleStepView secondStep;

    public final LinearLayout firstLayout;

    public final ImageView imageView;

    public final ScrollView scrollView;

    public final TextView firstText;

    public final LinearLayout secondLayout;

    public final BleStepView thirdStep;

    public final BleStepView fourthStep;

    public final Button firstButton;

    public final LinearLayout thirdLayout;

    public final LinearLayout fourthLayout;

    /**
     * A nested binding, not a view; CurrentSeekBarBinding keeps no root, so only its three child
     * views are reachable.
     */
    public final CurrentSeekBarBinding currentSeekBar;

    public final ProgressBar progressBar;

    public final Button secondButton;

    public final TextView secondText;

    public final Button thirdButton;

    public final BleStepView fifthStep;

    public final TextInputLayout inputLayout;

    public final TextInputEditText inputEditText;

    public final LinearLayout fifthLayout;

    public final LinearLayout sixthLayout;

    /**
     * innerLayout is dropped and the other 23 arguments are stored. Five BleStepViews, three
     * Buttons and seven LinearLayouts share types, so a reordered call compiles yet binds views to
     * the wrong fields.
     */
    public BleSetupBinding(RelativeLayout rootView, LinearLayout innerLayout, BleStepView firstStep, BleStepView secondStep, LinearLayout firstLayout, ImageView imageView, ScrollView scrollView, TextView firstText, LinearLayout secondLayout, BleStepView thirdStep, BleStepView fourthStep, Button firstButton, LinearLayout thirdLayout, LinearLayout fourthLayout, CurrentSeekBarBinding currentSeekBar, ProgressBar progressBar, Button secondButton, TextView secondText, Button thirdButton, BleStepView fifthStep, TextInputLayout inputLayout, TextInputEditText inputEditText, LinearLayout fifthLayout, LinearLayout sixthLayout) {
        this.rootView = rootView;
        this.firstStep = firstStep;
        this.secondStep = secondStep;
        this.firstLayout = firstLayout;
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.firstText = firstText;
        this.secondLayout = secondLayout;
        this.thirdStep = thirdStep;
        this.fourthStep = fourthStep;
        this.firstButton = firstButton;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.currentSeekBar = currentSeekBar;
        this.progressBar = progressBar;
        this.secondButton = secondButton;
        this.secondText = secondText;
        this.thirdButton = thirdButton;
        this.fifthStep = fifthStep;
        this.inputLayout = inputLayout;
        this.inputEditText = inputEditText;
        this.fifthLayout = fifthLayout;
        this.sixthLayout = sixthLayout;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
