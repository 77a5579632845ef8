package com.renlario.wifisetup.manual_setup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.setup.clipboard.WifiSettingsOrContinueListener
import app.text.escape.WlanManager
import com.renlario.drasatra.wifiSetup.IntroWiFiSetupB2CActivity
import com.renlario.juicenetenterprise.R

/**
 * The installer's manual setup: join the charger's own Wi-Fi in the system settings, then go on
 * with the Wi-Fi setup through the charger's hotspot.
 */
class ManualSetupInstallerActivity : Activity() {

    companion object {
        const val defaultCode = 0
    }

    /**
     * The request code of the Wi-Fi settings screen.
     */
    @JvmField
    val requestCode = 615

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.manual_setup_instructions) })
            addView(Button(context).apply {
                setText(R.string.intro_setup_next_page_btn_text)
                setOnClickListener(WifiSettingsOrContinueListener(this@ManualSetupInstallerActivity))
            })
        })
    }

    fun continueSetup() {
        startActivity(Intent(this, IntroWiFiSetupB2CActivity::class.java))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode && WlanManager.getInstance(this).isOnJuiceNetwork) {
            continueSetup()
        }
    }
}
