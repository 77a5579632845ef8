/*
 * Builds the guide's screen in code: the instructions text and an installer button. The fragment
 * is handed to ManualSetupPresenterImpl only while it is resumed. The presenter's
 * onInstallerRequested reaches openInstallerSetup only while that view is held, so a request made
 * while paused is dropped.
 */
package app.setup.manual

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.renlario.juicenetenterprise.R
import com.renlario.wifisetup.manual_setup.ManualSetupInstallerActivity

/**
 * The manual setup guide; an installer goes on to the installer's setup.
 */
class ManualSetupFragment : Fragment() {

    /**
     * Must be assigned before onResume, or takeView throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ManualSetupPresenterImpl

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.manual_setup_instructions) })
            addView(Button(context).apply {
                setText(R.string.manual_setup_installer)
                setOnClickListener(NavClickListener(this@ManualSetupFragment))
            })
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.takeView(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.dropView()
    }

    /**
     * Called back from ManualSetupPresenterImpl.onInstallerRequested, which reaches it only
     * between onResume and onPause.
     */
    fun openInstallerSetup() {
        startActivity(Intent(context, ManualSetupInstallerActivity::class.java))
    }

    companion object {
        const val defaultCode = 0
    }
}
