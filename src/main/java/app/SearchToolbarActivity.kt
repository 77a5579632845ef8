/*
 * Subclasses use the toolbar's search field as their input: onQueryChanged hears every edit, and
 * applyQuery hears the keyboard's search or done action. Both hooks are wired in onCreate, so
 * neither fires before it has run.
 */
package app

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import app.drawer.ToolbarActivity
import app.ui.binding.ToolbarFrameBinding

/**
 * A toolbar screen whose title gives way to a search box: each edit is passed to onQueryChanged,
 * and the search or done key passes the text to applyQuery.
 */
abstract class SearchToolbarActivity : ToolbarActivity() {

    val toolbarBinding: ToolbarFrameBinding
        get() = binding

    abstract fun onQueryChanged(query: String?)

    abstract fun applyQuery(inputText: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is hidden so that the search field is shown in the toolbar instead.
        toolbarBinding.toolbarTitle.visibility = View.GONE
        toolbarBinding.search.visibility = View.VISIBLE
        toolbarBinding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable gives a null query, which is why onQueryChanged takes String?.
                onQueryChanged(s?.toString())
            }
        })
        toolbarBinding.search.setOnEditorActionListener { view, actionId, _ ->
            val done = actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
            if (done) applyQuery(view.text.toString())
            // Returning true marks the action as handled; any other action returns false and keeps
            // the keyboard's default behavior.
            done
        }
    }
}
