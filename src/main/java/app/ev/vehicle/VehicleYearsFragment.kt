/*
 * Shows one ViewPager tab per model year, each holding a ModelsListFragment.
 * mPresenter.openModelPicker installs that fragment's own presenter every time its page is
 * instantiated. mPresenter is lateinit and must be assigned before onViewCreated, which calls
 * attachView. After that, the presenter drives the screen through showYears or showMatches, both
 * of which rebuild the pager. onResume and onPause call takeView and dropView respectively. Search
 * text typed by the user is forwarded to the visible page's presenter and is also stored. Pages
 * created later therefore open their picker with the same phrase.
 */
package app.ev.vehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.SearchToolbarActivity
import app.charger.connector.VehicleModel2
import app.ui.base2.BaseScreenFragment
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.ev.models_list.ModelsListFragment
import com.google.android.material.tabs.TabLayout

class VehicleYearsFragment : BaseScreenFragment(), ModelListView{
    lateinit var mPresenter: ModelNavigator
    private var searchPhrase: String? = null

    /**
     * Stores the phrase even when the current page has no fragment yet, so instantiateItem passes
     * it on later.
     */
    fun filterModels(inputText: String){
        searchPhrase = inputText
        // FragmentPagerAdapter tags its fragments as "android:switcher:<pager id>:<item id>", and
        // the default item id is the position. The lookup therefore finds the fragment for the
        // current tab, or null if it has not been added.
        val setterFragment = childFragmentManager.findFragmentByTag("android:switcher:" + R.id.pager + ":" + requireView().findViewById<ViewPager>(R.id.pager).currentItem)
        if(setterFragment is ModelsListFragment){
            setterFragment.mPresenter.onSearchTextChanged(inputText)
        }
    }

    private inner class YearsPagerAdapter(childFragmentManager: FragmentManager, yearsList: List<Int>, val matchYear: Int?, matches: List<VehicleModel2>?): FragmentPagerAdapter(childFragmentManager) {

        var matches: List<VehicleModel2>? = matches
        val years: List<Int> = yearsList

        /**
         * Returns a bare fragment; its presenter is assigned afterwards in instantiateItem.
         */
        override fun getItem(position: Int): Fragment {
            return ModelsListFragment()
        }

        override fun getCount(): Int {
            return years.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return years[position].toString()
        }

        /**
         * Runs whenever a page is created or re-attached, so a re-attached page also gets its
         * presenter replaced through openModelPicker.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val yearPage = (super.instantiateItem(container, position)) as Fragment

            // intercept initialization and pass a year into the view
            if(matchYear != null && years[position] == matchYear){
                mPresenter.openModelPicker(yearPage, years[position], searchPhrase, matches)
                // only automatically match the first time we layout this year (results could be many)
                matches = null
            } else {
                mPresenter.openModelPicker(yearPage, years[position], searchPhrase, null)
            }
            return yearPage
        }

    }


    override fun showYears(yearsList: List<Int>) {
        setupPager(yearsList, null, null, null)
    }

    override fun showMatches(yearsList: List<Int>, matchYear: Int, phrase: String?, matches: List<VehicleModel2>?) {
        setupPager(yearsList, matchYear, phrase, matches)
    }

    private fun setupPager(years: List<Int>, matchYear: Int?, phrase: String?, matches: List<VehicleModel2>?){
        val toolbarActivity = activity
        // The phrase is copied into the toolbar search field only when the host activity is a
        // SearchToolbarActivity.
        if(phrase != null && toolbarActivity is SearchToolbarActivity) {
            (toolbarActivity).toolbarBinding.search.findViewById<EditText>(R.id.search_input).setText(phrase)
        }

        val yearPager = requireView().findViewById(R.id.pager) as ViewPager
        // Each call creates a fresh adapter with its own copy of matchYear and matches, replacing
        // any earlier one.
        val pagerAdapter = YearsPagerAdapter(childFragmentManager, years, matchYear, matches)

        yearPager.adapter = pagerAdapter

        val tabLayout = requireView().findViewById<TabLayout>(R.id.tabs) as TabLayout
        tabLayout.setupWithViewPager(yearPager)
        // highlight the match tab as selected
        yearPager.setCurrentItem(years.indexOf(matchYear), false)
        // hide the edge gradient while the last tab is selected
        yearPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                val tabs = tabLayout as TabLayout
                // The last tab is at tabCount - 1; with a single year, selecting tab 0 hides the
                // gradient.
                if(position == tabs.tabCount - 1){
                    requireView().findViewById<View>(R.id.gradient).visibility = View.INVISIBLE
                } else {
                    requireView().findViewById<View>(R.id.gradient).visibility = View.VISIBLE
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_vehicle_yers_list, container, false)
    }

    /**
     * With ModelsPresenter, dropView also disposes pending loads, and the later takeView does not
     * restart them.
     */
    override fun onPause() {
        super.onPause()
        mPresenter.dropView()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.takeView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the presenter's load here, after the view exists, because showYears and
        // showMatches call requireView to find the pager and tabs.
        mPresenter.attachView(this)
    }

    override fun getScreenName(): String {
        return "Vehicle Models Screen"
    }
}
