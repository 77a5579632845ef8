package com.renlario.juicenetenterprise.device.details

import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.details.di.BackClickListener
import app.drawer.BaseFullscreenActivity
import com.renlario.juicenetenterprise.R

/**
 * Tells the user the charger a link pointed at can't be used now; the button goes back.
 */
class DeviceUnavailableActivity : BaseFullscreenActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val message = TextView(this).apply {
            setText(R.string.signup_jb_not_available)
            gravity = Gravity.CENTER
        }
        val backButton = Button(this).apply {
            setText(R.string.close)
            setOnClickListener(BackClickListener(this@DeviceUnavailableActivity))
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(message)
            addView(backButton)
        })
    }
}
