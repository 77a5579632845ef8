/*
 * Hosts the feedback screen. On first creation it adds mFragment to contentFrame through the
 * back-stack variant of the add helper. It then styles the toolbar with a white background, a
 * feedback title and dark violet title text.
 */
package com.renlario.juicenetenterprise.feedback

import android.os.Bundle
import app.drawer.ToolbarActivity
import app.feedback.FeedbackFragment
import app.util.addSupportFragmentWithBackStack
import com.renlario.juicenetenterprise.R

class FeedbackActivity : ToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val currentFragment = supportFragmentManager.findFragmentById(R.id.contentFrame) as FeedbackFragment?

        if (currentFragment == null) {
            supportFragmentManager.addSupportFragmentWithBackStack(mFragment, R.id.contentFrame)
        }

        // Styling sits outside the null check because the toolbar view is rebuilt on every
        // creation, including after a restore.
        binding.toolbar.setBackgroundColor(
            resources.getColor(R.color.white)
        )

        binding.toolbar.setTitle(R.string.feedback_screen_title)
        binding.toolbar.setTitleTextColor(
            resources.getColor(R.color.dark_violet)
        )
    }

    lateinit var mFragment: FeedbackFragment

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
