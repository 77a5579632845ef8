/*
 * Shows the splash screen: the injected splash fragment goes into the content frame of a
 * full-screen layout, and the base class gets the connection-lost view and status bar color.
 */
package com.renlario.juicenetenterprise.start.splash

import android.os.Bundle
import app.drawer.BaseFullscreenActivity
import app.ui.binding.ActivityFrameBinding
import app.session.factory.SplashFragment
import app.obriza.news.list.NewsFragmentUtils
import com.renlario.juicenetenterprise.R
import javax.inject.Inject

class SplashActivity : BaseFullscreenActivity() {

    @Inject lateinit var mFragment: SplashFragment
    private lateinit var binding: ActivityFrameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFrameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A recreated activity gets its fragment back from the fragment manager, so a new one is
        // added only when the frame is empty.
        val fragment = supportFragmentManager.findFragmentById(R.id.contentFrame) as SplashFragment?

        if (fragment == null) {
            NewsFragmentUtils.addFragment(supportFragmentManager, this.mFragment, R.id.contentFrame)
        }

        setupBinding(binding.connectionLost, statusBarColor)
    }

}
