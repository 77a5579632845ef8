/*
 * Reports the end of a poll to a BaseDrawerActivity. Both outcomes hide the session panel's
 * progress view, and an error also shows its reason in a short toast.
 */
package app.drawer

import android.view.View
import android.widget.Toast
import app.settings2.PollCallback

class SearchResultPresenterBridge(val activity: BaseDrawerActivity) : PollCallback {

    override fun onSuccess() {
        activity.binding.sessionPanel.progressView.visibility = View.GONE
    }

    override fun onError(reason: String) {
        activity.binding.sessionPanel.progressView.visibility = View.GONE
        Toast.makeText(activity, reason, Toast.LENGTH_SHORT).show()
    }

}
