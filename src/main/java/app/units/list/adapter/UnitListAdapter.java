/*
 * Binds a list of units to RecyclerView rows that show name, status, type icon and optional
 * server, load-group and policy markers. The listener passed in must be a UnitListFragment,
 * because setUnits and the click handlers cast it to reach the empty view and to refresh or select
 * units. When selectable is true, the current unit is highlighted and each other row gets a remove
 * button. Every row click goes to UnitItemClickListener with the row's bound position.
 */
package app.units.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.box.cache.ChargerStatus;
import app.box.cache.Connection;
import app.core.BaseApplication;
import app.core.BaseApplication2;

import com.renlario.drasatra.units.units_list.UnitListFragment;
import com.renlario.juicenetenterprise.R;

import java.util.List;

public class UnitListAdapter extends RecyclerView.Adapter<UnitListAdapter.UnitViewHolder>
{
    /**
     * Typed as the empty UnitActionListener interface, but cast to UnitListFragment wherever it is
     * used.
     */
    public UnitActionListener listener;

    public String currentUnitId;

    public boolean selectable;

    public interface UnitActionListener
    {
    }

    public UnitListAdapter(List<Connection> units, String currentUnitId, boolean selectable, UnitActionListener listener)
    {
        // Assigned before setUnits, which reads it to toggle the fragment's empty view.
        this.listener = listener;
        setUnits(units);
        this.currentUnitId = currentUnitId;
        this.selectable = selectable;
    }

    /**
     * Replaces each entry whose id matches and refreshes only those rows; an id that is not in the
     * list changes nothing.
     */
    public void replaceUnit(Connection unit)
    {
        for (int i = 0; i < units.size(); i++)
        {
            if (units.get(i)
                    .getId()
                    .equals(unit.getId()))
            {
                units.set(i, unit);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Shows the empty view for an empty list and hides it otherwise, then redraws every row. The
     * list is stored as given rather than copied, so later changes to it show up in the adapter.
     */
    public void setUnits(List<Connection> units)
    {
        ((UnitListFragment) listener).emptyView.setVisibility(units.size() == 0 ? View.VISIBLE : View.GONE);
        this.units = units;
        this.notifyDataSetChanged();
    }

    public List<Connection> units;

    @Override
    public int getItemCount()
    {
        return units.size();
    }

    @Override
    public void onBindViewHolder(final UnitViewHolder holder, final int position)
    {
        Connection unit = units.get(position);

        holder.title.setText(unit.getName());

        // The server name appears only when the test menu is enabled and the unit has a link.
        if (BaseApplication2.getSettings().isTestMenuEnabled() && unit.getLink() != null)
        {
            holder.server.setText(unit.getLink().getName());
            holder.server.setVisibility(View.VISIBLE);
        } else
        {
            // must occur, otherwise views get recycled unhidden
            holder.server.setVisibility(View.GONE);
        }

        ChargerStatus chargerStatus = unit.getState();

        // Shows a loading text until a state is known.
        holder.status.setText((chargerStatus != null && chargerStatus.state != null) ?
                chargerStatus.state.displayName() :
                holder.itemView.getResources().getString(R.string.unit_list_loading_state));

        holder.typeIcon.setImageResource(iconResource(unit));
        // The tag records which drawable id is set, so it can be read back from the view.
        holder.typeIcon.setTag(iconResource(unit));

        if (selectable)
        {
            // The current unit cannot be removed from this list, so its remove button is hidden.
            if (unit.getId()
                    .equals(currentUnitId))
            {
                holder.root.setBackgroundColor(holder.itemView.getResources()
                        .getColor(R.color.current_unit_background));
                holder.removeButton.setVisibility(View.GONE);
            } else
            {
                holder.root.setBackgroundColor(holder.itemView.getResources()
                        .getColor(R.color.gray_background));
                holder.removeButton.setVisibility(View.VISIBLE);
                // A new listener is attached on each bind, replacing the one left from the row's
                // previous unit.
                holder.removeButton.setOnClickListener(new RemoveUnitClickListener(this, unit, holder));
            }
            holder.typeIcon.setVisibility(View.VISIBLE);
        } else
        {
            holder.typeIcon.setVisibility(View.VISIBLE);
        }

        // Shown only when getCharge() returns a value that reports a load group.
        holder.groupIndicator.setVisibility(unit.getCharge() != null &&
                unit.getCharge().hasLoadGroup ? View.VISIBLE : View.GONE);

        // Shown only when the policy name contains "Green", matched case-sensitively.
        holder.policyIndicator.setVisibility(unit.getCharge() != null &&
                unit.getCharge().policy.name != null &&
                unit.getCharge().policy.name.contains("Green") ? View.VISIBLE : View.GONE);

        // Captures position at bind time, so a row that moves without being rebound keeps its old
        // position.
        holder.root.setOnClickListener(new UnitItemClickListener(this, position));
    }

    // drawable resource chosen by the unit's configuration
    public final int iconResource(Connection unit)
    {
        switch (unit.getConfig().ordinal())
        {
            case 2:
                return 2131231244;
            case 3:
                return 2131230957;
            case 4:
                return 2131230833;
            case 5:
                return 2131231240;
            case 6:
                return 2131231037;
            case 7:
                return 2131231677;
            default:
                // Configurations not listed above share a default icon, swapped for another when
                // getCharge() returns a value but isConnected() is false.
                if (unit.getCharge() != null && !unit.isConnected())
                {
                    return 2131231239;
                }
                return 2131231238;
        }
    }

    @Override
    public UnitViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated with attachToRoot false so that the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.unit_list_item, parent, false);
        return new UnitViewHolder(view);
    }

    public static class UnitViewHolder extends RecyclerView.ViewHolder
    {
        public View root;
        public TextView title;
        public TextView server;
        public TextView status;
        public ImageButton removeButton;
        public ImageView typeIcon;
        public ImageView groupIndicator;
        public ImageView policyIndicator;

        public UnitViewHolder(View v)
        {
            super(v);
            // The freshly inflated view has no parent yet, so this resolves to the row view
            // itself.
            this.root = v.getRootView();
            this.title = v.findViewById(R.id.title);
            this.server = v.findViewById(R.id.server);
            this.status = v.findViewById(R.id.status);
            this.removeButton = v.findViewById(R.id.remove_box);
            this.typeIcon = v.findViewById(R.id.box_type_icon);
            this.groupIndicator = v.findViewById(R.id.load_group_indicator);
            this.policyIndicator = v.findViewById(R.id.green_policy_indicator);
        }
    }
}
