/*
 * Stores the fetched account as the user profile in device settings; a failed request is ignored
 * and changes nothing.
 */
package app.session.factory

import app.account.Account
import app.misarel.remote.ApiService

internal class UserInfoCallback(private val presenter: SplashPresenterImpl) : ApiService.ApiCallback<Account>() {
    override fun onSuccess(result: Account?) {
        val account = result as Account

        presenter.userDataRepository.saveUserProfile(account)
    }

    override fun onError(s: String?) {

    }
}
