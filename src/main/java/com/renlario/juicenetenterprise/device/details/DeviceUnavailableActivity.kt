package com.renlario.juicenetenterprise.device.details

import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.details.di.BackClickListener
import app.drawer.BaseFullscreenActivity
import app.ui.binding.ActivityFrameBinding
import com.renlario.juicenetenterprise.R

/**
 * Tells the user the charger a link pointed at can't be used now; the button goes back. Its frame
 * holds the connection-lost banner, as the base class needs.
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
        val binding = ActivityFrameBinding.inflate(layoutInflater)
        binding.root.findViewById<FrameLayout>(R.id.contentFrame).addView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(message)
            addView(backButton)
        })
        setContentView(binding.root)
        setupBinding(binding.connectionLost, statusBarColor)
    }
}
