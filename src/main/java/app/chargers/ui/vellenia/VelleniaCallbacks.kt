/*
 * Declares view callbacks for opening, closing and refreshing a screen.
 */
package app.chargers.ui.vellenia

import mvp.base.BaseView

interface VelleniaCallbacks : BaseView {
    fun onOpened()
    fun onClosed()

    fun refresh()
}
