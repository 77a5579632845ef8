/*
 * Lets the user change the password saved for the charger setup's Wi-Fi network. onCreate loads
 * the saved credentials once to show the network name and prefill the field, builds the views in
 * code, and then attaches a presenter; the save button's listener is given this activity. When
 * onPasswordSaved is called, the store is read again and the same network name is written back
 * with the typed password, after which the screen closes with RESULT_OK.
 */
package com.renlario.wifisetup.wlan_edit_password

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.wifi.setup.password.EditPasswordClickListener
import app.wifi.setup.password.EditPasswordPresenter
import app.wifi.setup.password.EditPasswordPresenterImpl
import app.wifi.setup.password.EditPasswordView
import app.wifisetup.ui.WifiCredentialStore
import app.wifisetup.ui.WifiCredentials
import com.renlario.juicenetenterprise.R

/**
 * Changes the password saved for the Wi-Fi network of the charger setup.
 */
class WlanEditPasswordActivity : Activity(), EditPasswordView {

    @JvmField
    var presenter: EditPasswordPresenter? = null
    /**
     * Set in onCreate, so onPasswordSaved must not run before onCreate has finished.
     */
    private lateinit var passwordInput: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val credentials = WifiCredentialStore.getInstance(this).loadCredentials()
        val title = TextView(this).apply {
            // With no credentials saved, the title is just the prompt and a trailing space.
            text = getString(R.string.set_wlan_enter_password) + " " + (credentials?.ssid ?: "")
        }
        passwordInput = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            setText(credentials?.password)
        }
        val saveButton = Button(this).apply {
            setText(R.string.save_text)
            setOnClickListener(EditPasswordClickListener(this@WlanEditPasswordActivity))
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(passwordInput)
            addView(saveButton)
        })
        setPresenter(EditPasswordPresenterImpl(this))
    }

    /**
     * Stores the new password with the saved network and closes the screen.
     */
    override fun onPasswordSaved() {
        val store = WifiCredentialStore.getInstance(this)
        val ssid = store.loadCredentials()?.ssid
        // This replaces the whole stored entry, which is why the network name is reloaded from the
        // store just before.
        store.editor.putString("WIFI_CREDENTIAL", store.gson.toJson(WifiCredentials(ssid, passwordInput.text.toString())))
        // The new password is saved before the result is set and the screen finishes.
        store.editor.commit()
        setResult(RESULT_OK)
        finish()
    }

    override fun setPresenter(presenter: EditPasswordPresenter) {
        this.presenter = presenter
    }

    override fun showLoadingIndicator() {
    }

    override fun hideLoadingIndicator() {
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
