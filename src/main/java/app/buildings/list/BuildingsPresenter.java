/*
 * Presenter contract for the building tabs: it supplies the tab count, titles and fragments, and
 * takes instantiated fragments back.
 */
package app.buildings.list;

import androidx.fragment.app.Fragment;

import mvp.base.Presenter;

public interface BuildingsPresenter extends Presenter<BuildingsView> {

    int getTabCount();

    String getTabTitle(int position);

    Fragment getTabFragment(int position);

    void registerFragment(Fragment fragment, int position);
}
