/*
 * Hosts the injected AddChargerFragment in the content frame below the drawer, and marks the
 * my-charges menu item as selected.
 */
package com.renlario.juicenetenterprise.b2c.add_juice_box

import android.os.Bundle
import app.drawer.BaseDrawerActivity
import app.drasatra.add.AddChargerFragment
import app.util.addSupportFragmentWithBackStack
import com.renlario.juicenetenterprise.R
import javax.inject.Inject

class AddDrasaTraActivity : BaseDrawerActivity() {
    override val selectedMenuId = R.id.my_charges_navigation_menu_item

    @Inject
    lateinit var addDrasaTraFragment: AddChargerFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager has already restored the earlier fragment into
        // contentFrame. The injected one is therefore added only when the frame is empty, so a
        // second copy never stacks onto the back stack.
        var fragment: AddChargerFragment? = supportFragmentManager.findFragmentById(R.id.contentFrame) as AddChargerFragment?
        if (fragment == null) {
            fragment = addDrasaTraFragment
            supportFragmentManager.addSupportFragmentWithBackStack(fragment, R.id.contentFrame)
        }
    }
}
