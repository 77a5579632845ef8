package app.drawer

import android.text.Editable
import android.text.TextWatcher

/**
 * Hands the search text to the activity each time it changes.
 */
class Plug(val activity: SearchActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        activity.onSearchResult(s.toString())
    }
}
