/*
 * Shows a two-field form for a network name and password, hands both texts to a presenter, and
 * reacts to its callbacks with a field error, a dialog or a result. The presenter is attached in
 * onStart and detached in onStop, so setPresenter has to run before the fragment starts. A valid
 * submit ends the host activity with RESULT_OK and both values as extras. A loading overlay can be
 * placed inside the form's frame layout.
 */
package app.wifi.hiddenssid

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.imagepicker.AlertDialogBuilder
import ui.binding.AnimationViewBinding
import ui.binding.TextInputFormBinding
import com.renlario.juicenetenterprise.R

class HiddenSsidFragment : Fragment(), HiddenSsidView {
    lateinit var binding:TextInputFormBinding
    lateinit var mPresenter:HiddenSsidPresenter // not null
    /**
     * Replaced on every showLoadingIndicator call; hideLoadingIndicator cancels only the animation
     * of the latest one.
     */
    var loadingBinding:AnimationViewBinding? = null

    public override fun showPasswordError() {
        this.binding.secondInputLayout.setErrorEnabled(true)
        this.binding.secondInputLayout.error = this.getString(R.string.field_must_not_be_empty)
    }

    /**
     * Reached only after both values passed the presenter's blank checks; with no attached
     * activity, nothing is set and nothing is finished.
     */
    public override fun returnResult(ssid: String, pwd: String) {
        val intent: Intent = Intent()
        intent.putExtra("ssid.result", ssid)
        intent.putExtra("password.result", pwd)
        this.activity?.setResult(Activity.RESULT_OK, intent)
        this.activity?.finish()
    }

    /**
     * Null texts are passed on as null; the presenter treats null and blank alike and checks the
     * name first, so with both fields empty only the name error shows.
     */
    fun submitForm() {
        mPresenter.saveNetwork(
            this.binding.firstInput.text?.toString(),
            this.binding.secondInput.text?.toString()
        )
    }

    public override fun hideLoadingIndicator() {
        this.loadingBinding?.let {
            it.animationView?.cancelAnimation()
        }
        this.binding.frameLayout.visibility = View.GONE
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = TextInputFormBinding.inflate(layoutInflater)
        this.binding.button.setOnClickListener(SetupRetryListener(this))
        this.binding.secondInput.setOnEditorActionListener(
            PasswordEditorActionListener(
                this
            )
        )
        // Typing in either field clears only that field's error, so a stale message disappears as
        // soon as the user edits it.
        this.binding.firstInput.addTextChangedListener(object :TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.firstInputLayout.isErrorEnabled = false
                binding.firstInputLayout.error = null
            }
        })
        this.binding.secondInput.addTextChangedListener(object :TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.secondInputLayout.isErrorEnabled = false
                binding.secondInputLayout.error = null
            }
        })
        return this.binding.rootView
    }

    public override fun onStart() {
        super.onStart()
        // With the shown presenter, a submit reaches this view only between here and onStop.
        mPresenter.takeView(this)
    }

    public override fun onStop() {
        super.onStop()
        mPresenter.dropView()
    }

    public override fun setPresenter(presenter: HiddenSsidPresenter) {
        this.mPresenter = presenter
    }

    override fun showErrorMessage(value: String?) {
        // Each call builds a new dialog whose OK button has no listener of its own.
        AlertDialogBuilder(activity)
            .setMessage(value)
            .setPositiveButton(android.R.string.ok, null as DialogInterface.OnClickListener?)
            .create().show()
    }

    public override fun showLoadingIndicator() {
        this.loadingBinding = AnimationViewBinding.inflate(layoutInflater)
        this.binding.frameLayout.addView(loadingBinding?.rootView)
        this.binding.frameLayout.visibility = View.VISIBLE
        this.loadingBinding?.animationView?.playAnimation()
        this.loadingBinding?.loaderText?.setText("")
    }

    public override fun showSsidError() {
        this.binding.firstInputLayout.isErrorEnabled = true
        this.binding.firstInputLayout.error = this.getString(R.string.field_must_not_be_empty)
    }

    companion object {
        // No result is requested from this screen; its listeners read this as the default code.
        const val requestCode = 0
    }
}
