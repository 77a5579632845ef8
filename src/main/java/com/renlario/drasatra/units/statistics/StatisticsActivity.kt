/*
 * Screen that hosts the statistics fragment for one device, chosen by an intent extra. It creates
 * the presenter, links it to the fragment and subscribes it to the device only between onStart and
 * onStop.
 */
package com.renlario.drasatra.units.statistics

import android.os.Bundle
import android.view.MenuItem
import app.box.cache.Connection
import app.core.BaseActivity
import app.core.BaseApplication
import app.core.BaseApplication2
import app.statistics.StatisticsFragment
import app.statistics.StatisticsPresenterImpl
import app.util.addFragment
import com.renlario.juicenetenterprise.R

class StatisticsActivity: BaseActivity() {
    lateinit var statisticsPresenter: StatisticsPresenterImpl
    private var device: Connection? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_activity)

        val deviceId = intent.getStringExtra("box.id")
        // If the id is unknown, device stays null, and the title and listener steps quietly do
        // nothing.
        device= BaseApplication2.getDeviceStore().findBox(deviceId)

        // Reusing a fragment restored after recreation avoids stacking a second copy in the frame.
        var fragment = fragmentManager?.findFragmentById(R.id.frame_layout) as StatisticsFragment?
        if(fragment == null) {
            fragment = StatisticsFragment()
            fragmentManager?.addFragment(fragment, R.id.frame_layout)
        }
        // A new presenter is built on every onCreate. Demo mode defaults to false when the
        // preference is unset.
        statisticsPresenter = StatisticsPresenterImpl(fragment, (BaseApplication.instance as BaseApplication2).component.context,
            BaseApplication2.getSettings().prefs.getBoolean("demo.mode", false))
        // This hands the presenter back to its view, so the view and presenter reference each
        // other.
        statisticsPresenter.view?.setPresenter(statisticsPresenter)

        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.title = device?.getName()
    }

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return super.onMenuItemSelected(featureId, item)
    }

    override fun onStart() {
        super.onStart()
        // Registration here pairs with removal in onStop, so updates arrive only while the screen
        // is started.
        device?.setListener(statisticsPresenter)
    }

    override fun onStop() {
        super.onStop()
        device?.removeListener(statisticsPresenter)
    }
}
