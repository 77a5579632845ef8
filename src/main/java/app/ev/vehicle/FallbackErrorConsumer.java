/*
 * On a Throwable, sets the presenter's useTeslaApi flag. If a view is attached, it shows the year
 * range built from firstModelYear and ignores any vehicle filter.
 */
package app.ev.vehicle;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class FallbackErrorConsumer implements Consumer {
  public final ModelsPresenter owner;

  public FallbackErrorConsumer(ModelsPresenter owner) {
    this.owner = owner;
  }

  @Override public final void accept(Object value) {
    ModelsPresenter owner = this.owner;
    Throwable error = (Throwable)value;

    owner.useTeslaApi = true;
    ModelListView view = owner.view;
    if(view != null) {
      int firstModelYear = owner.firstModelYear;
      List yearRange = owner.buildYearRange(firstModelYear);
      view.showYears(yearRange);
    }
  }
}
