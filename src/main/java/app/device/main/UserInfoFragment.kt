/*
 * Shows account details, the default payment card and actions for password reset, card list,
 * charging history and sign-out. Screen changes come from the HomeView presenter calling back into
 * the SettingsView methods here. onResume hands the fragment to the presenter through takeView,
 * which fills in name, email and card state. onDestroy calls dropView so that later callbacks find
 * no view. onCreateView must run before any of these callbacks, because they all write through
 * binding, which is set there.
 */
package app.device.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.account.PaymentInfo
import app.core.BaseApplication
import app.core.BaseApplication2
import app.payments.cards.ui.CardsListFragment
import app.ui.binding.DetailListBinding
import app.util.setVisibleOrGone
import com.renlario.juicenetenterprise.EnterpriseApplication
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.history.list.ChargingHistoryActivity
import com.renlario.juicenetenterprise.payments.list.CardsListActivity

class UserInfoFragment : CardsListFragment(), SettingsView {
    override fun getScreenName(): String = "User Info Screen"
    /**
     * Never assigned in this class: it must be set before onResume, or takeView and every click
     * path throw UninitializedPropertyAccessException.
     */
    lateinit var mUserInfoPresenter: HomeView
    /**
     * Assigned in onCreateView; a view callback that arrives before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DetailListBinding

    /**
     * Error state: only firstLayout stays visible, and both the loading layout and the empty text
     * are hidden.
     */
    override fun showCantGetCards() {
        binding.secondText.visibility = View.GONE
        binding.secondLayout.visibility = View.GONE
        binding.firstLayout.visibility = View.VISIBLE
    }

    /**
     * Stops the pull-to-refresh spinner before the inherited handling runs.
     */
    override fun hideRefreshing() {
        binding.refreshLayout.isRefreshing = false
        super.hideRefreshing()
    }

    /**
     * Reached from the options menu: onOptionsItemSelected calls presenter.showRetry, which calls
     * this. CLEAR_TOP means that if that activity is already in the task, the activities above it
     * are closed instead of a second copy being stacked.
     */
    override fun showProgress() {
        val intent = Intent(activity, ChargingHistoryActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * The presenter calls this when the reset-password request succeeds.
     */
    override fun hideProgress() {
        Toast.makeText(
            activity,
            getString(R.string.reset_link_sent_message),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Loading state: shows secondLayout and hides the other two. showDeviceModel, showEmptyCards
     * and showCantGetCards each hide secondLayout again.
     */
    override fun showLoading() {
        binding.firstLayout.visibility =
            View.GONE
        binding.secondText.visibility = View.GONE
        binding.secondLayout.visibility = View.VISIBLE
    }

    /**
     * Reached through presenter.showSecondary. No flags are set, so each call stacks a new card
     * list screen.
     */
    override fun showEmpty() {
        val intent = Intent(activity, CardsListActivity::class.java)
        startActivity(intent)
    }

    override fun setRefreshing(
        refreshing: Boolean
    ) {
        // The flag comes from the repository's isStripeFlow in takeView; false turns off
        // pull-to-refresh, so onRefresh is not triggered by swiping.
        binding.refreshLayout.isEnabled = refreshing
        setVisibleOrGone(binding.fourthLayout, refreshing)
    }

    override fun showError(
        caption: String?
    ) {
        // Receives the user name from takeView; a null name shows the not_available text instead
        // of an empty caption.
        binding.captionText.text = caption ?: getString(R.string.not_available)
    }

    /**
     * Receives the reset-password failure reason, which is inserted into the message.
     */
    override fun showName(error: String) {
        Toast.makeText(
            activity,
            getString(R.string.cant_reset_password_message, error),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Reached by the chain showCards, then presenter.showDevice, then this method.
     */
    override fun showDeviceModel(
        stripeCustomer: PaymentInfo
    ) {
        // The default card's number is formatted into the placeholder string, and the loading
        // layout is then hidden.
        binding.firstText.text = getString(
            R.string.card_default_id_place_holder,
            stripeCustomer.defaultCard.number
        )
        binding.secondLayout.visibility =
            View.GONE
    }

    override fun showMessage(value: String?) {
        // Receives the user email from takeView, with the same not_available fallback as the name.
        binding.valueText.text = value ?: getString(R.string.not_available)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the charging history item never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.user_info_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val inflate = inflater.inflate(R.layout.fragment_user_info, container, false)
        // Every required child is looked up by ID, and a missing one throws NullPointerException
        // naming that resource, so a layout lacking any of these IDs fails here rather than on
        // first use. The root cast throws ClassCastException if the layout root is not a
        // SwipeRefreshLayout.
        binding = DetailListBinding(
            inflate as SwipeRefreshLayout,
            inflate.findViewById<LinearLayout>(R.id.cant_get_cards_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + inflate.resources.getResourceName(
                        R.id.cant_get_cards_view
                    )
                ),
            inflate.findViewById<TextView>(R.id.card_default_number)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + inflate.resources.getResourceName(
                        R.id.card_default_number
                    )
                ),
            inflate.findViewById<LinearLayout>(R.id.card_loading_indicator)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + inflate.resources.getResourceName(
                        R.id.card_loading_indicator
                    )
                ),
            inflate.findViewById<TextView>(R.id.empty_card_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + inflate.resources.getResourceName(
                        R.id.empty_card_view
                    )
                ),
            inflate.findViewById<LinearLayout>(R.id.reset_password)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + inflate.resources.getResourceName(
                        R.id.reset_password
                    )
                ),
            inflate.findViewById<LinearLayout>(R.id.show_cards_list)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + inflate.resources.getResourceName(
                        R.id.show_cards_list
                    )
                ),
            inflate.findViewById<LinearLayout>(R.id.sign_out)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + inflate.resources.getResourceName(
                        R.id.sign_out
                    )
                ),
            inflate.findViewById<LinearLayout>(R.id.sign_out_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + inflate.resources.getResourceName(
                        R.id.sign_out_layout
                    )
                ),
            inflate,
            inflate.findViewById<TextView>(R.id.user_email)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + inflate.resources.getResourceName(
                        R.id.user_email
                    )
                ),
            inflate.findViewById<TextView>(R.id.user_name)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + inflate.resources.getResourceName(
                        R.id.user_name
                    )
                )
        )
        // Each listener is built with this fragment and attached to a view from the new binding.
        binding.refreshLayout.setOnRefreshListener(
            RefreshListener(this)
        )
        binding.thirdLayout.setOnClickListener(
            RetryClickListener(this)
        )
        binding.fourthLayout.setOnClickListener(
            SecondaryClickListener(this)
        )
        binding.fifthLayout.setOnClickListener(
            ActionClickListener(this)
        )
        return binding.swipeLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        // dropView runs only here, while takeView runs on every onResume. A fragment resumed three
        // times therefore attaches and reloads three times, but is detached once.
        mUserInfoPresenter.dropView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only charging_history_item is acted on. The result still comes from super, so this
        // method does not itself mark the item as consumed.
        if (item.itemId == R.id.charging_history_item) {
            mUserInfoPresenter.showRetry()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads cards, name, email and the refresh setting through takeView.
        mUserInfoPresenter.takeView(this)
    }

    override fun showLoggedOut() {
        // The !! throws NullPointerException if the fragment is no longer attached to an activity
        // when the presenter calls this.
        val activity = activity!!
        val ads = AlertDialog.Builder(activity)
        ads.setTitle(R.string.sign_out_dialog_title)
        ads.setMessage(R.string.sign_out_dialog_message)
        // Confirming hands off to ConfirmDialogListener built with this fragment; cancelling uses
        // the shared CancelDialogListener instance.
        ads.setPositiveButton(
            R.string.sign_out,
            ConfirmDialogListener(this)
        )
        ads.setNegativeButton(
            android.R.string.cancel,
            CancelDialogListener.INSTANCE
        )
        ads.show()
    }

    override fun signOut() {
        // Logout runs only when the application is an EnterpriseApplication. The following cast to
        // BaseApplication2 is unconditional and throws ClassCastException for any other
        // application type.
        if (BaseApplication.instance is EnterpriseApplication) {
            (BaseApplication.instance as EnterpriseApplication).logout()
        }
        (BaseApplication.instance as BaseApplication2).onAppReady()
    }

    /**
     * Empty state: all three state views are hidden, and the card number line shows the add-card
     * text instead.
     */
    override fun showEmptyCards() {
        binding.firstLayout.visibility =
            View.GONE
        binding.secondText.visibility = View.GONE
        binding.secondLayout.visibility = View.GONE
        binding.firstText.text = getString(R.string.add_card_action)
    }

    override fun showCards(
        stripeCustomer: PaymentInfo
    ) {
        // The spinner is stopped first; the card data then makes a round trip through the
        // presenter, which calls showDeviceModel.
        hideRefreshing()
        mUserInfoPresenter.showDevice(stripeCustomer)
    }

    companion object {
        /**
         * Always 0.
         */
        @JvmField val REQUEST_INDEX: Int = 0
    }

    /**
     * The presenter the click listeners call.
     */
    fun getPresenter(): HomeView = mUserInfoPresenter
}
