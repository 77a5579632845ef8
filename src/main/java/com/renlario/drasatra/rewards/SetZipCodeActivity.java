package com.renlario.drasatra.rewards;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.BaseApplication2;
import app.box.cache.Connection;
import app.box.cache.DeviceInfo;
import app.rewards.signup.SetZipBackClickListener;
import app.rewards.signup.SetZipCancelListener;
import app.rewards.signup.ZipCodeFragment;
import app.imagepicker.AlertDialogBuilder;

import com.renlario.juicenetenterprise.R;

/**
 * Zip code screen. It reuses the sign-up layout with the step texts and indicators hidden, and
 * shows only ZipCodeFragment.
 */
public class SetZipCodeActivity extends Activity {
    public static final int NO_SELECTION = 0;
    // Pages
    public ZipCodeFragment zipFragment;

    // Handlers for DRASATRA get and post/details for sending to the server
    public DeviceInfo drasaTraInfo;
    public Connection drasaTra;

    // Loading screen
    public View loadingScreen;
    // Controls
    public View backButton;
    public TextView stepOneText;
    public ImageView stepTwoIndicator;
    public TextView stepTwoText;
    public ImageView stepOneIndicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rewards_sign_up_activity);

        // Pull the DrasaTra info from cache
        if (savedInstanceState == null) {
            // Create the fragment when the activity is created
            zipFragment = new ZipCodeFragment();

            // This block runs only on a fresh start. After recreation the FragmentManager restores
            // the added fragment, so it is not added twice. drasaTra and drasaTraInfo are not set
            // in this method in that case.
            String serial = getIntent().getStringExtra("box.id");
            drasaTra = BaseApplication2.getDeviceStore().findBox(serial);
            drasaTraInfo = drasaTra != null ? drasaTra.getCharge() : null;
            // Without device info, a dialog is shown that only OK, via SetZipCancelListener, can
            // close. The fragment is still added below.
            if (drasaTraInfo == null) {
                AlertDialog.Builder alertDialogBuilder =
                        new AlertDialogBuilder(this);

                alertDialogBuilder.setTitle(R.string.jb_details_cant_get_jb_info);

                alertDialogBuilder
                    .setMessage(R.string.set_zip_try_later)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok,
                            new SetZipCancelListener(this));


                AlertDialog alert = alertDialogBuilder.create();
                try {
                    alert.show();
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            } else {
                // Work on a copy of the device info
                drasaTraInfo = new DeviceInfo(drasaTraInfo);
            }


            // Show the zip code customization fragment immediately
            getFragmentManager().beginTransaction()
                    .add(R.id.step_container, zipFragment)
                    .commit();
        }

        // Initialize the remaining elements
        backButton =  findViewById(R.id.back_btn);
        stepOneText = findViewById(R.id.step_1_text);
        stepTwoText = findViewById(R.id.step_2_text);
        stepTwoIndicator = findViewById(R.id.step_2_indicator);
        stepOneIndicator = findViewById(R.id.step_1_indicator);

        // Runs on every create, recreation included.
        stepOneText.setVisibility(View.GONE);
        stepTwoText.setVisibility(View.GONE);
        stepOneIndicator.setVisibility(View.GONE);
        stepTwoIndicator.setVisibility(View.GONE);

        // Pages are handled through the nested fragments
        backButton.setOnClickListener(new SetZipBackClickListener(this));

        // Init the loading screen, which we use when waiting for responses
        loadingScreen = findViewById(R.id.loading_screen);


    }

}
