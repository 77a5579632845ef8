/*
 * List adapter that shows one row per WifiNetwork with its decoded SSID, a signal-strength icon
 * and a lock icon for secured networks. Rows are inflated once and then recycled, with a
 * ViewHolder kept in each row's tag so the child views are looked up only once per row.
 */
package app.wifi.setup.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.text.escape.WifiNetwork;

import com.renlario.juicenetenterprise.R;

import java.util.ArrayList;
import java.util.List;

public class WlanListAdapter extends ArrayAdapter<WifiNetwork> {

    public Context context;
    public int layoutId;
    public List<WifiNetwork> items;

    public WlanListAdapter(Context context, int layoutResourceId, List<WifiNetwork> items) {
        super(context, layoutResourceId, items);
        this.layoutId = layoutResourceId;
        // getView reads rows from this copy rather than from the list given to the superclass, so
        // a later change to either list is not mirrored in the other.
        this.items = new ArrayList<WifiNetwork>(items);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;

        // A null convertView means there is no row to recycle, so a new one is inflated with
        // attachToRoot false, because the list adds the row itself.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(layoutId, parent, false);

            holder = new ViewHolder();
            holder.lockedLogo = (ImageView) view.findViewById(R.id.is_locked_logo);
            holder.nameView = (TextView) view.findViewById(R.id.wlan_name);
            holder.signalView = (ImageView) view.findViewById(R.id.wlan_signal);

            view.setTag(holder);
        } else {
            // A recycled row already carries the holder stored in its tag when it was first
            // inflated.
            holder = (ViewHolder) view.getTag();
        }

        // position must be below the size of the copy, or get throws IndexOutOfBoundsException.
        WifiNetwork item = items.get(position);
        holder.nameView.setText(item.getDecodedSsid());
        holder.signalView.setImageResource(item.strength.getDrawebleIndicatorId());
        // Both branches set visibility because a recycled row may carry the other state; INVISIBLE
        // keeps the icon's space, so the row layout does not shift.
        if (item.isSecured()) {
            holder.lockedLogo.setVisibility(View.VISIBLE);
        } else {
            holder.lockedLogo.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * Caches the three child views of one row.
     */
    public class ViewHolder {
        public ImageView lockedLogo;
        public TextView nameView;
        public ImageView signalView;
    }
}
