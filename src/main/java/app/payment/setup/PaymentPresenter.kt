/*
 * Specializes the card-adding presenter so that a successful card add hides the loading indicator
 * and reports the new card to the attached view. It does nothing when no view is attached.
 */
package app.payment.setup

import app.fileupload.di.ContextHolder
import app.settings2.DeviceSettings
import app.misarel.remote.ApiService
import com.mobile.app.addcard.AddCardPresenter
import com.stripe.android.Stripe

class PaymentPresenter(api: ApiService, userDataRepository: DeviceSettings, stripe: Stripe, analyticsUtil: ContextHolder) : AddCardPresenter(api, userDataRepository, stripe, analyticsUtil) {
    override fun onCardAddSuccess() {
        view?.apply {
            hideLoadingIndicator()
            onCardAdded()
        }
    }
}
