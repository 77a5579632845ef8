/*
 * Builds and shows a dialog that chooses the API and rewards server pair the app connects to, and
 * saves that choice. showServerLinkDialog inflates the link chooser layout into a UrlEntryDialog,
 * fills in both URL fields, and wires one action per preset button. Each preset action ends in
 * saveServerLinks. The dialog's callback is a ServerDialogData that carries the caller's
 * completion callback, and the actions read it back by casting dialog.callback. saveServerLinks
 * turns on the test-server flag, stores the API link in the app settings and the rewards link in
 * the custom links preferences, applies the network settings again, and then calls the completion
 * callback.
 */
package app.rewards.signup;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.box.cache.ConfigInfo;
import device.notification.AppHelper;
import app.core.BaseApplication2;
import app.core.AppPreferences;
import app.core.BaseApplication;
import app.device.add.CompletionCallback;
import app.environment.PreferencesEnvironmentConfig;

import com.renlario.juicenetenterprise.R;

public class ServerLinkDialog
{
    /**
     * Carries the completion callback to the button actions, which only hold the dialog and reach
     * this object through dialog.callback.
     */
    public static class ServerDialogData implements UrlEntryDialog.UrlEntryCallback
    {
        CompletionCallback completionCallback;

    }

    public static void showServerLinkDialog(final Context context,
                                            String title,
                                            CompletionCallback completionCallback)
    {
        UrlEntryDialog dialog = new UrlEntryDialog(context, title);
        // An anonymous subclass; the actions' cast to ServerDialogData still holds for it.
        ServerDialogData dialogData = new ServerDialogData()
        {
        };

        dialogData.completionCallback = completionCallback;

        // Must be set before any action can be clicked, because every action casts this field
        // without a null check.
        dialog.callback = dialogData;

        // dialogView has to be assigned first, since every view lookup below goes through it.
        dialog.dialogView = LayoutInflater.from(dialog.getContext()).inflate(R.layout.link_chooser_layout, null);
        dialog.primaryUrlField = dialog.dialogView.findViewById(R.id.api_link_field);
        // The API field starts with the dialog title text, and the rewards field with the rewards
        // link that is currently stored.
        dialog.primaryUrlField.setText(dialog.title);

        dialog.secondaryUrlField = dialog.dialogView.findViewById(R.id.rewards_link_field);
        dialog.secondaryUrlField.setText(AppHelper.getRewardsLink());

        dialog.useProdButton = dialog.dialogView.findViewById(R.id.use_prod_button);
        // Each preset button gets its own action that holds the dialog; the action reads the
        // dialog's callback only when it is clicked.
        dialog.useProdButton.setOnClickListener(new ClearRewardsLinkAction(dialog));

        dialog.useBetaButton = dialog.dialogView.findViewById(R.id.use_beta_button);
        dialog.useBetaButton.setOnClickListener(new BetaEnvironmentAction(dialog));

        dialog.useAlphaButton = dialog.dialogView.findViewById(R.id.use_alpha_button);
        dialog.useAlphaButton.setOnClickListener(new DevEnvironmentAction(dialog));

        dialog.useBravoButton = dialog.dialogView.findViewById(R.id.use_v12_us_dev_bravo);
        dialog.useBravoButton.setOnClickListener(new BravoEnvironmentAction(dialog));

        dialog.useQaCastleButton = dialog.dialogView.findViewById(R.id.use_us_qa_castle_button);
        dialog.useQaCastleButton.setOnClickListener(new QaEnvironmentAction(dialog));

        dialog.useQaCharlieButton = dialog.dialogView.findViewById(R.id.use_us_qa_charlie_button);
        dialog.useQaCharlieButton.setOnClickListener(new CharlieEnvironmentAction(dialog));

        dialog.useCnTestButton = dialog.dialogView.findViewById(R.id.use_v12_cn_test_button);
        dialog.useCnTestButton.setOnClickListener(new CnEnvironmentAction(dialog));

        dialog.useCnProdButton = dialog.dialogView.findViewById(R.id.use_v12_cn_prod_button);
        dialog.useCnProdButton.setOnClickListener(new CnEnvironmentFallbackAction(dialog));

        dialog.usePreProdButton = dialog.dialogView.findViewById(R.id.use_pre_prod_button);
        dialog.usePreProdButton.setOnClickListener(new UseStageServerAction(dialog));

        dialog.usePreBetaButton = dialog.dialogView.findViewById(R.id.use_pre_beta_button);
        dialog.usePreBetaButton.setOnClickListener(new UseQaServerAction(dialog));

        dialog.useWhiskeyButton = dialog.dialogView.findViewById(R.id.use_v12_us_dev_whiskey_button);
        dialog.useWhiskeyButton.setOnClickListener(new UseWhiskeyServerAction(dialog));

        dialog.useUnoButton = dialog.dialogView.findViewById(R.id.use_v12_qs_qa_uno_button);
        dialog.useUnoButton.setOnClickListener(new UseUnoServerAction(dialog));

        dialog.useDosButton = dialog.dialogView.findViewById(R.id.use_v12_qs_qa_dos_button);
        dialog.useDosButton.setOnClickListener(new UseDosServerAction(dialog));

        dialog.useTresButton = dialog.dialogView.findViewById(R.id.use_v12_qs_qa_tres_button);
        dialog.useTresButton.setOnClickListener(new UseTresServerAction(dialog));

        // This button is either wired or hidden below, depending on whether the current URLs match
        // a listed preset.
        dialog.useUndeterminedButton = dialog.dialogView.findViewById(R.id.use_undetermined_button);

        // Both URLs come from the current environment config, which these casts require to be a
        // PreferencesEnvironmentConfig.
        String controlApiUrl = ((PreferencesEnvironmentConfig) BaseApplication.instance.environmentConfig).getControlApiUrl();
        String dashboardUrl = ((PreferencesEnvironmentConfig) BaseApplication.instance.environmentConfig).getDashboardUrl();
        // True only when the current API URL and dashboard URL together equal one listed pair. For
        // example, a listed API URL paired with a custom dashboard URL gives false, which leaves
        // the button visible.
        boolean enabledHowButton =  ("https://control-api.evcharge.example/".equals(controlApiUrl) && "https://home.evcharge.example/".equals(dashboardUrl)) ||
                                    ("https://control-api.beta.evcharge.example/".equals(controlApiUrl) && "https://home.beta.evcharge.example/".equals(dashboardUrl)) ||
                                    ("https://control-api.dev.evcharge.example/".equals(controlApiUrl) && "https://home.dev.evcharge.example/".equals(dashboardUrl)) ||
                                    ("https://control-api-bravo.dev.evcharge.example/".equals(controlApiUrl) && "https://home-bravo.dev.evcharge.example/".equals(dashboardUrl)) ||
                                    ("https://v12-us-dev-charlie-control-api.cloudapps.example/".equals(controlApiUrl) && "https://v12-us-dev-charlie-dashboard.cloudapps.example/".equals(dashboardUrl)) ||
                                    ("https://control-api.asia-charge.example/".equals(controlApiUrl) && "https://home.asia-charge.example/".equals(dashboardUrl)) ||
                                    ("https://control-api.asia-charge.example/".equals(controlApiUrl) && "https://home.asia-charge.example/".equals(dashboardUrl)) ||
                                    ("https://control-api-qa.dev.evcharge.example/".equals(controlApiUrl) && "https://home-qa.dev.evcharge.example/".equals(dashboardUrl)) ||
                                    ("https://control-api-stage.dev.evcharge.example/api/v2/".equals(controlApiUrl) && "https://home-stage.dev.evcharge.example/".equals(dashboardUrl)) ||
                                    ("https://control-api-whiskey.dev.evcharge.example/".equals(controlApiUrl) && "https://home-whiskey.dev.evcharge.example/".equals(dashboardUrl)) ||
                                    ("https://control-api-uno.dev.evcharge.example/".equals(controlApiUrl) && "https://home-uno.dev.evcharge.example/".equals(dashboardUrl)) ||
                                    ("https://control-api-dos.dev.evcharge.example/".equals(controlApiUrl) && "https://home-dos.dev.evcharge.example/".equals(dashboardUrl)) ||
                                    ("https://control-api-tres.dev.evcharge.example/".equals(controlApiUrl) && "https://home-tres.dev.evcharge.example/".equals(dashboardUrl));
        // Shown only for an unlisted combination; clicking it saves the current URLs as the chosen
        // pair, so that combination can be kept.
        if (!enabledHowButton)
        {
            dialog.useUndeterminedButton.setOnClickListener(new UseCurrentServerAction(dialog));
        }
        else
        {
            dialog.useUndeterminedButton.setVisibility(View.GONE);
        }

        TextView apiVersion = ((TextView) dialog.dialogView.findViewById(R.id.api_version));
        ConfigInfo configInfo = ((BaseApplication2) BaseApplication.instance).dbVersionInfo;
        // With no version info, or no API version in it, the label keeps the text from the layout.
        if (configInfo != null && configInfo.apiVersion != null)
        {
            apiVersion.setText(((BaseApplication2) BaseApplication.instance).dbVersionInfo.apiVersion.toString());
        }

        // The custom view and the buttons must be set before create(), which builds the dialog
        // from them.
        dialog.setView(dialog.dialogView);

        dialog.setPositiveButton("Use entered values", new ConnectClickListener(dialog));
        dialog.setNegativeButton(android.R.string.cancel, new EmptyClickListener(dialog));
        dialog.setCancelable(true);

        dialog.dialog = dialog.create();
        // The soft input mode is set on the created dialog's window so the keyboard resizes the
        // dialog instead of covering the URL fields.
        dialog.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.dialog.show();
    }

    /**
     * Saves one server pair and applies the network settings again. The completion callback may be
     * null; it is then skipped.
     */
    public static void saveServerLinks(String serverLink,
                                 String rewardsLink,
                                 CompletionCallback completionCallback)
    {
        AppPreferences settings = ((BaseApplication2) BaseApplication.instance).settings;
        // Sets the test-server flag next to the stored link. Both are saved before the network
        // settings are applied again below.
        settings.setTestServerEnabled(true);

        SharedPreferences.Editor settingsEditor = settings.prefs.edit();
        settingsEditor.putString("test.server.value", serverLink);
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so later reads through the same preferences see the new link.
        settingsEditor.apply();

        SharedPreferences linksPrefs = AppHelper.getCustomLinksPrefs();

        SharedPreferences.Editor editor = linksPrefs.edit();
        editor.putString("REWARDS_LINK_KEY", rewardsLink);
        editor.apply();

        ((BaseApplication2) BaseApplication.instance).applyNetworkSettings();

        // Runs last, after both links are stored and the settings are applied again.
        if (completionCallback != null)
        {
            completionCallback.onComplete();
        }
    }

}
