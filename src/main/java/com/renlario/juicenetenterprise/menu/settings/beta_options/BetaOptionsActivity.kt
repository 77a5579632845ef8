/*
 * Shows beta options full screen with no drawer. It inflates its own frame layout and adds the
 * injected options fragment to the content frame unless one is already there. It then gives the
 * base class's setupBinding the connection-lost view and the status bar color.
 */
package com.renlario.juicenetenterprise.menu.settings.beta_options

import android.os.Bundle
import app.drawer.BaseFullscreenActivity
import app.ui.binding.ActivityFrameBinding
import app.obriza.news.list.NewsFragmentUtils
import app.arch.detail.OptionsFragment
import com.renlario.juicenetenterprise.R
import javax.inject.Inject

class BetaOptionsActivity : BaseFullscreenActivity() {

    @Inject
    lateinit var mFragment: OptionsFragment

    lateinit var binding: ActivityFrameBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view is set before the fragment is added so that the content frame container
        // exists.
        binding = ActivityFrameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val fragment = supportFragmentManager.findFragmentById(R.id.contentFrame) as OptionsFragment?
        if (fragment == null) {
            NewsFragmentUtils.addFragment(
                supportFragmentManager,
                mFragment,
                R.id.contentFrame
            )
        }
        setupBinding(binding.connectionLost, statusBarColor)
    }
}
