/*
 * Shows two spinners, for country and server type, and turns the user's picks into presenter
 * calls. The presenter is attached in onResume and detached in onPause, and on attach it fills
 * both spinners from stored settings. Picking a different country logs out and restarts at the
 * splash screen. Picking a different server type signs out through the parent settings screen. The
 * fragment also starts intents and wires three click listeners onto its binding.
 */
package app.arch.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.arch.click.SettingsFragment
import app.core.BaseApplication2
import app.enterprise.common.getCountryList
import app.enterprise.common.getCountryNames
import app.misarel.remote.Environment2
import app.ui.base2.BaseInjectableFragment
import app.ui.binding.SpinnerRowBinding
import com.renlario.juicenetenterprise.EnterpriseApplication
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.start.splash.SplashActivity
import java.util.Locale
import javax.inject.Inject

class OptionsFragment : BaseInjectableFragment(), OptionsView {

    companion object {
        const val UNSET_POSITION = 0
    }

    @Inject
    lateinit var mPresenter: OptionsPresenter

    private lateinit var binding: SpinnerRowBinding

    /**
     * The binding is created here, and every later method reads it, so none of them may run before
     * the view exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SpinnerRowBinding.inflate(inflater)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        mPresenter.dropView()
    }

    /**
     * Attaching here makes the presenter call showCountry and showServerTypes, so the spinners are
     * rebuilt on every resume.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.takeView(this)
    }

    /**
     * The whole method is skipped if the fragment has no context.
     */
    override fun showServerTypes(selectedServerType: Environment2) {
        context?.also { context ->
            val options = mutableListOf<String>()
            Environment2.values().forEach {
                // UNDETERMINED is listed only when it has a non-empty baseUrl; every other value
                // is always listed.
                if (it != Environment2.UNDETERMINED || it.baseUrl.isNotEmpty()) {
                    options.add(it.name)
                }
            }
            val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, options)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.rightSpinner.adapter = adapter
            // The initial selection is applied before the listener is assigned.
            selectServerType(selectedServerType)
            binding.rightSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The spinner position is used as an index into the full values() array. The
                    // presenter ignores a value equal to the stored environment.
                    mPresenter.setServerType(Environment2.values()[position])
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {
                    // Ignore this
                }
            }
        }
    }

    /**
     * UNDETERMINED has no row of its own here, so it shows the BETA row; any other value uses its
     * ordinal as the row index.
     */
    override fun selectServerType(serverType: Environment2) {
        val index = when (serverType) {
            Environment2.UNDETERMINED -> Environment2.BETA.ordinal
            else -> serverType.ordinal
        }
        binding.rightSpinner.setSelection(index)
    }

    /**
     * The same application instance is cast to two types, and the logout of each is called.
     */
    override fun logOutApp() {
        (BaseApplication2.instance as BaseApplication2).logOut()
        (BaseApplication2.instance as EnterpriseApplication).logout()
    }

    override fun showCountry(selectedCountryCode: String) {
        context?.also { context ->
            val options = getCountryList().map { (_, code) -> code }
            val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, options)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.leftSpinner.adapter = adapter
            // The stored code is upper-cased, then looked up in getCountryNames. For example, "us"
            // is matched as "US".
            binding.leftSpinner.setSelection(getCountryNames().indexOf(selectedCountryCode.uppercase(Locale.ROOT)))
            binding.leftSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Position is mapped back through getCountryNames, not through the displayed
                    // list. Picking the stored country is a no-op in the presenter.
                    mPresenter.setCountry(getCountryNames()[position])
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {
                    // Ignore this
                }
            }
        }
    }

    /**
     * This only acts when the parent fragment is a SettingsFragment; otherwise nothing happens.
     */
    override fun signOut() {
        parentFragment?.also { parentFragment ->
            if (parentFragment is SettingsFragment) {
                parentFragment.mPresenter.signOut()
            }
        }
    }

    override fun startIntent(intent: Intent) {
        startActivity(intent)
    }

    override fun openSplash() {
        Intent(requireContext(), SplashActivity::class.java).apply {
            // NEW_TASK together with CLEAR_TASK empties the task, so the splash screen becomes its
            // only activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }.also {
            startActivity(it)
        }
    }

    /**
     * Each listener gets this fragment as its argument.
     */
    override fun initViews(view: View) {
        binding.leftButton.setOnClickListener(
                DetailSecondClickListener(this)
        )
        binding.rightButton.setOnClickListener(
                DetailThirdClickListener(this)
        )
        binding.contentLayout.setOnClickListener(
                DetailFirstClickListener(this)
        )
    }
}
