/*
 * Toolbar activity that hosts a PdfViewerFragment in contentFrame and treats up navigation as
 * back. When restored, the fragment manager already holds the fragment, so mFragment is added only
 * when contentFrame is empty. mFragment must be assigned before that add, or it throws.
 */
package com.renlario.juicenetenterprise.service_screens.pdf_viewer

import android.os.Bundle
import app.drawer.ToolbarActivity
import app.obriza.news.list.NewsFragmentUtils
import app.pdf.PdfViewerFragment
import com.renlario.juicenetenterprise.R

class PdfViewerActivity : ToolbarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragmentPdfScreen = supportFragmentManager.findFragmentById(R.id.contentFrame) as PdfViewerFragment?
        if (fragmentPdfScreen == null) {
            NewsFragmentUtils.addFragment(supportFragmentManager, mFragment, R.id.contentFrame)
        }
    }

    lateinit var mFragment: PdfViewerFragment

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
