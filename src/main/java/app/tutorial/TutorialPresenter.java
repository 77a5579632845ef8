/*
 * Presenter contract for the tutorial screen, adding a callback for the page the user confirms.
 */
package app.tutorial;

import mvp.base.Presenter;

public interface TutorialPresenter extends Presenter<TutorialView> {
  void onPageChosen(int chosenPageNumber);
}
