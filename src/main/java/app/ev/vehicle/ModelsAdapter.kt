/*
 * Shows a flat list of vehicle model items as either plain model rows or manufacturer header rows,
 * choosing the layout from each item's itemType ordinal. onCreateViewHolder and onBindViewHolder
 * must agree on that pairing, since binding casts the holder according to the view type. Tapping a
 * model row reports the item to listener.onItemSelected. On a Tesla header, when showTeslaLogin is
 * set, the action text instead calls listener.onCancel. Click listeners read the public listener
 * field when the click happens, so assigning a new listener also redirects rows that are already
 * bound.
 */
package app.ev.vehicle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renlario.juicenetenterprise.R
import ui.extensions.setTextOrHide

class ModelsAdapter(private val items: List<VehicleModelItem>, @JvmField var listener: ModelSelectionListener, private val showTeslaLogin: Boolean): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both constants come from the enum ordinals, so they match what getItemViewType returns for
     * each item.
     */
    private val modelViewType = ModelListItemType.EV_MODEL.ordinal
    private val teslaTitleViewType = ModelListItemType.EV_MANUFACTURER.ordinal

    class ModelViewHolder(val root: View): RecyclerView.ViewHolder(root){

        val titleView = root.findViewById<TextView>(R.id.title)
    }

    private class TitleViewHolder(root: View): RecyclerView.ViewHolder(root){

        val manufacturerName = root.findViewById<TextView>(R.id.manufacturer_name)
        val manufacturerAction = root.findViewById<TextView>(R.id.manufacturer_action)
    }

    /**
     * Reads adapter.listener on each click rather than capturing it, so a later listener swap
     * takes effect.
     */
    private class ItemClickListener(val adapter: ModelsAdapter, val item: VehicleModelItem): View.OnClickListener{
        override fun onClick(view: View?) {
            adapter.listener.onItemSelected(item)
        }
    }

    private class RetryClickListener(val adapter: ModelsAdapter): View.OnClickListener{
        override fun onClick(v: View?) {
            adapter.listener.onCancel()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].itemType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = items[position]
        // Any type other than EV_MODEL is bound as a header, matching the fallback branch in
        // onCreateViewHolder.
        if(getItemViewType(position) == modelViewType){
            holder as ModelViewHolder
            holder.titleView.text = model.itemName
            holder.root.setOnClickListener(ItemClickListener(this, model))
        } else {
            holder as TitleViewHolder
            // The action view is shown only for Tesla headers, and only when showTeslaLogin is
            // true; other brands pass an empty string to setTextOrHide.
            if (model.manufacturerType == ModelBrand.TESLA) {
                if(showTeslaLogin) {
                    holder.manufacturerAction.setTextOrHide(holder.itemView.resources.getString(R.string.tesla_account_login_label))
                    holder.manufacturerAction.setOnClickListener(RetryClickListener(this))
                }
            } else {
                holder.manufacturerAction.setTextOrHide("")
            }
            holder.manufacturerName.text = model.itemName
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: RecyclerView.ViewHolder
        // Every view type other than the model type gets the title layout.
        if(viewType == modelViewType) {
            val root = LayoutInflater.from(parent.context).inflate(R.layout.model_item, parent, false)
            view = ModelsAdapter.ModelViewHolder(root)
        } else {
            val root = LayoutInflater.from(parent.context).inflate(R.layout.model_item_title, parent, false)
            view = ModelsAdapter.TitleViewHolder(root)
        }
        return view
    }
}
