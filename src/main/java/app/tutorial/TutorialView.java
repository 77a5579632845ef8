/*
 * View contract the tutorial presenter drives: move the pager forward one page, or leave for the
 * chargers screen carrying the add-vehicle alert flag.
 */
package app.tutorial;

import mvp.base.BaseView;

public interface TutorialView extends BaseView {
  void showNextPage();
  void openChargers(boolean shouldShowAddVehicle);
}
