/*
 * Builds the sign-in form in code and routes its taps to the SignInPresenter held by the base
 * class. The social button list starts hidden; once the presenter holds the view, onViewCreated
 * keeps only the services the settings enable and shows the list if any remain. Google and Apple
 * come back through onActivityResult by request code. Facebook comes back through the presenter's
 * callback manager, which the same method feeds, and WeChat through the presenter's event
 * subscription. The presenter is released only in onDestroy.
 */
package app.signin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.signin.google.BaseSignInFragment
import app.signin.google.SignInPresenterImpl
import app.signin.google.SignInPresenter
import app.signin.google.SocialSignInPresenter
import app.signin.social.apple.AppleSignInDelegate
import app.signin.social.apple.AppleSignInModel
import app.signin.social.buttons.SocialSignInListener
import app.signin.social.facebook.FacebookSignInDelegate
import app.signin.social.facebook.FacebookSignInModel
import app.signin.social.google.GoogleSignInDelegate
import app.signin.social.google.GoogleSignInModel
import app.signin.social.wechat.WeChatSignInDelegate
import app.signin.social.wechat.WeChatSignInModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import c.a.d.f0.auth.GrantType
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.sign_in.sign_in_with_apple.SignInWithAppleActivity
import ui.recycler.adapter.RowAdapter

/**
 * Sign-in with email and password, with links to help, password reset and account creation, and
 * the Google, Facebook, Apple and WeChat sign-in buttons that the directory profile enables.
 */
class SignInFragment : BaseSignInFragment<SignInPresenter>(), SocialSignInListener {

    companion object {
        const val initialMode = 0
        /**
         * Request codes that onActivityResult tells apart, so the two must differ.
         */
        const val APPLE_SIGN_IN_REQUEST = 1
        const val GOOGLE_SIGN_IN_REQUEST = 2
    }

    /**
     * All four delegates are registered up front. Which rows appear depends on items set in
     * onViewCreated, so a disabled service simply has no model in the list.
     */
    private val socialButtons = RowAdapter(listOf(GoogleSignInDelegate(), FacebookSignInDelegate(), AppleSignInDelegate(), WeChatSignInDelegate()), null)

    private lateinit var emailInput: EditText
    private lateinit var passwordInput: EditText
    override lateinit var recyclerView: RecyclerView

    override fun getScreenName() = "Sign in screen"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        emailInput = EditText(context).apply {
            setHint(R.string.email_hint)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        passwordInput = EditText(context).apply {
            setHint(R.string.password_hint)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener(EditorDoneListener(this@SignInFragment))
        }
        recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            visibility = View.GONE
            adapter = socialButtons
        }
        // Row taps come back to onItemEvent through this listener.
        socialButtons.listener = this
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(emailInput)
            addView(passwordInput)
            addView(button(R.string.sign_in, RetryClickListener(this@SignInFragment)))
            addView(button(R.string.forgot_password, SecondItemClickListener(this@SignInFragment)))
            addView(button(R.string.create_account, ThirdItemClickListener(this@SignInFragment)))
            addView(button(R.string.help, FirstItemClickListener(this@SignInFragment)))
            addView(recyclerView)
        }
    }

    /**
     * Uses requireContext, which throws when the fragment is not attached; it is called only while
     * onCreateView builds the layout.
     */
    private fun button(text: Int, listener: View.OnClickListener) = Button(requireContext()).apply {
        setText(text)
        setOnClickListener(listener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.takeView(this)
        // The cast relies on the presenter extending SocialSignInPresenter. With only Google and
        // Apple enabled, items becomes [GoogleSignInModel, AppleSignInModel] and rows 0 and 1 map
        // to them.
        val settings = (presenter as SocialSignInPresenter).userRepository
        socialButtons.items = listOfNotNull(GoogleSignInModel().takeIf { settings.isGoogleSignIn }, FacebookSignInModel().takeIf { settings.isFacebookSignIn },
                AppleSignInModel().takeIf { settings.isAppleSignIn }, WeChatSignInModel().takeIf { settings.isWeChatSignIn }).toMutableList()
        // With no service enabled the list stays hidden.
        setRecyclerViewVisible(socialButtons.items.isNotEmpty())
    }

    /**
     * Each button opens its service's sign-in, which hands back the account for the token exchange.
     */
    override fun onItemEvent(position: Int) {
        // The row is matched by its model's type, not its position, since disabled services leave
        // gaps. Any model that is not Google, Facebook or WeChat takes the Apple branch.
        if (socialButtons.items[position] is GoogleSignInModel) {
            startActivityForResult((presenter as SignInPresenterImpl).googleSignInClient.signInIntent, GOOGLE_SIGN_IN_REQUEST)
        } else if (socialButtons.items[position] is FacebookSignInModel) {
            (presenter as SignInPresenterImpl).signInWithFacebook(this)
        } else if (socialButtons.items[position] is WeChatSignInModel) {
            (presenter as SignInPresenterImpl).signInWithWeChat()
        } else {
            startActivityForResult(Intent(activity, SignInWithAppleActivity::class.java), APPLE_SIGN_IN_REQUEST)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (presenter as SignInPresenterImpl).facebookCallbacks.onActivityResult(requestCode, resultCode, data)
        // Apple needs RESULT_OK and data; its email and id_token extras go to authenticate with
        // grant APPLE, and either may be null.
        if (requestCode == APPLE_SIGN_IN_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            (presenter as SocialSignInPresenter).authenticate(GrantType.APPLE, data.getStringExtra("email"), data.getStringExtra("id_token"))
        } else if (requestCode == GOOGLE_SIGN_IN_REQUEST) {
            // Google's result is read for any result code, and only success is handled: the
            // account goes to signInWithGoogle.
            GoogleSignIn.getSignedInAccountFromIntent(data).addOnSuccessListener { (presenter as SocialSignInPresenter).signInWithGoogle(it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // dropView also clears the presenter's pending disposables and unregisters it from
        // EventBus if a WeChat sign-in had registered it.
        presenter.dropView()
    }

    /**
     * Signs in once both fields are filled; an empty field gets an error instead.
     */
    fun submitIfValid() {
        // The email is trimmed and the password kept as typed. The email is checked first, so with
        // both fields empty only the email field shows an error.
        val email = emailInput.text.toString().trim()
        val password = passwordInput.text.toString()
        when {
            email.isEmpty() -> emailInput.error = getString(R.string.error_invalid_email)
            password.isEmpty() -> passwordInput.error = getString(R.string.error_invalid_password_message)
            else -> presenter.signIn(email, password)
        }
    }
}
