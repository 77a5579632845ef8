/*
 * Hosts the terms and conditions screen. A logo image replaces the text title in the toolbar, and
 * mFragment is added to contentFrame when the container is empty.
 */
package com.renlario.juicenetenterprise.legal_screens.terms_and_conditions

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan.ALIGN_BOTTOM
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import app.drawer.ToolbarActivity
import app.legal.terms.TermsFragment
import app.util.addSupportFragment as addFragment
import app.obriza.news.list.NewsFragmentUtils.dpToPx
import com.renlario.juicenetenterprise.R

class TermsAndConditionsActivity : ToolbarActivity() {

    /**
     * The parent sets up the toolbar first, and then this method overwrites the title text with
     * the logo.
     */
    override fun setupToolbar() {
        super.setupToolbar()
        // The single space gives the ImageSpan one character to cover, the span range 0 to 1. The
        // logo is drawn in place of that space.
        val spannable = SpannableString(" ")
        val img: Drawable? = ContextCompat
            .getDrawable(applicationContext, R.drawable.reseller_logo)

        // ImageSpan takes its size from the drawable bounds, so these must be set. The 90 by 22 dp
        // size is converted to pixels for the screen density.
        img?.setBounds(0, 0, dpToPx(90F, applicationContext),
            dpToPx(22F, applicationContext))

        spannable.setSpan(
            img?.let {
                // ALIGN_BOTTOM lines up the image's bottom with the bottom of the text line.
                ImageSpan(it, ALIGN_BOTTOM)
            }, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        binding.toolbarTitle.text = spannable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val currentFragment = supportFragmentManager.findFragmentById(R.id.contentFrame) as TermsFragment?

        if (currentFragment == null) {
            supportFragmentManager.addFragment(mFragment, R.id.contentFrame)
        }
    }

    lateinit var mFragment: TermsFragment

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
