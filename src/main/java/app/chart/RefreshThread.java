/*
 * Background loop that every 20 seconds clears the presenter's dataReady flag and calls loadData.
 * It then polls every 500 ms until any answer sets the flag again, and finally asks the LineGrid
 * to refresh.
 */
package app.chart;

import com.renlario.drasatra.grid_tab.LineGrid;

public class RefreshThread extends Thread {

  public final ChartPresenter presenter;

  public RefreshThread(ChartPresenter presenter) {
      this.presenter = presenter;
  }

  @Override
  public void run() {
    try {
      while (!isInterrupted()) {
        Thread.sleep(20000L);
        presenter.dataReady = false;
        presenter.loadData();
        while (!presenter.dataReady) {
          Thread.sleep(500);
        }
        ((LineGrid)presenter.chart).refreshChart();
      }
    } catch (Exception e) {
      // An interrupt during either sleep lands here and ends the loop, as does any other
      // exception.
      e.printStackTrace();
    }
  }
}
