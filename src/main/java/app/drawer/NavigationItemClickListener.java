/*
 * Click handler for one drawer menu entry. It compares the index it was built with against the
 * activity's current selection and, when they differ, starts the screen that matches the menu item
 * id. Most internal screens receive the IS_DRAWING_ROOT extra set to true. The help entry opens an
 * external URL, and the RFID entry falls back to the sign-in screen. The drawer is toggled on
 * every click, including clicks on unknown ids.
 */
package app.drawer;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import api.model.AppConfig;

import com.renlario.juicenetenterprise.R;
import com.renlario.juicenetenterprise.b2c.StartNewsActivity;
import com.renlario.juicenetenterprise.history.list.ChargingHistoryActivity;
import com.renlario.juicenetenterprise.menu.about_us.AboutUsActivity;
import com.renlario.juicenetenterprise.menu.news.obriza.list.ObriZaNewsListActivity;
import com.renlario.juicenetenterprise.menu.settings_menu.SettingsMenuActivity;
import com.renlario.juicenetenterprise.my_chargers.MyChargersActivity;
import com.renlario.juicenetenterprise.rfid.list.RfidListActivity;
import com.renlario.juicenetenterprise.sign_in.native_sign_in.NativeSignInActivity;
import com.renlario.juicenetenterprise.stations_map.StationsMapActivity;

public final class NavigationItemClickListener implements View.OnClickListener {
    /**
     * Index of the entry this listener belongs to, captured when the listener is built.
     */
    public final int checkedId;
    public final BaseDrawerActivity activity;
    public final MenuItem menuItem;

    @Override
    public final void onClick(View view) {
        final int checkedId = this.checkedId;
        final BaseDrawerActivity activity = this.activity;
        final MenuItem menuItem = this.menuItem;
        // Selecting the already active entry only closes the drawer
        if (checkedId != activity.findSelectedItemIndex()) {
            switch (menuItem.getItemId()) {
                case R.id.about_navigation_menu_item: {
                    // This entry builds its intent from the application context, while the other
                    // entries use the activity itself.
                    final Intent aboutIntent = new Intent(activity.getApplicationContext(), AboutUsActivity.class);
                    aboutIntent.putExtra("IS_DRAWING_ROOT", true);
                    activity.startActivity(aboutIntent);
                    break;
                }
                case R.id.help_navigation_menu_item: {
                    // Opens the help URL from the repository with ACTION_VIEW, so whichever app
                    // handles that URL shows it. No IS_DRAWING_ROOT extra is added.
                    final Intent helpIntent = new Intent("android.intent.action.VIEW", Uri.parse(activity.getUserDataRepository().getHelpUrl()));
                    activity.startActivity(helpIntent);
                    break;
                }
                case R.id.history_navigation_menu_item: {
                    final Intent historyIntent = new Intent(activity, ChargingHistoryActivity.class);
                    historyIntent.putExtra("IS_DRAWING_ROOT", true);
                    activity.startActivity(historyIntent);
                    break;
                }
                case R.id.my_charges_navigation_menu_item: {
                    final Intent chargersIntent = new Intent(activity, MyChargersActivity.class);
                    chargersIntent.putExtra("IS_DRAWING_ROOT", true);
                    activity.startActivity(chargersIntent);
                    break;
                }
                case R.id.news_navigation_menu_item: {
                    final AppConfig.ChargingNetwork newsSource = activity.getUserDataRepository().getNewsSource();
                    // Dispatches on the enum's ordinal: 0 opens StartNewsActivity and 1 opens the
                    // ObriZa list. Any other ordinal opens nothing, so reordering
                    // NewsSettings.NewsSource changes which screen opens.
                    switch (newsSource.ordinal()) {
                        case 0: {
                            final Intent startNewsIntent = new Intent(activity, StartNewsActivity.class);
                            startNewsIntent.putExtra("IS_DRAWING_ROOT", true);
                            activity.startActivity(startNewsIntent);
                            break;
                        }
                        case 1: {
                            final Intent obriZaIntent = new Intent(activity, ObriZaNewsListActivity.class);
                            obriZaIntent.putExtra("IS_DRAWING_ROOT", true);
                            activity.startActivity(obriZaIntent);
                            break;
                        }
                    }
                    break;
                }
                case R.id.rfid_cards_navigation_menu_item: {
                    // When signed in, the break inside the if skips the sign-in fallback.
                    // Otherwise the sign-in screen opens, without the extra.
                    if (activity.getUserDataRepository().isSignedIn()) {
                        final Intent rfidIntent = new Intent(activity, RfidListActivity.class);
                        rfidIntent.putExtra("IS_DRAWING_ROOT", true);
                        activity.startActivity(rfidIntent);
                        break;
                    }
                    final Intent signInIntent = new Intent(activity, NativeSignInActivity.class);
                    activity.startActivity(signInIntent);
                    break;
                }
                case R.id.settings_navigation_menu_item: {
                    final Intent settingsIntent = new Intent(activity, SettingsMenuActivity.class);
                    settingsIntent.putExtra("IS_DRAWING_ROOT", true);
                    activity.startActivity(settingsIntent);
                    break;
                }
                case R.id.stations_map_navigation_menu_item: {
                    final Intent mapIntent = new Intent(activity, StationsMapActivity.class);
                    mapIntent.putExtra("IS_DRAWING_ROOT", true);
                    activity.startActivity(mapIntent);
                    break;
                }
                default:
                    break;
            }
        }
        // Runs for every click, including a click on the active entry or an unmatched id.
        activity.getBinding().mainMenu.toggleMenu();
    }

    public NavigationItemClickListener(final int checkedId, final BaseDrawerActivity activity, final MenuItem menuItem) {
        this.checkedId = checkedId;
        this.activity = activity;
        this.menuItem = menuItem;
    }
}
