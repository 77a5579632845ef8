/*
 * Hosts the web sign-in flow. On view creation it wipes cache, history, form data and cookies,
 * enables JavaScript with a JsBridge exposed as "HTMLOUT", and loads the manage link.
 * LoginWebViewClient inspects each finished URL and decides whether to show the page, inject
 * script or reload the manage link, keeping the view hidden while pages load. Injected script
 * reports back through JsBridge, which either returns the token to the calling activity and
 * finishes it, or shows a retry dialog. Load errors and failed tokens share showLoadError(), whose
 * buttons either finish the activity or reload.
 */
package app.drasatra.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import app.core.AppPreferences;
import app.core.BaseApplication2;
import app.analytics.Analytics;
import app.analytics.account.LinkTokenFailedEvent;
import app.analytics.account.LinkTokenObtainedEvent;
import app.analytics.account.LoginScreenEvent;
import device.notification.AppHelper;
import app.imagepicker.AlertDialogBuilder;

import com.renlario.juicenetenterprise.R;

import java.util.Arrays;
import java.util.Locale;

public class LoginWebFragment extends Fragment {
	/**
	 * Set in onViewCreated(); the listeners and ShowWebViewTask use it directly, so they must not
	 * run before the view exists.
	 */
	public WebView webView;
	/**
	 * Limits LoginScreenEvent to one report per fragment instance, even when the login page
	 * finishes loading several times.
	 */
	public boolean analyticsSent = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_web_login, container, false);
	}

	@SuppressWarnings("deprecation")

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		this.webView = view.findViewById(R.id.web_login_view);
		this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		this.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		this.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.addJavascriptInterface(new JsBridge(), "HTMLOUT");
		this.webView.setWebViewClient(new LoginWebViewClient());
		// Clearing history, form data, cache and all cookies before the first load makes each
		// sign-in start without a previous session.
		this.webView.clearHistory();
		this.webView.clearFormData();
		this.webView.clearCache(true);
		CookieManager.getInstance().removeAllCookie();
		this.webView.loadUrl(AppHelper.getManageLink());
		view.findViewById(R.id.progress_bar_l).setVisibility(View.VISIBLE);
	}

	public static void showLoadError(LoginWebFragment fragment) {
		// Returns early when the activity is gone or finishing, because a dialog needs a live
		// activity window.
		if(fragment.getActivity() == null || fragment.getActivity().isFinishing())
			return;

		// The dialog can't be cancelled, so the user must choose Cancel, which finishes the
		// activity, or Try again, which reloads the manage link.
		new AlertDialogBuilder(fragment.getActivity())
				.setTitle(R.string.login_cant_load)
				.setMessage(R.string.check_connection_message)
				.setCancelable(false)
				.setNegativeButton(android.R.string.cancel, new FinishClickListener(fragment))
				.setPositiveButton(R.string.try_again, new ReloadClickListener(fragment))
				.show();
	}

	public class JsBridge {
		@SuppressWarnings("UnusedDeclaration")
		@JavascriptInterface
		public void showHTML(String token) {
			// JavaScript turns a missing value into the text "undefined", so that string is
			// treated the same as having no token.
			if(token != null && !token.equals("undefined")) {

				Analytics.getInstance().track(new LinkTokenObtainedEvent());

				// The token goes back to the caller as extra "login_token" with RESULT_OK, and
				// then the activity finishes.
				Intent i = new Intent();
				i.putExtra("login_token", token);
				LoginWebFragment.this.getActivity().setResult(Activity.RESULT_OK, i);
				LoginWebFragment.this.getActivity().finish();
			} else {
				Analytics.getInstance().track(new LinkTokenFailedEvent());

				// Bridge calls arrive off the UI thread, so the error dialog is posted to the web
				// view's thread.
				LoginWebFragment.this.webView.post(() -> showLoadError(LoginWebFragment.this));
			}
		}

		@SuppressWarnings("UnusedDeclaration")
		@JavascriptInterface
		public void alert() {
			// A page-side alert gets the same retry dialog as a missing token.
			LoginWebFragment.this.webView.post(() -> showLoadError(LoginWebFragment.this));
		}
		@SuppressWarnings("UnusedDeclaration")
		@JavascriptInterface
		public void showWebPage() {
			// Called off the UI thread, so the web view is shown via post()
			LoginWebFragment.this.webView.post(new ShowWebViewTask(LoginWebFragment.this));
		}
	}
	private class LoginWebViewClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Every navigation starts hidden; onPageFinished or showWebPage() decides when the
			// page becomes visible.
			webView.setVisibility(View.INVISIBLE);
		}

		@JavascriptInterface
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// URIs without a host, such as javascript: or about:blank, are ignored.
			if (Uri.parse(url).getHost() == null) {
				return;
			}

			StringBuilder script = null;
			// Portal branch: applies when the URL contains neither "Login" nor "Register" and its
			// host is in the rewards link or is one of the two portal hosts.
			if (!url.contains("Login") && !url.contains("Register") && ((AppHelper.getRewardsLink().contains(Uri.parse(url).getHost())) || (Uri.parse(url).getHost().equals("dashboard.evportal.example")) || (Uri.parse(url).getHost().equals("www.evportal.example")))) {
				// On a rewards host, the manage page stays hidden while login_javascript is
				// injected.
				if (("Manage".equals(Uri.parse(url).getLastPathSegment())) || url.endsWith("Manage") || url.endsWith("Manage%2F") || url.endsWith("Manage#")) {
					if (AppHelper.getRewardsLink().contains(Uri.parse(url).getHost())) {
						webView.setVisibility(View.INVISIBLE);
						webView.loadUrl(getString(R.string.login_javascript));
						return;
					}
				}
				Uri uri = Uri.parse(url);
				boolean visible = false;
				// A portal page is shown only when its last path segment ends with one of the
				// entries in login_visibility_list.
				for (String item : Arrays.asList(getResources().getStringArray(R.array.login_visibility_list))) {
					if (uri.getLastPathSegment() != null && uri.getLastPathSegment().endsWith(item)) {
						visible = true;
						break;
					}
				}
				if (visible) {
					// The email-sent page stays hidden and is replaced by a dialog whose OK button
					// reloads the manage link.
					if (url.endsWith("SentEmailConfirmation") || url.endsWith("SentEmailConfirmation/")) {
						new AlertDialogBuilder(getActivity())
								.setTitle(R.string.login_confirmation_email_sent)
								.setMessage(R.string.login_email_sent_message)
								.setCancelable(false)
								.setPositiveButton(android.R.string.ok, new ReloadAfterEmailListener(LoginWebFragment.this))
								.show();
						return;
					}
					webView.setVisibility(View.VISIBLE);
					return;
				}
				// Any portal page that doesn't match the list is sent back to the manage link.
				webView.loadUrl(AppHelper.getManageLink());
				return;
			}
			// Any other page that is not LoginMisaRel gets the javascript_jn_login script and
			// stays hidden.
			if (!url.contains("LoginMisaRel")) {
				webView.loadUrl(getString(R.string.javascript_jn_login));
				return;
			}
			// From here on the URL contains "LoginMisaRel", and the page is made visible.
			webView.setVisibility(View.VISIBLE);
			if (url.contains("Login")) {
				script = new StringBuilder();
				// The script is built from fragments: the "or" divider is removed unless all four
				// configurable providers are on, each disabled provider's button is removed by id,
				// and the Twitter button is always removed.
				if (!areAllSignInProvidersEnabled()) {
					script.append(String.format(getString(R.string.javascript_remove_element_by_class_name),
							getString(R.string.javascript_login_or_div_class_name)));
				}
				if (!BaseApplication2.getSettings().prefs.getBoolean("KEY_GOOGLE_SIGN_IN", false)) {
					script.append(buildRemoveElementScript(SignInProvider.GOOGLE.getId()));
				}
				if (!BaseApplication2.getSettings().prefs.getBoolean("KEY_FACEBOOK_SIGN_IN", false)) {
					script.append(buildRemoveElementScript(SignInProvider.FACEBOOK.getId()));
				}
				script.append(buildRemoveElementScript(SignInProvider.TWITTER.getId()));
				if (!BaseApplication2.getSettings().prefs.getBoolean("KEY_APPLE_SIGN_IN", false)) {
					script.append(buildRemoveElementScript(SignInProvider.APPLE.getId()));
				}
				if (!BaseApplication2.getSettings().prefs.getBoolean("KEY_WE_CHAT_SIGN_IN", false)) {
					script.append(buildRemoveElementScript(SignInProvider.WE_CHAT.getId()));
				}
				// All the fragments are wrapped once in the javascript template and run as a
				// single load.
				webView.loadUrl(String.format(getString(R.string.javascript),
						script.toString()));
			} else {
				// A non-login LoginMisaRel page auto-accepts and hides the terms only when the
				// stored country code, which defaults to the device locale's country, equals
				// China's code.
				if (Locale.CHINA.getCountry().equals(BaseApplication2.getSettings().prefs
						.getString("COUNTRY_CODE_KEY", Locale.getDefault().getCountry()))) {
					webView.loadUrl(String.format(getString(R.string.javascript),
							getString(R.string.javascript_accept_and_hide_terms_and_conditions)));
				}
			}
			if (!analyticsSent) {
				Analytics.getInstance().track(new LoginScreenEvent());
				analyticsSent = true;
			}
		}

		/**
		 * True only when all four preference flags are set; Twitter isn't checked, because its
		 * button is always removed.
		 */
		private boolean areAllSignInProvidersEnabled() {
			boolean areAllSignInProvidersEnabled;
			AppPreferences settings = BaseApplication2.getSettings();

			if (settings.prefs.getBoolean("KEY_GOOGLE_SIGN_IN", false)
					&& settings.prefs.getBoolean("KEY_FACEBOOK_SIGN_IN", false)
					&& settings.prefs.getBoolean("KEY_APPLE_SIGN_IN", false)
					&& settings.prefs.getBoolean("KEY_WE_CHAT_SIGN_IN", false)) {
				areAllSignInProvidersEnabled = true;
			} else {
				areAllSignInProvidersEnabled = false;
			}

			return areAllSignInProvidersEnabled;
		}

		/**
		 * Fills the remove-by-id template with a provider id taken from SignInProvider.getId().
		 */
		public final String buildRemoveElementScript(String elementTag) {

			return String.format(getString(R.string.javascript_remove_element_by_id),
					elementTag);
		}

		@Override
		public void onReceivedError(final WebView view, int errorCode, final String description,
									final String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Every reported error shows the retry dialog, which does nothing if the activity is
			// already finishing.
			showLoadError(LoginWebFragment.this);
		}

	}
}
