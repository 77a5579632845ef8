/*
 * An empty FrameLayout that XML layouts can inflate through its two-argument constructor. It holds
 * an optional listener that stays null until set.
 */
package com.renlario.juicenetenterprise.sign_in.social_media_sign_in.social_media_adapter.items.apple

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.signin.social.buttons.SocialSignInListener

class AppleSignInButton(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, DEFAULT_VALUE) {

    var listener: SocialSignInListener? = null

    companion object {
        /**
         * Passed as defStyleAttr; 0 applies no default style.
         */
        const val DEFAULT_VALUE = 0
    }

}
