package app.common.core.tariff;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.box.cache.Connection;
import app.core.BaseActivity;
import app.core.BaseApplication2;
import app.enterprise.common.UtilsKt;

import com.renlario.juicenetenterprise.R;

/**
 * A list screen for the box named by the "box.id" extra: a list, a retry view shown after an
 * error, and a progress dialog while loading.
 */
public class BaseListActivity extends BaseActivity {

    public static class ListLayout {
        public final View retryView;
        public final ListView listView;

        public ListLayout(View retryView, ListView listView) {
            this.retryView = retryView;
            this.listView = listView;
        }
    }

    public ListLayout listLayout;
    public String boxId;
    public Connection connection;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retry view shows only after an error; a tap on it loads again.
        TextView retryView = new TextView(this);
        retryView.setText(R.string.try_again);
        retryView.setVisibility(View.INVISIBLE);
        ListView listView = new ListView(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(retryView);
        root.addView(listView);
        setContentView(root);
        listLayout = new ListLayout(retryView, listView);
        boxId = getIntent().getStringExtra("box.id");
        connection = BaseApplication2.getDeviceStore().findBox(boxId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showLoadingIndicator() {
        if (!isFinishing()) {
            progressDialog = new ProgressDialog(this, R.style.AlertDialogTheme);
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.setIndeterminate(true);
            progressDialog.show();
        }
    }

    /**
     * Hides the list, shows the retry view and the message.
     */
    public void showErrorMessage(String message) {
        listLayout.listView.setVisibility(View.INVISIBLE);
        listLayout.retryView.setVisibility(View.VISIBLE);
        if (!isFinishing()) {
            UtilsKt.createAlertDialog(this, "", message).show();
        }
    }
}
