/*
 * Open subclass of WlanPasswordBaseFragment that adds no members of its own.
 */
package app.wifisetup.ui

import shared.fragment.base.WlanPasswordBaseFragment

open class WlanPasswordHost : WlanPasswordBaseFragment()
