/*
 * Builds a centred screen in code with a prompt and a button, and wires the button to start adding
 * a new box. Each time the screen resumes, it asks the device store to refresh the box list and
 * hands the outcome to an EmptyListBoxListener tied to this activity.
 */
package com.renlario.drasatra;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.BaseActivity;
import app.core.BaseApplication;
import app.core.BaseApplication2;
import app.core.EmptyListBoxListener;

import com.renlario.juicenetenterprise.R;

import ui.binding.TitleButtonBinding;

/**
 * Shown while the account has no box: asks the user to add one, and opens the box list as soon
 * as a refresh finds any.
 */
public class EmptyListBoxActivity extends BaseActivity {

    public TitleButtonBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView textView = new TextView(this);
        textView.setText(R.string.please_add_a_home_charger);
        Button button = new Button(this);
        button.setText(R.string.add_charger);
        root.addView(textView);
        root.addView(button);
        // The binding holds the same root, text view and button the screen shows, so code given
        // this activity can reach them through binding.
        binding = new TitleButtonBinding(root, textView, button);
        setContentView(root);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseApplication2) BaseApplication.instance).startConnectNewMisaRel(EmptyListBoxActivity.this, null);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only after onCreate, so coming back from the add flow
        // checks for boxes again.
        BaseApplication2.getDeviceStore().refreshBoxes(new EmptyListBoxListener(this));
    }
}
