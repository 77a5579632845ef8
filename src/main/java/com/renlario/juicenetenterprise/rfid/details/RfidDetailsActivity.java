/*
 * Shows the details of one RFID card: onCreate puts detailsFragment into the content frame when it
 * is empty and sets up a white toolbar whose navigation button uses a FinishOnClickListener. The
 * options menu adds a remove action; choosing it fills in the fragment's own deleteDialog with
 * title, subtitle, icon and button labels and shows it through the fragment's child fragment
 * manager, with a SaveClickListener bound to the fragment as the positive button's handler.
 */
package com.renlario.juicenetenterprise.rfid.details;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.drawer.ToolbarActivity;
import app.ui.clicks.ActionDialogFragment;
import app.obriza.news.list.NewsFragmentUtils;
import app.rfid.details.FinishOnClickListener;
import app.rfid.details.RfidDetailsFragment;
import app.rfid.details.SaveClickListener;

import com.renlario.juicenetenterprise.R;

public class RfidDetailsActivity extends ToolbarActivity {

    public RfidDetailsFragment detailsFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RfidDetailsFragment listFragment =
                (RfidDetailsFragment)getSupportFragmentManager().
                        findFragmentById(R.id.contentFrame);
        // Adds the field's fragment only when the frame is empty, so a fragment restored after
        // recreation is not stacked under a new one.
        if (listFragment == null) {
            NewsFragmentUtils.addFragment(getSupportFragmentManager(), detailsFragment, R.id.contentFrame);
        }

        Resources resources = this.getResources();

        binding.toolbar.setBackgroundColor(resources.getColor(R.color.white));
        binding.toolbarTitle.setText(R.string.rfid_card_details);
        binding.toolbar.setTitleTextColor(resources.getColor(R.color.dark_violet));
        binding.toolbar.setNavigationOnClickListener(new FinishOnClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.rfid_card_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.remove: {
                RfidDetailsFragment fragment = detailsFragment;
                // The isAdded check keeps repeated taps from showing the same dialog instance
                // while it is already attached.
                if (!fragment.deleteDialog.isAdded()) {
                    ActionDialogFragment dialog = fragment.deleteDialog;
                    dialog.title = fragment.getString(R.string.delete_rfid_card);
                    dialog.setSubtitle(fragment.getString(R.string.delete_rfid_card_description));
                    // drawable resource id of the dialog icon
                    dialog.iconResId = 2131231185;
                    dialog.positiveLabel = fragment.getString(R.string.delete);
                    dialog.negativeLabel = fragment.getString(R.string.cancel_text);
                    // The positive button's work is left to this listener, which receives the
                    // fragment rather than the activity.
                    dialog.positiveClickListener = new SaveClickListener(fragment);
                    fragment.deleteDialog.show(fragment.getChildFragmentManager(), "ACTION_DIALOG");
                }
                break;
            }
        }
        // Every item, remove included, still falls through to the superclass handler, whose result
        // is returned.
        return super.onOptionsItemSelected(item);
    }
}
