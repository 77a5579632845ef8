/*
 * Builds the side navigation drawer shared by the activities that extend this class. onCreate
 * inflates the binding, injects the dependencies, records the selected menu id and calls
 * setupDrawer. setupDrawer fills actionList with rows from drawer_actions, keeping only those the
 * user settings allow, and fills the header with the user's initials and the charging sessions.
 * Session updates reach onStationsUpdated only while the activity is in
 * DeviceInfoPoller.pendingListeners, which happens between onResume and onPause. Swipe progress
 * fades the content views and rebuilds the drawer at progress 0, and the Up button either toggles
 * the menu or goes back.
 */
package app.drawer

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.charger.StationItem
import app.enterprise.common.EnterpriseConfig
import app.obriza.news.list.NewsFragmentUtils
import app.settings2.DeviceInfoPoller
import app.settings2.ForwardingCallback
import app.settings2.RestartTimerCallback
import app.settings2.DeviceSettings
import app.ui.binding.CoordinatorBinding
import app.util.getScreenWidth
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.view.MainMenuLayout
import dagger.android.AndroidInjection
import java.text.NumberFormat

abstract class BaseDrawerActivity : BaseFullscreenActivity(), DeviceInfoPoller.PollListener, MainMenuLayout.MainMenuListener {
    lateinit var sessionKeeper: DeviceInfoPoller

    lateinit var userDataRepository: DeviceSettings

    lateinit var enterpriseConfig: EnterpriseConfig

    lateinit var menu: Menu

    abstract val selectedMenuId: Int

    /**
     * True when the activity is the task root or was launched through startAsDrawingRoot; it
     * decides both the home icon and what Up does.
     */
    val isDrawingRoot: Boolean
        get() = isTaskRoot || intent.getBooleanExtra("IS_DRAWING_ROOT", false)

    /**
     * Needs menu to have been set by setupDrawer first, since reading the lateinit property before
     * that throws; returns -1 when the menu is empty or has no item with selectedMenuId.
     */
    fun findSelectedItemIndex(): Int {
        val menu = this.menu
        val itemCount = menu.size()

        if (itemCount <= 0) {
            return -1
        }

        val selectedMenuId = selectedMenuId;

        for (i in 0 until itemCount) {
            if (menu.getItem(i).itemId == selectedMenuId) {
                return i
            }
        }

        return -1
    }

    open fun setupActionBar() {
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            // The home icon depends only on isDrawingRoot: one drawable for the drawer root,
            // another for screens that navigate back.
            supportActionBar.setHomeAsUpIndicator(if (isDrawingRoot) 2131231521 else 2131230846)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    /**
     * Rebuilds the drawer from scratch, which is why actionList is cleared first; onSwipeProgress
     * calls this again, and without the clear, rows would pile up.
     */
    fun setupDrawer(screenWidth: Int) {
        binding.mainMenu.screenWidth = screenWidth
        binding.actionList.removeAllViews()

        setSupportActionBar(binding.toolbar)
        setupActionBar()

        // I really only need menu inflation.
        // But PopupMenu has a convenience method for constructing a menu.
        // Great use of a constructor huh?
        menu = PopupMenu(this, null).menu
        menuInflater.inflate(R.menu.drawer_actions, menu)

        val size = menu.size()
        for (i in 0 until size) {
            val item = menu.getItem(i)
            // An item is shown only if its setting allows it: help needs a non-null, non-empty
            // helpUrl, and any id not listed here is always shown.
            val visible = when (item.itemId) {
                R.id.settings_navigation_menu_item -> userDataRepository.isSettingsEnabled()
                R.id.history_navigation_menu_item -> userDataRepository.isHistoryEnabled()
                R.id.help_navigation_menu_item -> userDataRepository.helpUrl()
                    .let { it?.isNotEmpty() == true }

                R.id.rfid_cards_navigation_menu_item -> userDataRepository.isRfidCardsEnabled()
                R.id.stations_map_navigation_menu_item -> userDataRepository.isStationsMapEnabled()
                else -> true
            }

            // Hidden items are skipped but still use up an index, so i stays the position in the
            // full inflated menu; both the highlight check and NavigationItemClickListener get
            // that full-menu index.
            if (!visible) continue

            val menuItem = layoutInflater.inflate(R.layout.menu_item_layout, null)
            val menuIcon = menuItem.findViewById<ImageView>(R.id.menu_icon)
            menuIcon.setImageDrawable(item.icon)

            val menuTitle = menuItem.findViewById<TextView>(R.id.menu_title)
            val title = item.title
            val dp10 = NewsFragmentUtils.dpToPx(15f, this)
            menuTitle.setPadding(0, dp10, 0, dp10)
            menuTitle.text = title

            // findSelectedItemIndex also counts hidden items, so the row whose menu position
            // matches selectedMenuId is tinted dark violet even when earlier items are hidden.
            if (i == findSelectedItemIndex()) {
                menuTitle.setTextColor(resources.getColor(R.color.dark_violet))
                menuIcon.setColorFilter(resources.getColor(R.color.dark_violet))
            }

            menuItem.setOnClickListener(NavigationItemClickListener(i, this, item))
            binding.actionList.addView(menuItem)
        }

        val name = userDataRepository.userName()
        if (userDataRepository.isLoggedIn() && name != null) {
            binding.navHeader.footerText.text = name
            // Builds initials from the first letters of the first two non-empty words: "Mary Ann
            // Lee" gives "MA", " Lee " gives "L", and an all-space name gives "".
            binding.navHeader.headerText.text =
                name.split(" ").filter { it.isNotEmpty() }.let { array ->
                    if (array.size > 1) {
                        array[0].substring(0, 1) + array[1].substring(0, 1)
                    } else if (array.size == 1 && array[0].isNotEmpty()) {
                        array[0].substring(0, 1)
                    } else {
                        ""
                    }
                }

            binding.navHeader.contentLayout.visibility = View.VISIBLE
        } else {
            binding.navHeader.contentLayout.visibility = View.GONE
            binding.navHeader.footerText.text = resources.getString(R.string.profile_settings_title)
        }
        // Starts from the poller's cached list so sessions appear before the next
        // onStationsUpdated arrives.
        updateSessionHeader(DeviceInfoPoller.cachedDevices)
    }

    /**
     * session.energy must not be null, or the !! throws. The value from calculateEnergy is
     * formatted in the default locale with at most one decimal, so 12.34 shows as "12.3" followed
     * by energyUnit.
     */
    fun bindChargingSession(chargingProgress: TextView, root: View, session: StationItem) {
        val numberFormat: NumberFormat = NumberFormat.getInstance()
        numberFormat.maximumFractionDigits = 1
        val milesPerHour: Number = userDataRepository.calculateEnergy(session.energy!!.toDouble())
        val formattedEnergy: String = numberFormat.format(milesPerHour.toDouble())
        chargingProgress.text = "$formattedEnergy ${userDataRepository.energyUnit()}"
        root.setOnClickListener(SessionClickListener(this, session))
    }

    /**
     * At exactly 0 the drawer is rebuilt to pick up changed settings and selection. Each content
     * view's alpha is 1 minus the progress, so progress 0.25 gives 0.75.
     */
    override fun onSwipeProgress(progress: Float) {
        if (progress == 0.0f) {
            val width = getScreenWidth()
            setupDrawer(width)
        }
        binding.bottomView.alpha = 1 - progress
        binding.topView.alpha = 1 - progress
        binding.middleView.alpha = 1 - progress
    }

    override fun onMenuOpened() = Unit
    override fun onMenuClosed() = Unit

    override fun onStationsUpdated(sessionDetails: List<StationItem>) {
        updateSessionHeader(sessionDetails)
    }

    /**
     * With no sessions, both views are hidden. One session uses the single inline view, and two or
     * more use the RecyclerView.
     */
    fun updateSessionHeader(sessions: List<StationItem>?) {
        if (sessions == null || sessions.isEmpty()) {
            binding.navHeader.chargingSessionView.root.visibility = View.GONE
            binding.navHeader.recyclerView.visibility = View.GONE
        } else if (sessions.size == 1) {
            binding.navHeader.chargingSessionView.root.visibility = View.VISIBLE
            binding.navHeader.recyclerView.visibility = View.GONE

            bindChargingSession(
                binding.navHeader.chargingSessionView.chargingProgress,
                binding.navHeader.chargingSessionView.root,
                sessions[0]
            )
        } else {
            binding.navHeader.recyclerView.visibility = View.VISIBLE
            binding.navHeader.chargingSessionView.root.visibility = View.GONE

            // The adapter is created once. Later updates swap its list and call
            // notifyDataSetChanged, which redraws every row.
            if (binding.navHeader.recyclerView.adapter == null) {
                val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                binding.navHeader.recyclerView.layoutManager = layoutManager
                binding.navHeader.recyclerView.adapter = SessionAdapter(this, sessions)
            } else {
                val adapter = binding.navHeader.recyclerView.adapter as SessionAdapter
                adapter.sessions = sessions
                adapter.notifyDataSetChanged()
            }
        }
    }

    lateinit var binding: CoordinatorBinding

    /**
     * The binding and the injection must come before any use of the lateinit fields; setupDrawer
     * reads userDataRepository, and the next lines use enterpriseConfig.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = CoordinatorBinding.inflate(layoutInflater)
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)
        // Remember which drawer item this activity belongs to.
        enterpriseConfig.drawingMenuItemId = selectedMenuId

        setContentView(binding.root)

        setupDrawer(getScreenWidth())
        binding.mainMenu.listener = this
        // The minimum height is the display height in pixels minus dpToPx(39f). If that call
        // returns 117, a 1920-pixel display gives 1803.
        binding.content.minHeight =
            windowManager.defaultDisplay.let {
                val point = Point()
                it.getSize(point)
                point
            }.y - NewsFragmentUtils.dpToPx(39f, this)

        // Profile
        binding.navHeader.rootLayout.setOnClickListener(ProfileClickListener(this))
        setupBinding(binding.connectionLost, statusBarColor)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A home press is always consumed. On the drawing root it opens or closes the drawer;
        // elsewhere it acts as Back.
        return if (item.itemId == android.R.id.home) {
            if (isDrawingRoot) {
                binding.mainMenu.toggleMenu()
            } else {
                onBackPressed()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()

        // Removing the listener stops onStationsUpdated from reaching this activity while it is
        // paused.
        with(sessionKeeper) {
            if (DeviceInfoPoller.pendingListeners.contains(this@BaseDrawerActivity)) {
                DeviceInfoPoller.pendingListeners.remove(this@BaseDrawerActivity)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        with(sessionKeeper) {
            // The activity is added only when absent, so it is never registered twice. A fetch
            // starts only when this is the sole listener and DeviceInfoPoller.activeTimer is null,
            // so an ongoing poll is not doubled.
            if (!DeviceInfoPoller.pendingListeners.contains(this@BaseDrawerActivity)) {
                DeviceInfoPoller.pendingListeners.add(this@BaseDrawerActivity)

                if (DeviceInfoPoller.pendingListeners.size == 1 && DeviceInfoPoller.activeTimer == null) {
                    api.fetchActiveSessions(ForwardingCallback(sessionKeeper, RestartTimerCallback(sessionKeeper)))
                }
            }
        }
    }

    /**
     * Holds the two text views of one session row so they are looked up once per inflated row.
     */
    class SessionViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var sessionTitle: TextView = itemView.findViewById(R.id.session_title)
        var chargingProgress: TextView = itemView.findViewById(R.id.charging_progress)
    }

    /**
     * An inner class so that rows can reuse the outer bindChargingSession; updateSessionHeader
     * replaces sessions in place.
     */
    inner class SessionAdapter constructor(
        val context: Context,
        var sessions: List<StationItem>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater: LayoutInflater = LayoutInflater.from(context)
            val sessionView: View = inflater.inflate(
                R.layout.current_charge_menu_layout,
                parent,
                false
            )
            return SessionViewHolder(sessionView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as SessionViewHolder
            // The row title comes from the station name. Energy text and the click handler come
            // from bindChargingSession.
            holder.sessionTitle.text = sessions[position].station.name
            bindChargingSession(
                holder.chargingProgress,
                holder.itemView,
                sessions[position]
            )
        }

        override fun getItemCount(): Int {
            return sessions.size
        }
    }

    companion object {
        @JvmStatic
        fun startAsDrawingRoot(context: Context, intent: Intent) {
            // The extra makes isDrawingRoot true in the started activity even when it is not the
            // task root.
            intent.putExtra("IS_DRAWING_ROOT", true)
            context.startActivity(intent)
        }

        const val DEFAULT_POSITION = 0
    }

    /**
     * What the manifest tells of this screen: its label is the title, null when it names none.
     */
    fun getScreenInfo() = packageManager.getActivityInfo(componentName, 0)
        .let { ScreenInfo(if (it.labelRes != 0) getText(it.labelRes) else null) }
}
