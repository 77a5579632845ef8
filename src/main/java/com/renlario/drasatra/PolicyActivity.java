/*
 * Shows a read-only list of one charge policy's settings, taken from a JSON string passed in the
 * launching intent under "policy.json". The activity only forwards that string as a fragment
 * argument; the fragment parses it and builds one row each for the policy name, whether the user
 * may override it, and the automatic control type.
 */
package com.renlario.drasatra;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import app.core.BaseActivity;
import app.box.cache.DeviceInfo.ChargePolicy;

import com.renlario.juicenetenterprise.R;

import org.json.JSONObject;

public class PolicyActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_container);
		applyActionBarIcon(this, R.attr.icon_settings);

		PolicySettingsFragment fragment = new PolicySettingsFragment();
		Bundle extras = new Bundle();
		// The raw JSON is passed through unchanged, so parsing and any failure happen only inside
		// the fragment.
		extras.putString("policy.json", getIntent().getStringExtra("policy.json"));
		fragment.setArguments(extras);
		getFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
	}

	public static class PolicySettingsFragment extends PreferenceFragment {

		public final Preference createPreference(String title, String subtitle) {
			Preference preference = new Preference(getActivity());
			preference.setTitle(title);
			// A null subtitle falls back to the "undefined" text, so a missing value still
			// produces a visible row.
			preference.setSummary(subtitle != null ? subtitle : getString(R.string.policy_undefined));
			return preference;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			// Any failure in this block, such as a null or malformed JSON string, is only printed,
			// and setPreferenceScreen is then never reached.
			try {
				final String policyJson = getArguments().getString("policy.json");
				JSONObject jPolicy = new JSONObject(policyJson);
				final String name = jPolicy.optString("name", "(Unspecified)");
				// A null fallback makes an absent key yield null, which skips the enum lookup and
				// leads to the "undefined" summary.
				final String controlTypeName = jPolicy.optString("charge_control_type", null);
				final Enum chargeControlType = controlTypeName != null
						? ChargePolicy.ChargeControlType.fromJsonName(controlTypeName) : null;
				// A missing "user_control_allowed" key counts as true, so that row then reads yes.
				final boolean userCanBypass = jPolicy.optBoolean("user_control_allowed", true);

				final PreferenceScreen root = getPreferenceManager().createPreferenceScreen(getActivity());
				root.addPreference(createPreference(getString(R.string.policy_name), name));
				root.addPreference(createPreference(getString(R.string.policy_allow_override_message),
						getString(userCanBypass
								? android.R.string.yes
								: android.R.string.no
						)
				));

				root.addPreference(createPreference(getString(R.string.policy_auto_control),
						chargeControlType != null ? chargeControlType.toString() : null));

				setPreferenceScreen(root);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/** Read by click listeners before they open this screen. */
	public static final int classState = 0;
}
