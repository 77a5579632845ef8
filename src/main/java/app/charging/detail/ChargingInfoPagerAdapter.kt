/*
 * Supplies a ViewPager with three pages. Each page is inflated from pager_charging_info and filled
 * from the SessionParameterVM at the same position: value goes in the subtitle and info in the
 * title. instantiateItem adds the inflated root to the container and returns that same view as the
 * page key. isViewFromObject compares that key by identity, and destroyItem casts it back to a
 * View to remove it.
 */
package app.charging.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.device.state.charging.SessionParameterVM
import app.ui.binding.ItemRowBinding
import com.renlario.juicenetenterprise.R

class ChargingInfoPagerAdapter(private val items: List<SessionParameterVM>) :
    PagerAdapter() {
    /**
     * Holds only the binding of the most recently inflated page, because each instantiateItem call
     * overwrites it.
     */
    private var binding: ItemRowBinding? = null

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        // The item is null when items has fewer than getCount() entries, leaving that page blank.
        val chargingInfo = items.getOrNull(position)
        val view = inflater.inflate(R.layout.pager_charging_info, container, false)
        binding = ItemRowBinding.bind(view)

        binding?.let {
            if (chargingInfo != null) {
                it.subtitle.text = chargingInfo.value
                it.title.text = chargingInfo.info
            }
        }

        // Inserted at index 0, so the newest page comes first among the container's children.
        container.addView(binding?.root, 0)

        return binding?.root!!
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun getCount(): Int {
        // Fixed at three whatever the size of items, so entries past the third are never shown.
        return 3
    }
}
