/*
 * Shows the list of utilities and leads on to the tariffs screen. onCreate creates a
 * TariffListPresenter over the inherited connection and asks it to load, and the TariffView
 * callbacks let the presenter show items, the empty state, errors and the loading dialog. A tapped
 * row goes to the presenter, and showSelectedTariff starts TariffsListActivity for a result with
 * request code 621. When that screen returns RESULT_OK, this activity finishes as well, so both
 * screens close together.
 */
package com.renlario.drasatra.electricity_tariff.utilities;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;

import app.box.cache.UtilityRates;
import app.common.core.tariff.BaseListActivity;
import app.tariff.TariffAdapter;
import app.tariff.TariffItem;
import app.tariff.TariffPresenter;
import app.tariff.TariffListPresenter;
import app.tariff.TariffView;

import com.renlario.drasatra.electricity_tariff.tariffs.TariffsListActivity;
import com.renlario.juicenetenterprise.R;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Lists the utilities and opens the tariffs of the selected one.
 */
public class UtilitiesListActivity extends BaseListActivity implements TariffView {

    public TariffAdapter adapter;
    public TariffPresenter presenter;
    public static final int defaultState = 0;


    public UtilitiesListActivity() {
        super();
    }

    /**Closes this list once the tariffs screen returned an OK result*/
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code sent from showSelectedTariff with an OK result closes this screen;
        // a back press on the tariffs screen gives RESULT_CANCELED and leaves the list open.
        if (requestCode == 621
                && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void showItems(final ArrayList<TariffItem> list) {
        listLayout.retryView.setVisibility(View.INVISIBLE);
        listLayout.listView.setVisibility(View.VISIBLE);
        // Replaces any earlier adapter; the click listener reads the field at tap time, so it
        // always passes the newest adapter to the presenter.
        adapter = new TariffAdapter(this, list);
        listLayout.listView.setAdapter(adapter);
        listLayout.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, final View view, final int item, final long long_id) {
                presenter.onItemSelected(item, adapter);
            }
        });
    }

    /**Opens the tariffs list for the selected utility*/
    @Override
    public void showSelectedTariff(final UtilityRates tariffsId) {
        // The box id inherited from the base activity and the selected UtilityRates both go into
        // the intent, and the tariffs screen reads the rates under the same key string.
        String boxId = this.boxId;
        Intent intent = new Intent(this, TariffsListActivity.class);
        intent.putExtra("box.id", boxId);
        intent.putExtra("TARIFFS_ID_INTENT_KEY", tariffsId);
        startActivityForResult(intent, 621);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new TariffListPresenter(this, connection);

        String pageHeadTitle = getString(R.string.utilities_title_text);
        ActionBar actionBar = this.getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(pageHeadTitle);

        // Loading runs only when an intent is present, and the retry listener repeats the same
        // check.
        if (getIntent()!=null) {
            presenter.loadTariffs();
        }

        // Retry loading when the retry view is tapped.
        listLayout.retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (getIntent()!=null) {
                    presenter.loadTariffs();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows whatever menu the base class built; no items are added here.
        super.onCreateOptionsMenu(menu);
        return true;
    }



    /**Defines which class controls this view*/
    @Override
    public void setPresenter(TariffPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with takeView in onResume, so the presenter is given this view only between
        // resume and pause.
        presenter.dropView();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.takeView(this);
    }

    /** Show the temporarily unavailable message */
    @Override
    public void showEmptyState() {
        // Uses the same generic text that showErrorMessage falls back to.
        String defaultErrorMessage = getString(R.string.utilities_list_temporarily_unavailable);
        super.showErrorMessage(defaultErrorMessage);
    }


    /** Display the loading indicator */
    @Override
    public void showLoadingIndicator() {
        super.showLoadingIndicator();
    }

    /** Remove the loading indicator */
    @Override
    public void hideLoadingIndicator() {
        if( !isFinishing() )
            if( progressDialog != null ) progressDialog.dismiss();
    }

    /** An error was returned from a presenter action or API call */
    @Override
    public void showErrorMessage(String message) {
        /**Empty messages or ones containing special characters are replaced by a generic one*/
        if ((Pattern.compile("[$&+;=\\\\?@#|/<>^*()%]").matcher(message).find())
            || message.isEmpty()) {
            // For example, an empty message and "Error: 500%" both end up here, while "Server
            // error" is shown unchanged.
            String defaultErrorMessage = getString(R.string.utilities_list_temporarily_unavailable);
            super.showErrorMessage(defaultErrorMessage);
        } else {
            super.showErrorMessage(message);
        }
    }

    @Override
    public void refreshAdapter(TariffAdapter adapter) {
        // Redraws the given adapter in place, so the list keeps its current adapter.
        adapter.notifyDataSetChanged();

    }
}
