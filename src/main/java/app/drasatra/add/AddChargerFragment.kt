/*
 * Shows a screen that asks the user to add a home charger and opens ConnectNewMisaRelActivity from
 * its button. The fragment inflates TakeLookBinding, fills the title, subtitle and button text
 * once the view exists, and attaches itself to mPresenter only between onStart and onStop.
 * mPresenter is lateinit and must be assigned before onStart, or that call throws.
 */
package app.drasatra.add

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base2.BaseScreenFragment
import com.renlario.drasatra.wifiSetup.ConnectNewMisaRelActivity
import com.renlario.juicenetenterprise.R
import ui.binding.TakeLookBinding

class AddChargerFragment : BaseScreenFragment(), AddChargerView {

    companion object {
        @JvmField
        val initialState = 0
    }

    override fun getScreenName(): String =
        "ADD_JUICE_BOX_SCREEN_NAME"

    override fun startConnectActivity() {
        // activity is null while the fragment is detached, so in that case nothing is started.
        activity?.also {
            startActivity(Intent(it, ConnectNewMisaRelActivity::class.java))
        }
    }

    lateinit var binding: TakeLookBinding

    lateinit var mPresenter: AddChargerPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding must be set here, because onViewCreated reads it right after this returns.
        binding = TakeLookBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        mPresenter.takeView(this)
    }

    override fun onStop() {
        super.onStop()
        mPresenter.dropView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with (binding) {
            title.text = getString(R.string.please_add_a_home_charger)
            subtitle.text = getString(R.string.requirement_for_access_to_home_account_information)
            with (actionButton) {
                text = getString(R.string.add_charger)
                setOnClickListener(OwnerClickListener(this@AddChargerFragment))
            }
        }
    }
}
