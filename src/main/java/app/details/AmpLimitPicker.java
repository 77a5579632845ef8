/*
 * Details presenter that builds the max-amps popup: the choices come from the eu_amps_list string
 * array, and tapping maxAmpsView opens them. initViews stores the popup on the activity. It must
 * run before any click on maxAmpsView, because AmpPopupListener answers that click by showing the
 * stored popup.
 */
package app.details;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.ListPopupWindow;

import app.box.cache.Connection;
import app.core.CarsProvider;
import app.drasatra.details.option.ShowFlag;

import com.renlario.drasatra.drasatra_details.DrasaTraDetailsActivity;
import com.renlario.juicenetenterprise.R;

import java.util.ArrayList;
import java.util.Arrays;

public class AmpLimitPicker extends DetailsPresenter {

    @Override
    public void hideProgress() {
        ((DrasaTraDetailsActivity) view).contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initViews() {
        DrasaTraDetailsActivity activity = (DrasaTraDetailsActivity) view;
        // One list backs both the adapter and the item listener, which keeps their positions
        // aligned.
        ArrayList<String> amps = new ArrayList<>(
                Arrays.asList(
                        activity.getResources().getStringArray(R.array.eu_amps_list)));
        activity.maxAmpsPopup = new ListPopupWindow(
                activity,
                null,
                R.attr.listPopupWindowStyle,
                0);
        activity.maxAmpsPopup.setAdapter(new ArrayAdapter<>(
                activity,
                android.R.layout.simple_list_item_1,
                amps));
        activity.maxAmpsPopup.setAnchorView(activity.maxAmpsView);
        ColorDrawable drawable = new ColorDrawable(activity.getResources().getColor(R.color.white));
        activity.maxAmpsPopup.setBackgroundDrawable(drawable);
        // With both focus flags off, the first tap on maxAmpsView fires its click listener instead
        // of only taking focus.
        activity.maxAmpsView.setFocusable(false);
        activity.maxAmpsView.setFocusableInTouchMode(false);
        activity.maxAmpsPopup.setListSelector(activity.getResources().getDrawable(R.drawable.max_rate_list_selector));
        // Modal, so the popup takes input while it is shown.
        activity.maxAmpsPopup.setModal(true);
        activity.maxAmpsPopup.setOnItemClickListener(new AmpItemClickListener(activity, amps));
        activity.maxAmpsView.setOnClickListener(new AmpPopupListener(activity));
    }

    public AmpLimitPicker(DetailsContainer view, Connection repository, Intent intent, CarsProvider carsProvider, ShowFlag visibilityFlag) {
        super(view, repository, intent, carsProvider, visibilityFlag);
    }
}
