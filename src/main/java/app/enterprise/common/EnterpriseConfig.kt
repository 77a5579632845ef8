/*
 * Holds a mutable menu item id that defaults to the my charges navigation item.
 */
package app.enterprise.common

import com.renlario.juicenetenterprise.R

public data class EnterpriseConfig(
	var drawingMenuItemId: Int = R.id.my_charges_navigation_menu_item
)
