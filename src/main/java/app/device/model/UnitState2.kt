/*
 * Unit states, each able to look up its localized label from Android string resources.
 */
package app.device.model

import android.content.Context
import com.renlario.juicenetenterprise.R

enum class UnitState2 {
    Unavailable,
    Standby,
    Plugged,
    Charging,
    Error;

    /**
     * Returns null when context is null; otherwise it returns the matching string resource, and
     * Unavailable uses the disconnected label. The when expression covers all five constants
     * without an else branch, so adding a constant requires adding a branch here.
     */
    fun getStateName(context: Context?): String? {
        return when (this) {
            Unavailable -> {
                context?.getString(R.string.state_disconnected);
            }
            Standby -> {
                context?.getString(R.string.state_stanby)
            }
            Plugged -> {
                context?.getString(R.string.state_plugged)
            }
            Charging -> {
                context?.getString(R.string.state_charging)
            }
            Error -> {
                context?.getString(R.string.state_error)
            }
        }
    }
}
