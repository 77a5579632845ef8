/*
 * Sets up the Zendesk SDK and returns its RequestProvider. createRequestProvider keeps this order:
 * init Zendesk with the URL and identifiers from string resources, set the anonymous identity,
 * then init Support on that Zendesk instance.
 */
@file:JvmName("ZendeskSupportKt")

package app.feedback

import android.app.Application
import app.history.session.KeyValuePair
import com.renlario.juicenetenterprise.R
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.RequestProvider
import zendesk.support.Support

fun initZendesk(application: Application) {
    Zendesk.INSTANCE.init(
        application,
        application.getString(R.string.com_zendesk_sdk_url_enel),
        application.getString(R.string.com_zendesk_sdk_identifier),
        application.getString(R.string.com_zendesk_sdk_clientIdentifier)
    )
}

fun createRequestProvider(
    application: Application,
    identityParameters: KeyValuePair
): RequestProvider? {

    initZendesk(application)
    setIdentity(identityParameters)

    return Support.INSTANCE.let {
        it.init(Zendesk.INSTANCE)
        // The result is null when Support has no provider.
        it.provider()?.requestProvider()
    }
}

/**
 * The label becomes the email identifier and the value the name identifier; a null part is left
 * out of the identity.
 */
fun setIdentity(identityParameters: KeyValuePair) {
    AnonymousIdentity.Builder().apply {
        identityParameters.label?.let {
            withEmailIdentifier(it)
        }

        identityParameters.value?.let {
            withNameIdentifier(it)
        }
    }.run {
        Zendesk.INSTANCE.setIdentity(this.build())
    }
}
