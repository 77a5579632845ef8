/*
 * Groups a child fragment manager, an optional loading view and an optional completion callback.
 */
package app.tesla.token

import androidx.fragment.app.FragmentManager
import mvp.base.BaseView

class TeslaTokenDialogHost(
    val childFragmentManager: FragmentManager,
    val loadingView: BaseView?,
    val onComplete: (() -> Unit)?
)
