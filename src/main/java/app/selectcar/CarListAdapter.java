/*
 * Feeds the car chooser dialog's ListView, turning each CarModel into a row whose single label
 * shows the model's description. Rows are recycled through a ViewHolder stored in each row's tag.
 */
package app.selectcar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.box.cache.CarModel;

import com.renlario.juicenetenterprise.R;

import java.util.List;

public class CarListAdapter extends ArrayAdapter<CarModel> {

    public Context context;
    public List<CarModel> cars;

    /**
     * Caches the label lookup so that recycled rows skip findViewById.
     */
    public class ViewHolder {
        public TextView makerLabel;

        public ViewHolder(View view) {
            makerLabel = view.findViewById(R.id.tv_maker_car);
        }
    }

    public CarListAdapter(Context context, int resource, List<CarModel> list) {
        super(context, resource, list);
        this.context = context;
        cars = list;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public View getView(int position, View view, ViewGroup viewGroup) {
        View rowView;
        ViewHolder viewHolder;
        // A null view means there is no recycled row, so a new row is inflated and its holder is
        // attached as the tag. The else branch relies on that tag when the row comes back.
        if (view == null) {
            rowView = LayoutInflater.from(context).inflate(R.layout.item_list_chooser_car, null);
            viewHolder = new ViewHolder(rowView);
            rowView.setTag(viewHolder);
        } else {
            rowView = view;
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.makerLabel.setText(cars.get(position).getDescription());
        return rowView;
    }
}
