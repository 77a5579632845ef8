package app.charging.detail;

import java.util.List;

import io.reactivex.functions.BiConsumer;

public final class StationDetailsResultConsumer implements BiConsumer {
  public final ChargingPresenterImpl presenter;

  /**
   * Gets either the cached list or an error; errors are only printed. The cached list stands only
   * until the loaded one arrives: read after it, it would put back the older (often empty) list.
   */
  @Override public final void accept(Object result, Object throwable) {
    ChargingPresenterImpl presenter = this.presenter;
    List list = (List) result;
    Throwable error = (Throwable) throwable;
    if (error != null) {
      error.printStackTrace();
    }
    if (list != null && presenter.sessions.isEmpty()) {
      presenter.setSessions(list);
    }
  }

  public StationDetailsResultConsumer(ChargingPresenterImpl presenter) {
    this.presenter = presenter;
  }
}
