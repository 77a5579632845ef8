/*
 * Builds an input field and two buttons in code. Next trims the typed id and calls connectToBox
 * with it. The scan button opens MisaRelScannerActivity, which reads the id from a code and calls
 * connectToBox itself.
 */
package com.renlario.drasatra.wifiSetup;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.wifisetup.handlers.BaseSetupActivity;

import com.renlario.juicenetenterprise.R;

/**
 * Adds a charger that is already online, by its id typed in or scanned from its code.
 */
public class ManageMisaRelConnectedActivity extends BaseSetupActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // final so that the anonymous click listener below can read it.
        final EditText idInput = new EditText(this);
        // Asks for the numeric keyboard, in line with the digit-only ids that the scanner's
        // pattern accepts.
        idInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button nextButton = new Button(this);
        nextButton.setText(R.string.intro_setup_next_page_btn_text);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim drops surrounding spaces. Blank or whitespace-only input then does nothing
                // and shows no message.
                String id = idInput.getText().toString().trim();
                if (!id.isEmpty()) {
                    connectToBox(id);
                }
            }
        });
        Button scanButton = new Button(this);
        scanButton.setText(R.string.rescan_now);
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ManageMisaRelConnectedActivity.this, MisaRelScannerActivity.class));
            }
        });
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(idInput);
        content.addView(nextButton);
        content.addView(scanButton);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(R.id.content_frame);
        frame.addView(content);
        setContentView(frame);
    }
}
