package app.drawer

import android.view.View
import android.widget.Toast
import app.settings2.PollCallback

class SearchResultPresenterBridge(val activity: BaseDrawerActivity) : PollCallback {

    override fun hideLoading() {
        activity.binding.j.f.visibility = View.GONE
    }

    /**
     * Both outcomes hide the same view; an error also shows its reason as a short toast.
     */
    override fun showError(reason: String) {
        activity.binding.j.f.visibility = View.GONE
        Toast.makeText(activity, reason, Toast.LENGTH_SHORT).show()
    }

}
