/*
 * Presenter contract for the Apple sign-in screen, bound to AppleSignInView.
 */
package app.applesignin

import mvp.base.Presenter

interface AppleSignInPresenter : Presenter<AppleSignInView>
