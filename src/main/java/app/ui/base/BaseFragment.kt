/*
 * Base screen fragment that carries out MainNavigator's navigation requests. Reset logs the user
 * out, but only when the application object is an EnterpriseApplication. Each open method starts
 * TutorialsActivity or MyChargersActivity in a new task. The alert variants also put
 * SHOULD_SHOW_ADD_VEHICLE_ALERT as true into the intent. Presenters call these methods through a
 * MainNavigator reference.
 */
package app.ui.base

import android.content.Intent
import app.core.BaseApplication
import app.ui.base2.BaseScreenFragment
import com.renlario.juicenetenterprise.EnterpriseApplication
import com.renlario.juicenetenterprise.my_chargers.MyChargersActivity
import com.renlario.juicenetenterprise.tutorials.TutorialsActivity
import ui.extensions.startActivityInNewTask

abstract class BaseFragment : BaseScreenFragment(), MainNavigator {

    override fun resetApplication() {
        val baseApplication = BaseApplication.instance
        // For any other application type, reset does nothing.
        if (baseApplication is EnterpriseApplication) {
            baseApplication.logout()
        }
    }

    override fun openTutorialsOrChargers(openTutorials: Boolean) {
        // Open the tutorials or the chargers list
        if (openTutorials) {
            startActivityInNewTask(this, Intent(activity, TutorialsActivity::class.java))
        } else {
            startActivityInNewTask(this, Intent(activity, MyChargersActivity::class.java))
        }
    }

    /**
     * The destination is fixed here, unlike openTutorialsOrChargers, and the boolean extra asks
     * the started screen to show the add-vehicle alert.
     */
    override fun openTutorialsWithVehicleAlert() {
        val intent = Intent(activity, TutorialsActivity::class.java)
            .apply { putExtra("SHOULD_SHOW_ADD_VEHICLE_ALERT", true) }
        startActivityInNewTask(this, intent)
    }

    override fun openChargersWithVehicleAlert() {
        val intent = Intent(activity, MyChargersActivity::class.java)
            .apply { putExtra("SHOULD_SHOW_ADD_VEHICLE_ALERT", true) }
        startActivityInNewTask(this, intent)
    }
}
