/*
 * List adapter that shows one row per TariffItem: its name and a checked or empty check mark. A
 * row is inflated once and then reused, and its ItemHolder is kept in the view tag so later binds
 * skip findViewById. The adapter reads the list it was given, so a presenter can change the
 * selected flags in that list and then request a redraw.
 */
package app.tariff;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlario.juicenetenterprise.R;

import java.util.ArrayList;

public class TariffAdapter extends BaseAdapter {

  public Context context;
  public ArrayList<TariffItem> items;

  public TariffAdapter(Context context, ArrayList<TariffItem> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int i) {
    return items.get(i);
  }

  @Override
  public long getItemId(int i) {
    // The position serves as the id, so ids stay stable only while the list order does.
    return i;
  }

  @Override
  public View getView(int position, View view, ViewGroup viewGroup) {
    ItemHolder holder;
    if (view == null) {
      // Passing the parent with attachToRoot false applies its layout params without adding the
      // row to it.
      view = LayoutInflater.from(context).inflate(R.layout.tariff_optimization_list_item, viewGroup, false);
      holder = new ItemHolder(view);
      view.setTag(holder);
    } else {
      holder = (ItemHolder) view.getTag();
    }

    TariffItem currentItem = items.get(position);

    holder.nameText.setText(currentItem.name);

    if (currentItem.selected) {
      holder.selectedIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.check_mark));
    } else {
      holder.selectedIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.empty_check_mark));
    }

    return view;
  }

  public class ItemHolder {
    public TextView nameText;
    public ImageView selectedIcon;

    public ItemHolder(View view) {
      this.nameText = view.findViewById(R.id.item_name);
      this.selectedIcon = view.findViewById(R.id.item_selected);
    }
  }
}
