package com.renlario.drasatra.rewards;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renlario.juicenetenterprise.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Picks one string from a list and returns it to the caller. The list is either the states
 * resource or, in country mode, the country names of all available locales. In country mode the
 * country code of the pick is returned too.
 */
public class ChooserActivity extends ListActivity {
    public static final int NO_SELECTION = 0;
    // Intent extras to extract arguments
    private static final String currentValue = "current_value_key";
    private static final String actionBarTitle = "action_bar_title";
    private static final String isCountrySelector = "is_country_selector";
    private static final String resultExtraKey = "result_extra_key";
    private static final String resultCountryCodeKey = "country_code_result";
    /**
     * Request code used by start; the caller's onActivityResult sees this value.
     */
    private static final int resultCode = 619;

    // Members
    public boolean countrySelector = false;
    public ArrayList<String> items;
    public HashMap<String, String> countryCodes;

    public static void start(
            Activity activity,
            String currentSelection,
            String title,
            boolean countries) {
        Intent intent = new Intent(activity, ChooserActivity.class);
        // Left out when null, so onCreate can tell an absent selection by hasExtra.
        if (currentSelection != null) {
            intent.putExtra(currentValue, currentSelection);
        }
        intent.putExtra(actionBarTitle, title);
        intent.putExtra(isCountrySelector, countries);
        activity.startActivityForResult(intent, resultCode);
    }

    /**
     * Returns null when the result carries no picked item.
     */
    public static String getResultValue(Intent intent) {
        // Error-checking
        if (!intent.hasExtra(resultExtraKey)){
            return null;
        }

        return intent.getStringExtra(resultExtraKey);
    }

    public final void selectItem(int index) {
        // Create the intent
        Intent intent = new Intent();
        // index must be a valid position in items. For countries, the code is looked up by display
        // name, which is the map key.
        intent.putExtra(resultExtraKey, items.get(index));
        if (countrySelector) {
            intent.putExtra(resultCountryCodeKey, countryCodes.get(items.get(index)));
        }

        // Report the selected item
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooser);

        // Show the Up button in the action bar.
        final ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Get the intent extras
        final Intent intent = getIntent();

        // Get current value
        String currentSelection = null;
        if (intent.hasExtra(currentValue)) {
            currentSelection = intent.getStringExtra(currentValue);
        }

        // Get the action bar title
        if (intent.hasExtra(actionBarTitle)) {
            actionBar.setTitle(intent.getStringExtra(actionBarTitle));
        } else {
            actionBar.setTitle(R.string.chooser_default_title);
        }

        // Get the selector type
        if (intent.hasExtra(isCountrySelector)) {
            // A missing or false extra means the states list.
            countrySelector = intent.getBooleanExtra(isCountrySelector, false);
        }

        items = new ArrayList<>();
        if (!countrySelector) {
            String[] statesArray = this.getResources().getStringArray(R.array.statesList);
            items.addAll(Arrays.asList(statesArray));
        } else {
            // Get list of countries
            Locale[] locales = Locale.getAvailableLocales();
            List<String> countryList = new ArrayList<>();
            countryCodes = new LinkedHashMap<>();

            // Several locales share one country, and language-only locales have an empty display
            // country. Only the first locale seen for each name is kept, so its code is the one
            // returned.
            for (Locale locale : locales) {
                // Named in the default locale, so both the list and the map keys are in the user's
                // language.
                String country = locale.getDisplayCountry();

                if (country.length() > 0 && !countryList.contains(country)) {
                    countryList.add(country);
                    countryCodes.put(country, locale.getCountry());
                }
            }
            // Only the list is sorted; the map is looked up by name, so its order does not matter.
            Collections.sort(countryList, String.CASE_INSENSITIVE_ORDER);
            items.addAll(countryList);
        }

        // Bind the adapter to the list view
        ItemAdapter adapter = new ItemAdapter(this, items);
        this.setListAdapter(adapter);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        selectItem(position);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item != null && item.getItemId() == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public class ItemAdapter extends ArrayAdapter<String> {
        // A basic list formatter that shows the text and accepts a click; no selection is
        // shown at this point.

        public ItemAdapter(Context context, ArrayList<String> addresses) {
            // No custom layout is used, so 0 is passed as the resource ID
            super(context, 0, addresses);
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // Get the item for this position
            String item = getItem(position);
            // Check if an existing view is being reused, otherwise inflate the view
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.car_list_item, parent, false);
            }
            // Lookup views for data population and fill them with data
            TextView text = view.findViewById(R.id.car_description);
            text.setText(item);
            // The remove button of the shared list item layout is not needed here
            ImageView remove = view.findViewById(R.id.remove_car);
            remove.setVisibility(View.GONE);
            // Give the entire cell an onClickListener that returns the selected item and
            // closes the activity
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the row is bound. Binding again sets a new
                    // listener, so a reused row reports its current position.
                    selectItem(position);
                }
            });
            // Return the completed view to render on screen
            return view;
        }
    }
}
