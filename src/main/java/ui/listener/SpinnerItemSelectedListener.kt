package ui.listener

import android.view.View
import android.widget.AdapterView

/**
 * A spinner listener that does nothing; subclasses override only the calls they need.
 */
open class SpinnerItemSelectedListener : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
