package com.renlario.wifisetup

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.obriza.news.list.NewsFragmentUtils
import app.setup.manual.ManualSetupFragment
import app.setup.manual.ManualSetupPresenterImpl
import app.setup.manual.NavFragmentFactory
import app.text.escape.WlanManager
import app.wifisetup.ui.WifiSettingsClickListener
import com.renlario.juicenetenterprise.R

/**
 * Asks the user to join the charger's own Wi-Fi by hand in the system settings; once the phone is
 * on it, the setup goes back to its caller. The guide above the button leads an installer on to
 * the installer's setup.
 */
class ManualSetupActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(FrameLayout(context).apply { id = R.id.frame_layout })
            addView(Button(context).apply {
                setText(R.string.open_wifi_settings)
                setOnClickListener(WifiSettingsClickListener(this@ManualSetupActivity))
            })
        })
        // A restored guide is reused; only an empty frame gets a new one.
        val guide = supportFragmentManager.findFragmentById(R.id.frame_layout) as ManualSetupFragment?
            ?: ManualSetupFragment().also {
                NewsFragmentUtils.addFragment(supportFragmentManager, it, R.id.frame_layout)
            }
        guide.presenter = NavFragmentFactory.InstanceHolder.INSTANCE.get() as ManualSetupPresenterImpl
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
