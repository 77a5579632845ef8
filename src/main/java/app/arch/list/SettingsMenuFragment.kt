/*
 * An Android fragment that shows the settings menu and carries out the presenter's requests.
 * onCreateView inflates ContainerBinding and sets click listeners on the home charger, public
 * stations and store items. onResume attaches the fragment to mPresenter and onPause detaches it.
 * Because takeView calls refresh, each resume can send the user straight to another screen. The
 * open methods either stack an activity over the current one or restart it as the drawer root and
 * finish the host, depending on keepOpen.
 */
package app.arch.list

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.box.cache.Connection
import app.box.cache.MisaRelDevice
import app.drawer.BaseDrawerActivity
import app.ui.base2.BaseScreenFragment
import app.ui.binding.ContainerBinding
import app.util.setVisibleOrGone
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.b2c.add_juice_box.AddDrasaTraActivity
import com.renlario.juicenetenterprise.b2c.settings.JNDeviceSettingsActivity
import com.renlario.juicenetenterprise.devices_list.DevicesListActivity
import com.renlario.juicenetenterprise.menu.settings.SettingsActivity

class SettingsMenuFragment : BaseScreenFragment(), SettingsMenuView {

    /**
     * This must be assigned before onResume; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: SettingsMenuPresenter

    companion object {
        const val DEFAULT_PAGE = 0
    }

    private lateinit var binding: ContainerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated without a parent and its root is returned for the fragment to
        // attach. Calls that use binding are valid only after this runs. onResume comes later in
        // the fragment lifecycle, so the presenter's visibility calls are safe to make there.
        binding = ContainerBinding.inflate(inflater, null, false)

        // Each listener receives the fragment itself, so it can reach the fragment's methods.
        binding.layoutSettingsMenuHomeCharger.setOnClickListener(ListSecondClickListener(this))
        binding.layoutSettingsMenuPublicStations.setOnClickListener(ListThirdClickListener(this))

        binding.enelxStore.enelxStoreItem.setOnClickListener(ListClickListener(this))
        return binding.root
    }

    override fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun openSettingsScreen(keepOpen: Boolean) {
        // If the fragment has no activity, for example after it is detached, the request is
        // dropped.
        activity?.let {
            // When keepOpen is true, the new screen stacks on top and Back returns to this menu.
            if (keepOpen) {
                it.startActivity(Intent(it, SettingsActivity::class.java))
            } else {
                // Otherwise the screen starts as the drawer root and the host activity finishes,
                // so it leaves the back stack.
                BaseDrawerActivity.startAsDrawingRoot(
                    it, Intent(it, SettingsActivity::class.java)
                )
                it.finish()

            }
        }
    }

    override fun setEnelxStoreVisible(isVisible: Boolean) {
        binding.enelxStore.enelxStoreItem.setVisibleOrGone(isVisible)
    }

    override fun getScreenName() = "Settings menu screen"

    override fun setHomeChargerVisible(isVisible: Boolean) {
        binding.layoutSettingsMenuHomeCharger.setVisibleOrGone(isVisible)
    }

    /**
     * This uses the same keepOpen handling as openSettingsScreen, with the devices list as the
     * target.
     */
    override fun openDevicesList(keepOpen: Boolean) {
        activity?.let {
            if (keepOpen) {
                it.startActivity(Intent(it, DevicesListActivity::class.java))
            } else {
                BaseDrawerActivity.startAsDrawingRoot(
                    it, Intent(it, DevicesListActivity::class.java)
                )
                it.finish()

            }
        }
    }

    /**
     * This uses the same keepOpen handling as openSettingsScreen, with the add screen as the
     * target.
     */
    override fun openAddDrasaTra(keepOpen: Boolean) {
        activity?.let {
            if (keepOpen) {
                it.startActivity(Intent(it, AddDrasaTraActivity::class.java))
            } else {
                BaseDrawerActivity.startAsDrawingRoot(
                    it, Intent(it, AddDrasaTraActivity::class.java)
                )
                it.finish()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Detaching on pause means the presenter's view?. calls do nothing while the screen is not
        // in front.
        mPresenter.dropView()
    }

    override fun onResume() {
        super.onResume()
        // takeView sets item visibility and then calls refresh, which may navigate away
        // immediately.
        mPresenter.takeView(this)
    }

    override fun openDrasaTraSettings(keepOpen: Boolean, drasaTra: Connection) {
        val intent = Intent(activity, JNDeviceSettingsActivity::class.java)
        // drasaTra must be a MisaRelDevice, or the cast throws ClassCastException.
        intent.putExtra("JUICE_BOX_ID_EXTRA_KEY", (drasaTra as MisaRelDevice).deviceId)
        startActivity(intent)
        // Unlike the other open methods, this never restarts as drawer root. When keepOpen is
        // false, it only finishes the host after the start.
        if (!keepOpen) activity?.finish()
    }

}
