package com.renlario.drasatra.rewards;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.BaseActivity;
import app.core.BaseApplication2;
import app.box.cache.BillingDetails;
import app.box.cache.Connection;
import app.rewards.signup.RewardsBackClickListener;
import app.rewards.signup.RewardsSignUpCallback;
import app.rewards.signup.RewardsSignUpCancelListener;
import app.rewards.signup.RewardsSignUpResultCallback;
import app.rewards.signup.SignUpStep1Fragment;
import app.rewards.signup.SignUpStep2Fragment;
import app.imagepicker.AlertDialogBuilder;

import com.renlario.juicenetenterprise.R;

/**
 * Two-step rewards sign-up. onFirstStep tells which step is shown: the first onNextStep moves to
 * step two, and the second submits.
 */
public class RewardsSignUpActivity extends BaseActivity {
    public static final int NO_SELECTION = 0;
    // Sign-up steps, shown as fragments
    public SignUpStep1Fragment stepOneFragment;
    public SignUpStep2Fragment stepTwoFragment;

    // Handlers for DRASATRA get and post
    public Connection drasaTra;
    // Fields to track our page position and hold our signup information
    public boolean onFirstStep = true;
    public BillingDetails signUpInfo;

    // Loading screen
    public View loadingScreen;
    public View backButton;

    // Step indicator
    public TextView stepOneText;
    public TextView stepTwoText;
    public ImageView stepTwoIndicator;

    /**
     * The dialog cannot be dismissed by Back or by touching outside. Only OK, handled by
     * RewardsSignUpCancelListener, closes it. show() can throw once the window is gone, so the
     * error is only logged.
     */
    public final void showErrorDialog(String message) {
        // Shows an error that the user can only dismiss
        AlertDialog.Builder alertDialogBuilder = new AlertDialogBuilder(this);

        alertDialogBuilder.setTitle(R.string.sign_up_cant_load_info);
        alertDialogBuilder
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok,
                        new RewardsSignUpCancelListener(this));

        AlertDialog alert = alertDialogBuilder.create();
        try {
            alert.show();
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }


    public final void loadDrasaTra() {
        if (drasaTra == null) {
            showErrorDialog(getString(R.string.signup_jb_not_available));
            return;
        }
        // Shown before the fetch, whose result goes to RewardsSignUpCallback.
        loadingScreen.setVisibility(View.VISIBLE);
        drasaTra.fetchJson(new RewardsSignUpCallback(this));
    }

    // Advances to step two, or submits the sign-up on the last step
    public void onNextStep() {
        if (onFirstStep) {
            onFirstStep = false;
            showStep(stepTwoFragment, false);
            updateStepIndicators(false);
        } else {
            loadingScreen.setVisibility(View.VISIBLE);
            // Submits the fetched signUpInfo together with step two's data; the result goes to
            // RewardsSignUpResultCallback.
            drasaTra.sendNotifications(signUpInfo,
                    stepTwoFragment.controller.getUploadUrls(),
                    new RewardsSignUpResultCallback(this));
        }
    }

    public final void showStep(Fragment fragment, boolean toFirst) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.step_container, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Don't add to the back stack when returning to the first step
        if (!toFirst) {
            // Forward moves are added to the back stack; Back itself is handled in onBackPressed.
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public final void updateStepIndicators(boolean showFirst) {
        stepOneText.setVisibility(showFirst ? View.VISIBLE : View.INVISIBLE);
        stepTwoText.setVisibility(showFirst ? View.INVISIBLE : View.VISIBLE);
        stepTwoIndicator.setImageDrawable(getResources().getDrawable(showFirst ? R.drawable.step2
                : R.drawable.step2_selected));
    }

    // When the back button is pressed, if we are on the first step of signup,
    // we go back to the previous activity. Otherwise, we go back to the first
    // step of signup
    @Override
    public void onBackPressed() {
        if (onFirstStep) {
            // RewardsActivity reloads its page only on RESULT_OK, so a cancel leaves it unchanged.
            setResult(RESULT_CANCELED);
            finish();
        } else {
            showStep(stepOneFragment, true);
            onFirstStep = true;
            updateStepIndicators(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rewards_sign_up_activity);

        // Get the serial number of the DrasaTra
        String serial = getIntent().getStringExtra("box.id");

        // Look up the DrasaTra from the store
        drasaTra = BaseApplication2.getDeviceStore().findBox(serial);


        // Member controls from the toolbar
        backButton = findViewById(R.id.back_btn);
        stepOneText = findViewById(R.id.step_1_text);
        stepTwoText = findViewById(R.id.step_2_text);
        stepTwoIndicator = findViewById(R.id.step_2_indicator);

        // Pages are handled through the nested fragments
        backButton.setOnClickListener(new RewardsBackClickListener(this));

        // Init the loading screen, which we use when waiting for responses
        loadingScreen = findViewById(R.id.loading_screen);

        if (savedInstanceState == null) {
            stepOneFragment = new SignUpStep1Fragment();
            stepOneFragment.activity = this;
            stepTwoFragment = new SignUpStep2Fragment();
            stepTwoFragment.activity = this;

            // On a fresh start, load the sign-up data of the DrasaTra
            loadDrasaTra();
        } else {
            // Fragments are restored only if they were added when state was saved; otherwise fresh
            // ones are made.
            if (savedInstanceState.containsKey(SignUpStep1Fragment.class.getName())) {
                stepOneFragment = (SignUpStep1Fragment) getFragmentManager()
                        .getFragment(savedInstanceState, SignUpStep1Fragment.class.getName());
            } else {
                stepOneFragment = new SignUpStep1Fragment();
                stepOneFragment.activity = this;
            }

            if (savedInstanceState.containsKey(SignUpStep2Fragment.class.getName())) {
                stepTwoFragment = (SignUpStep2Fragment) getFragmentManager()
                        .getFragment(savedInstanceState, SignUpStep2Fragment.class.getName());
            } else {
                stepTwoFragment = new SignUpStep2Fragment();
                stepTwoFragment.activity = this;
            }

            onFirstStep = savedInstanceState.getBoolean("ON_FIRST_STEP_KEY", true);
            updateStepIndicators(onFirstStep);

            // The sign-up info is saved only when non-null, so a missing entry means it was not
            // fetched yet, and it is fetched again.
            if (savedInstanceState.containsKey("SIGNUP_INFO_KEY")) {
                signUpInfo = (BillingDetails) savedInstanceState.getSerializable("SIGNUP_INFO_KEY");
            } else {
                loadDrasaTra();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // putFragment needs the fragment to be in the FragmentManager, hence the isAdded checks.
        if (stepOneFragment.isAdded()) {
            getFragmentManager().putFragment(outState, SignUpStep1Fragment.class.getName(), stepOneFragment);
        }

        if (stepTwoFragment.isAdded()){
            getFragmentManager().putFragment(outState, SignUpStep2Fragment.class.getName(), stepTwoFragment);
        }
        outState.putBoolean("ON_FIRST_STEP_KEY", onFirstStep);
        // Save the sign-up info
        if (signUpInfo != null) {
            // Stored as Serializable and cast back to BillingDetails in onCreate.
            outState.putSerializable("SIGNUP_INFO_KEY", signUpInfo);
        }
    }
}
