package com.renlario.wifisetup.take_look

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.renlario.drasatra.wifiSetup.SetupIsDoneActivity
import com.renlario.juicenetenterprise.R
import ui.binding.TakeLookBinding

/**
 * After the charger got its Wi-Fi over Bluetooth: asks the user to check the charger's light,
 * then goes on to add the charger.
 */
class TakeLookActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = TakeLookBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        binding.title.setText(R.string.take_look_title)
        binding.subtitle.setText(R.string.take_look_subtitle)
        binding.actionButton.setText(R.string.intro_setup_next_page_btn_text)
        binding.actionButton.setOnClickListener {
            val next = Intent(this, SetupIsDoneActivity::class.java)
            intent.getStringExtra("device_id")?.let { next.putExtra("device_id", it) }
            startActivity(next)
            finish()
        }
    }
}
