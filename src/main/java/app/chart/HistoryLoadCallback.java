/*
 * Handles one page of charge-session history for the recent page. It appends the sessions to the
 * adapter, stores the key for the next page, and removes the load-more footer once no key comes
 * back.
 */
package app.chart;

import android.view.View;
import android.widget.Toast;

import app.box.cache.ChargeSession;
import app.device.add.AsyncResult;

import com.renlario.drasatra.grid_tab.RecentPage;
import com.renlario.juicenetenterprise.R;

import java.util.List;

public class HistoryLoadCallback implements AsyncResult.ResultCallback<ChargeSession.ChargeSessionList> {
    public final RecentPage page;

    @Override
    public void onResult(AsyncResult<ChargeSession.ChargeSessionList> result) {
        // The loading flag is cleared and the footer hidden before the result is checked, so a
        // failed page also allows another load.
        page.loadingMore = false;
        page.footerView.setVisibility(View.GONE);

        // An error or an empty page only shows a short toast; the adapter and the next-page key
        // stay as they were.
        if (result.getError() == null && result.getResult().size() != 0) {
            RecentPage.HistoryAdapter adapter = page.adapter;
            adapter.addAll((List<ChargeSession>) result.getResult());
            adapter.updateHasData();
            // The list's currency field serves as the next-page key; null means there are no more
            // pages.
            page.nextPageKey = result.getResult().currency;

            if (page.nextPageKey == null) {
                page.historyList.removeFooterView(page.footerView);
                page.footerView = null;
            }
        } else {
            Toast.makeText(page.getContext(), R.string.recent_page_cant_load_history, Toast.LENGTH_SHORT).show();
        }
    }

    public HistoryLoadCallback(RecentPage page) {
        this.page = page;
    }
}
