package com.renlario.wifisetup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.text.escape.WlanManager
import app.wifisetup.ui.WifiSettingsClickListener
import com.renlario.juicenetenterprise.R

/**
 * Asks the user to join the charger's own Wi-Fi by hand in the system settings; once the phone is
 * on it, the setup goes back to its caller.
 */
class ManualSetupActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.manual_setup_instructions) })
            addView(Button(context).apply {
                setText(R.string.open_wifi_settings)
                setOnClickListener(WifiSettingsClickListener(this@ManualSetupActivity))
            })
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 614 is the Wi-Fi settings screen opened by WifiSettingsClickListener.
        if (requestCode == 614 && WlanManager.getInstance(this).isOnJuiceNetwork) {
            setResult(RESULT_OK)
            finish()
        }
    }
}
