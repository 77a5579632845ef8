/*
 * Locations screen activity that reports my_charges_navigation_menu_item as its selected menu
 * entry.
 */
package app.locations.list

import android.os.Bundle
import com.renlario.juicenetenterprise.R

class LocationsMenuFragment: LocationsActivity() {
    override val selectedMenuId get() = menuItemId

    private val menuItemId = R.id.my_charges_navigation_menu_item

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, where binding is presumably set up.
        binding.toolbar.setTitle(R.string.locations_screen_title)
    }

}
