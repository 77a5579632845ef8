/*
 * Builds its screen in code: an empty-state text above a pull-to-refresh list, with a rescan
 * button below. onCreate shows a progress message and calls loadLocalList. The list's row clicks,
 * the pull-to-refresh and the scan button each go to a listener that is given this activity.
 * loadRequest doubles as a busy flag, so a later scan starts only once it is null again.
 */
package com.renlario.drasatra.wifiSetup;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.box.cache.BoxInfo;
import app.box.cache.BoxManager;
import app.core.BaseApplication2;
import app.wifisetup.handlers.BaseSetupActivity;
import app.wifisetup.handlers.LocalListCallback;
import app.wifisetup.handlers.LocalListItemClickListener;
import app.wifisetup.handlers.LocalListRefreshListener;
import app.wifisetup.handlers.ScanButtonClickListener;

import com.renlario.juicenetenterprise.R;

/**
 * Lists the boxes found on the phone's local network that the account does not hold yet; tapping
 * one adds it.
 */
public class AddMisaRelFromLocalListActivity extends BaseSetupActivity {

    /**
     * One row per found box, by name or, without one, by id.
     */
    public class BoxListAdapter extends ArrayAdapter<BoxInfo> {
        public BoxListAdapter(Context context, BoxInfo[] boxes) {
            // simple_list_item_1 rows are a single TextView, which the cast in getView relies on.
            super(context, android.R.layout.simple_list_item_1, boxes);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The superclass inflates or reuses the row and fills it from the item's toString. The
            // next lines then replace that text.
            TextView view = (TextView) super.getView(position, convertView, parent);
            BoxInfo box = getItem(position);
            // Example: a box whose name is null or "" shows its id instead.
            view.setText(box.name != null && !box.name.isEmpty() ? box.name : box.id);
            return view;
        }
    }

    public SwipeRefreshLayout refreshLayout;
    public ListView listView;
    public TextView emptyText;
    /**
     * The scan in progress, or null. loadLocalList checks it so that it never starts a second
     * scan.
     */
    public BoxManager.BoxCollector loadRequest;
    public BoxInfo selectedBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        emptyText = new TextView(this);
        // The list hides this text while its adapter has rows, and shows it when the adapter is
        // empty or not yet set.
        listView.setEmptyView(emptyText);
        listView.setOnItemClickListener(new LocalListItemClickListener(this));
        refreshLayout = new SwipeRefreshLayout(this);
        refreshLayout.addView(listView);
        refreshLayout.setOnRefreshListener(new LocalListRefreshListener(this));
        Button scanButton = new Button(this);
        scanButton.setText(R.string.rescan_now);
        scanButton.setOnClickListener(new ScanButtonClickListener(this));
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(emptyText);
        // A height of 0 with weight 1 lets the refresh layout take all the height left over after
        // the text and the button.
        content.addView(refreshLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        content.addView(scanButton);
        FrameLayout frame = new FrameLayout(this);
        // The same id is given to the root of each setup screen; CheckLocalNetworkActivity, for
        // example, adds its fragment to it.
        frame.setId(R.id.content_frame);
        frame.addView(content);
        setContentView(frame);
        // Shown before the first scan is started.
        showProgress(getString(R.string.scan_loading_message));
        loadLocalList();
    }

    /**
     * Asks the servers for the boxes seen from this phone's address; a scan already running is
     * left to finish.
     */
    public void loadLocalList() {
        if (loadRequest != null) {
            // A pull-to-refresh or rescan tap during loading is ignored rather than queued.
            return;
        }
        BoxManager store = BaseApplication2.getDeviceStore();
        // BoxCollector is an inner class of BoxManager, so it must be created against this store
        // instance.
        loadRequest = store.new BoxCollector(new LocalListCallback(this));
        loadRequest.execute(store.api);
    }
}
