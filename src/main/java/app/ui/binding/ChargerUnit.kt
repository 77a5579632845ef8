package app.ui.binding

import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.renlario.views.ClickCounterLayout

/**
 * The views of the about screen, stored as given.
 */
class ChargerUnit(
    val root: ScrollView,
    val appVersion: TextView,
    val appVersionWrapper: ClickCounterLayout,
    val enelxStore: SingleLayoutBinding,
    val enelxStoreContainer: LinearLayout,
    val feedback: LinearLayout,
    val privacy: LinearLayout,
    val rateApp: LinearLayout,
    val shareApp: LinearLayout,
    val terms: LinearLayout
)
