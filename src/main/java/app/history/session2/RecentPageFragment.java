package app.history.session2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renlario.drasatra.gray_out.GrayOutView;
import com.renlario.drasatra.grid_tab.LineGrid;
import com.renlario.drasatra.grid_tab.RecentPage;
import com.renlario.juicenetenterprise.R;

import app.box.cache.Connection;
import app.chart.ChartHolder;

/**
 * Inflates a RecentPage and wires its child views by hand. drasaTra is read when the view is
 * created, so it must be set before then.
 */
public class RecentPageFragment extends Fragment {
    public Connection drasaTra;
    public RecentPage recentPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // Inflated without a parent, so layout parameters declared on the root in XML are not
        // applied here.
        RecentPage page = (RecentPage) LayoutInflater.from(activity).inflate(R.layout.recent_page, null);
        page.historyList = (ListView) page.findViewById(android.R.id.list);
        page.loadingProgress = (ProgressBar) page.findViewById(R.id.history_progress_indicator);
        page.emptyText = (TextView) page.findViewById(R.id.text_history_indicator);
        page.refreshLayout = (SwipeRefreshLayout) page.findViewById(R.id.swiperefresh);
        page.context = activity;
        // ChartHolder is built from the grid, so chart is assigned first.
        LineGrid grid = page.chart = (LineGrid) page.findViewById(R.id.line_chart);
        page.selectionController = new ChartHolder(grid, page);
        page.titleView = (TextView) page.findViewById(R.id.energy_column_label);
        page.leftLabelView = (TextView) page.findViewById(R.id.charge_time_label);
        page.subtitleView = (TextView) page.findViewById(R.id.plug_out_label);
        page.rightLabelView = (TextView) page.findViewById(R.id.plug_in_label);
        page.grayOutView = (GrayOutView) page.findViewById(R.id.gray_out_view);
        this.recentPage = page;
        // setDrasaTra runs last, after every view field on the page has been assigned.
        page.setDrasaTra(this.drasaTra);
        return this.recentPage;
    }
}
