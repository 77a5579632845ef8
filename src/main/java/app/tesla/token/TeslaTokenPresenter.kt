/*
 * Holds the API plus the shared mutable fields that the fetch and revoke callbacks read and write:
 * two views and the fetched token.
 */
package app.tesla.token

import app.misarel.remote.ApiService
import io.swagger.client.v2.model.TeslaTokenModel
import mvp.base.BaseView
import mvp.base.Presenter

open class TeslaTokenPresenter(
    @JvmField val api: ApiService
) : Presenter<TeslaTokenView> {
    @JvmField var tokenView: TeslaTokenView? = null
    @JvmField var loadingIndicatorView: BaseView? = null
    @JvmField var teslaToken: TeslaTokenModel? = null
}
