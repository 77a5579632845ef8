/*
 * Abstract drawer screen that titles its toolbar and places the locations list fragment in the
 * content frame.
 */
package app.locations.list;

import android.os.Bundle;

import app.drawer.BaseDrawerActivity;
import app.obriza.news.list.NewsFragmentUtils;

import com.renlario.juicenetenterprise.R;

public abstract class LocationsActivity extends BaseDrawerActivity {

  /**
   * Not assigned in this class. It is the instance handed to addFragment on first creation.
   */
  public LocationListFragment locationsFragment;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding.toolbar.setTitle(R.string.locations_screen_title);

    LocationListFragment listFragment = (LocationListFragment) getSupportFragmentManager()
        .findFragmentById(R.id.contentFrame);

    // The fragment is added only when contentFrame holds none, so a recreated activity whose
    // fragment was restored does not get a second copy.
    if (listFragment == null) {
      NewsFragmentUtils.addFragment(
          getSupportFragmentManager(),
          locationsFragment,
          R.id.contentFrame
      );
    }
  }
}
