/*
 * Holds the views of history_item_details, each found by id once in the constructor, so a receipt
 * can be filled without further lookups. inflate passes the parent and attach flag on to
 * LayoutInflater, and the constructor also accepts any view already inflated.
 */
package com.renlario.juicenetenterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlario.juicenetenterprise.R;

/**
 * Views of history_item_details, looked up once when the layout is inflated.
 */
public final class HistoryItemDetailsBinding {
    /**
     * The view that was searched; it is not always the layout's own root (see inflate).
     */
    public final View root;

    public final LinearLayout receiptView;

    public final ImageView plugTypeIcon;

    public final TextView startTime;
    public final TextView chargingCompletedView;
    public final TextView costLabel;
    public final TextView organizationName;
    public final TextView locationName;
    public final TextView stationName;
    public final TextView address;
    public final TextView maxPowerTextView;
    public final TextView serialNumber;
    public final TextView plugType;
    public final TextView energyFees;
    public final TextView energyTotalFees;
    public final TextView parkingStartedTime;
    public final TextView parkingCompletedTime;
    public final TextView sessionFees;
    public final TextView sessionTotalFees;
    public final TextView connectionFees;
    public final TextView connectionTotalFees;

    /**
     * Each findViewById returns null when the id is absent and nothing here checks it, so a layout
     * without an id yields a null field.
     */
    public HistoryItemDetailsBinding(View root) {
        this.root = root;
        receiptView = root.findViewById(R.id.receipt_view);
        plugTypeIcon = root.findViewById(R.id.plug_type_icon);
        startTime = root.findViewById(R.id.start_time);
        chargingCompletedView = root.findViewById(R.id.charging_completed_view);
        costLabel = root.findViewById(R.id.cost_label);
        organizationName = root.findViewById(R.id.organization_name);
        locationName = root.findViewById(R.id.location_name);
        stationName = root.findViewById(R.id.station_name);
        address = root.findViewById(R.id.address);
        maxPowerTextView = root.findViewById(R.id.max_power_text_view);
        serialNumber = root.findViewById(R.id.serial_number);
        plugType = root.findViewById(R.id.plug_type);
        energyFees = root.findViewById(R.id.energy_fees);
        energyTotalFees = root.findViewById(R.id.energy_total_fees);
        parkingStartedTime = root.findViewById(R.id.parking_started_time);
        parkingCompletedTime = root.findViewById(R.id.parking_completed_time);
        sessionFees = root.findViewById(R.id.session_fees);
        sessionTotalFees = root.findViewById(R.id.session_total_fees);
        connectionFees = root.findViewById(R.id.connection_fees);
        connectionTotalFees = root.findViewById(R.id.connection_total_fees);
    }

    public View getRoot() {
        return root;
    }

    public static HistoryItemDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true and parent is non-null, LayoutInflater returns the parent,
        // so root becomes the parent and the lookups search the whole parent.
        return new HistoryItemDetailsBinding(inflater.inflate(R.layout.history_item_details, parent, attachToParent));
    }
}
