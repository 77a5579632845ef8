package com.renlario.juicenetenterprise.tutorials

import android.os.Bundle
import app.drawer.BaseFullscreenActivity
import app.ui.binding.ActivityFrameBinding
import app.tutorial.TutorialsFragment
import app.obriza.news.list.NewsFragmentUtils
import com.renlario.juicenetenterprise.R
import javax.inject.Inject

/**
 * The tutorial pages shown after the first sign-in; "SHOULD_SHOW_ADD_VEHICLE_ALERT" asks for the add-vehicle alert.
 */
class TutorialsActivity : BaseFullscreenActivity() {

    @Inject lateinit var mFragment: TutorialsFragment
    private lateinit var binding: ActivityFrameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFrameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A restored fragment is reused; the injected one is added only while the frame is empty.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            NewsFragmentUtils.addFragment(supportFragmentManager, mFragment, R.id.contentFrame)
        }
        setupBinding(binding.connectionLost, statusBarColor)
    }
}
