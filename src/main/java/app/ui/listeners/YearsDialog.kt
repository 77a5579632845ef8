/*
 * Shows a list of year strings in a toolbar panel, one row per entry, and relies on row taps
 * rather than an action button. createContentView binds each row to its year text and to an
 * ItemClickListener that holds this dialog and the row position. getActionButton and getResult
 * return null, and setSearchText does nothing.
 */
package app.ui.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ev.vehicle.ModelsAdapter.ModelViewHolder
import app.ui.binding.ToolbarPanelBinding
import com.renlario.juicenetenterprise.R

class YearsDialog(
    val yearsList: List<String>,
    title: String,
    listener: ResultCallback<String>
) : EditDialogFragment(title, null, listener) {

    lateinit var binding: ToolbarPanelBinding

    override val contentView: View get() {
        return binding.rootView
    }

    override fun getActionButton(): Button? {
        return null
    }

    override fun getResult(): Any? {
        return null
    }

    override fun getToolbar(): Toolbar? {
        return binding.toolbar
    }

    override fun getTitleView(): TextView? {
        return binding.titleView
    }

    override fun setSearchText(currentValue: String) {
    }

    override fun createContentView(inflater: LayoutInflater): View {
        binding = ToolbarPanelBinding.inflate(inflater)

        // optionsGrid gets a LinearLayoutManager, which is vertical by default, so the years
        // appear as a single column.
        val listView = binding.panelLayout.optionsGrid
        listView.layoutManager = LinearLayoutManager(listView.context)
        listView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val inflater: LayoutInflater = LayoutInflater.from(parent.context)
                val model_item:View = inflater.inflate(R.layout.model_item, parent, false)
                return ModelViewHolder(model_item)
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position:Int) {
                // The cast holds because onCreateViewHolder only ever creates ModelViewHolder.
                val item = holder as ModelViewHolder
                item.titleView.text = yearsList.get(position)

                // A new listener is attached on every bind, so a recycled row reports the position
                // it now shows: a row rebound to yearsList[0] passes 0.
                item.root.setOnClickListener(ItemClickListener(this@YearsDialog, position))
            }

            override fun getItemCount(): Int {
                return yearsList.size
            }
        }
        // INVISIBLE hides the content layout but keeps its space in the layout, unlike GONE.
        binding.panelLayout.contentLayout.visibility = View.INVISIBLE
        return binding.rootView
    }

    /** Redraws the rows after a tap. */
    fun refreshList() {
        // notifyDataSetChanged rebinds every visible row; the ?. call does nothing if no adapter
        // is set.
        binding.panelLayout.optionsGrid.adapter?.notifyDataSetChanged()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
