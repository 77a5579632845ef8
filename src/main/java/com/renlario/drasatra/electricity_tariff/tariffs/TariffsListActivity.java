/*
 * Lists the tariffs of one utility. onCreate builds a TariffsPresenterImpl over the inherited
 * connection and asks it to load the UtilityRates passed under TARIFFS_ID_INTENT_KEY. Through the
 * TariffsView methods this activity shows the list, the loading dialog, errors or the unavailable
 * message, and finishWithResult hands RESULT_OK back to the caller. The view is handed to the
 * presenter in onResume and withdrawn in onPause.
 */
package com.renlario.drasatra.electricity_tariff.tariffs;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.box.cache.UtilityRates;
import app.common.core.tariff.BaseListActivity;
import app.tariff.TariffItem;
import app.tariff.TariffAdapter;
import app.common.core.tariff.tariffs.TariffsPresenter;
import app.common.core.tariff.tariffs.TariffsPresenterImpl;
import app.common.core.tariff.tariffs.TariffsRetryClickListener;
import app.common.core.tariff.tariffs.TariffsView;

import com.renlario.juicenetenterprise.R;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Lists the tariffs for the utility passed in the intent.
 */
public class TariffsListActivity extends BaseListActivity implements TariffsView {
    /**
     * Created in onCreate but can be replaced through setPresenter; the item click handler reads
     * this field at tap time, so it uses whichever presenter is current.
     */
    public TariffsPresenter presenter;
    public static final int defaultState = 0;
    public TariffAdapter adapter;

    public TariffsListActivity() {
        super();
    }

    @Override
    public void showTariffs(ArrayList<TariffItem> arrayList) {
        // Hides the retry view and shows the list, replacing any earlier adapter with one built
        // from the new items.
        listLayout.retryView.setVisibility(View.INVISIBLE);
        listLayout.retryView.setOnClickListener(new TariffsRetryClickListener(this));
        listLayout.listView.setVisibility(View.VISIBLE);
        adapter = new TariffAdapter(TariffsListActivity.this, arrayList);
        listLayout.listView.setAdapter(adapter);
        listLayout.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // The presenter gets the adapter as well as the position, so it can find the
                // tapped item in the same list that is on screen.
                presenter.onTariffSelected(position , adapter);
            }
        });
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new TariffsPresenterImpl(this, connection);
        String pageTitle = getString(R.string.tariffs_title_text);
        ActionBar actionBar = this.getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(pageTitle);
        // Loading starts before the retry listener is set, and both paths go through
        // loadTariffsFromIntent, so a retry sends the same extra again.
        loadTariffsFromIntent();
        // Retry loading when the retry view is tapped.
        listLayout.retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                loadTariffsFromIntent();
            }
        });
    }

    public final void loadTariffsFromIntent(){
        // If the extra is missing, getSerializableExtra returns null and the presenter receives
        // null.
        if (getIntent()!=null) {
            presenter.loadTariffs((UtilityRates) getIntent().getSerializableExtra("TARIFFS_ID_INTENT_KEY"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.dropView();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.takeView(this);

    }

    /**Defines which class controls this view*/
    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException for any object that is not a TariffsPresenter.
        this.presenter = (TariffsPresenter) presenter;
    }

    /** An error was returned from a presenter action or API call;
     * messages containing special characters are replaced by a generic one */
    @Override
    public void showErrorMessage(final String message) {
        // The pattern matches any single character from the class, so a message such as "Timeout
        // (504)" shows the generic unavailable text, while "Timeout" is shown unchanged.
        if ((Pattern.compile("[$&+;=\\\\?@#|/<>^*()%]").matcher(message).find())) {
            super.showErrorMessage(getString(R.string.tariffs_list_temporarily_unavailable));
        } else {
            super.showErrorMessage(message);
        }
    }

    /** Display the loading indicator */
    @Override
    public void showLoadingIndicator() {
        super.showLoadingIndicator();
    }

    /** Remove the loading indicator */
    @Override
    public void hideLoadingIndicator() {
        // The dialog is dismissed only when the activity is not finishing and a dialog exists;
        // otherwise nothing happens.
        if( !isFinishing() )
            if( progressDialog != null ) progressDialog.dismiss();
    }

    /** Show the temporarily unavailable message */
    @Override
    public void showTemporarilyUnavailable() {
        super.showErrorMessage(getString(R.string.tariffs_list_temporarily_unavailable));
    }

    /** Return an OK response to any calling activities that are expecting one */
    @Override
    public void finishWithResult() {
        // The empty intent carries no extras, so the caller sees only RESULT_OK, and
        // UtilitiesListActivity closes itself on that result.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void refreshAdapter(TariffAdapter adapter) {
        // Redraws the given adapter from its current data without building a new one.
        adapter.notifyDataSetChanged();
    }


}
