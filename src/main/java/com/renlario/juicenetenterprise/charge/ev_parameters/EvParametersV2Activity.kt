/*
 * Hosts the injected EvParametersFragment. It takes the toolbar title from the fragment's
 * messages, ignores both colour callbacks, and makes Up act as Back.
 */
package com.renlario.juicenetenterprise.charge.ev_parameters

import android.os.Bundle
import app.drawer.ToolbarActivity
import app.ev.parameters.EvParametersFragment
import app.enterprise.common.FileUploadViewListener
import app.util.addSupportFragmentWithBackStack
import com.renlario.juicenetenterprise.R
import javax.inject.Inject

class EvParametersV2Activity : ToolbarActivity(), FileUploadViewListener {
    @Inject
    lateinit var mFragment: EvParametersFragment

    override fun onMessage(title: String) {
        // The message here is non-null and is set directly, so this screen never hides its title.
        binding.toolbarTitle.setText(title)
    }
    override fun onCountChanged(color: Int) {}
    override fun onProgressChanged(color: Int) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only when contentFrame is empty, so a fragment restored after
        // recreation is not added twice.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame)
            as EvParametersFragment? == null)
            supportFragmentManager.addSupportFragmentWithBackStack(
                mFragment, R.id.contentFrame
            )
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
