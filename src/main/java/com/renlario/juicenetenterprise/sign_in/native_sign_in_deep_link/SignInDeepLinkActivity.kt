/*
 * A separate entry point that reuses all of NativeSignInActivity's sign-in setup unchanged.
 */
package com.renlario.juicenetenterprise.sign_in.native_sign_in_deep_link

import com.renlario.juicenetenterprise.sign_in.native_sign_in.NativeSignInActivity

class SignInDeepLinkActivity : NativeSignInActivity()
