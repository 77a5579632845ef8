/*
 * Inflates the settings menu layout and collects its views into one object. The inflate method
 * always inflates without attaching, then adds the root to the parent itself if asked. It looks up
 * seven ids in order and throws a NullPointerException naming the first id that is absent. The two
 * store layouts are wrapped in a nested SingleLayoutBinding before the constructor runs, and only
 * four of the constructor's seven arguments end up in fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlario.juicenetenterprise.R;

public final class ContainerBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSettingsMenuHomeCharger;

  /**
   * Built from enelx_store and enelx_store_item; SingleLayoutBinding keeps only its second
   * argument, so this nested binding's root is the enelx_store_item layout.
   */
  @NonNull
  public final SingleLayoutBinding enelxStore;

  @NonNull
  public final LinearLayout layoutSettingsMenuPublicStations;

  /**
   * Stores the root, the nested binding and two panels: panel becomes layoutSettingsMenuHomeCharger and
   * panelTopView becomes layoutSettingsMenuPublicStations. The section view and both texts are not stored.
   */
  public ContainerBinding(@NonNull LinearLayout rootView, @NonNull SingleLayoutBinding inner,
      @NonNull View section, @NonNull LinearLayout panel, @NonNull LinearLayout panelTopView,
      @NonNull TextView first, @NonNull TextView second) {
    this.rootView = rootView;
    this.enelxStore = inner;
    this.layoutSettingsMenuHomeCharger = panel;
    this.layoutSettingsMenuPublicStations = panelTopView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and calling addView below lets the inflater use the parent for layout
    // parameters while attaching stays optional; with attachToParent true, parent must not be
    // null.
    final View root = inflater.inflate(R.layout.fragment_settings_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.enelx_store;
      final LinearLayout enelxStore = root.findViewById(id);
      if (enelxStore == null) {
        break missingId;
      }
      id = R.id.enelx_store_item;
      final LinearLayout enelxStoreItem = root.findViewById(id);
      if (enelxStoreItem == null) {
        break missingId;
      }
      // The section and both texts must exist or inflate throws, even though the constructor does
      // not keep them.
      id = R.id.settings_menu_section;
      final View section = root.findViewById(id);
      if (section == null) {
        break missingId;
      }
      id = R.id.layout_settings_menu_home_charger;
      final LinearLayout homeCharger = root.findViewById(id);
      if (homeCharger == null) {
        break missingId;
      }
      id = R.id.layout_settings_menu_public_stations;
      final LinearLayout publicStations = root.findViewById(id);
      if (publicStations == null) {
        break missingId;
      }
      id = R.id.settings_menu_home_charger_text;
      final TextView first = root.findViewById(id);
      if (first == null) {
        break missingId;
      }
      id = R.id.settings_menu_public_stations_text;
      final TextView second = root.findViewById(id);
      if (second == null) {
        break missingId;
      }
      return new ContainerBinding((LinearLayout) root, new SingleLayoutBinding(enelxStore, enelxStoreItem),
          section, homeCharger, publicStations, first, second);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
