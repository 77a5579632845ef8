/*
 * Turns the toolbar of a ToolbarActivity into a search field. onCreate hides the title, shows the
 * input and attaches listeners that hold this activity. performSearch hides the keyboard, reads
 * the input and passes non-blank text to the subclass through onSearchQuery. The toolbar menu's
 * search item also starts performSearch.
 */
package app.drawer

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.renlario.juicenetenterprise.R

abstract class SearchActivity : ToolbarActivity() {

  abstract fun onSearchResult(value: String)

  abstract fun onSearchQuery(value: String)

  fun performSearch() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The keyboard is hidden before the text is read, so it closes even when the query turns out
    // blank.
    imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.search_input).windowToken, 0)
    val query = findViewById<EditText>(R.id.search_input).text.toString()
    // Text that is empty or only whitespace is dropped, so onSearchQuery never receives a blank
    // query.
    if (!query.isBlank()) {
      onSearchQuery(query)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    findViewById<TextView>(R.id.toolbar_title).visibility = View.GONE
    findViewById<EditText>(R.id.search_input).visibility = View.VISIBLE
    findViewById<EditText>(R.id.search_input).addTextChangedListener(Plug(this@SearchActivity))
    findViewById<EditText>(R.id.search_input).setOnEditorActionListener(SearchEditorActionListener(this@SearchActivity))
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.search_menu, menu)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.search) {
      performSearch()
    }
    // The search item still falls through to the superclass, so that call's result decides whether
    // the selection counts as handled.
    return super.onOptionsItemSelected(item)
  }

  override fun getToolbarColor(): Int {
    return R.color.white
  }
}
