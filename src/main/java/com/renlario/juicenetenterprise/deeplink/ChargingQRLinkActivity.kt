package com.renlario.juicenetenterprise.deeplink

import android.os.Bundle
import app.drawer.BaseFullscreenActivity
import app.ui.binding.ActivityFrameBinding
import app.deeplink.DeepLinkFragment
import app.obriza.news.list.NewsFragmentUtils
import com.renlario.juicenetenterprise.R
import javax.inject.Inject

/**
 * Opens a charger from a QR link: the link's last path segment is the charger id.
 */
class ChargingQRLinkActivity : BaseFullscreenActivity() {

    @Inject lateinit var mFragment: DeepLinkFragment
    private lateinit var binding: ActivityFrameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFrameBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        // A restored fragment is reused; the injected one is added only while the frame is empty.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            NewsFragmentUtils.addFragment(supportFragmentManager, mFragment, R.id.contentFrame)
        }
        setupBinding(binding.connectionLost, statusBarColor)
    }
}
