/*
 * Notifications screen: onCreateView inflates and checks the layout, initViews wires the error
 * view to retry, and the presenter drives the display through the NotificationsView methods. The
 * presenter is attached in onResume and detached in onPause, so its calls reach the fragment only
 * between those two. Item lists go into a NotificationsAdapter whose click listener is this
 * fragment, and the row listeners cast it back to reach the presenter.
 */
package app.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base2.BaseInjectableFragment;
import c.a.d.f0.notification.NotificationType;

import com.renlario.juicenetenterprise.R;
import com.renlario.juicenetenterprise.notifications.deliveries.DeliveriesActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NotificationsFragment extends BaseInjectableFragment implements NotificationsView, NotificationsAdapter.OnItemClickListener {
    public NotificationsPresenter presenter;
    public RecyclerView recyclerView;
    public TextView errorMessageView;
    public View errorView;
    public View progressView;

    @Override
    public void initViews(View rootView) {
        this.errorMessageView = rootView.findViewById(R.id.error_message);
        this.errorView = rootView.findViewById(R.id.cant_get_notifications_view);
        this.progressView = rootView.findViewById(R.id.progress_bar);

        // Tapping the error view asks the presenter to load again.
        this.errorView.setOnClickListener(new RetryClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout is inflated with no parent and is not attached, because the fragment
        // framework adds the returned root itself.
        View rootView = layoutInflater.inflate((int) R.layout.fragment_notifications, (ViewGroup) null, false);
        // Every required view must be present in the layout
        int missingId = R.id.cant_get_notifications_view;
        if ((LinearLayout) rootView.findViewById(R.id.cant_get_notifications_view) != null) {
            missingId = R.id.error_message;
            if ((TextView) rootView.findViewById(R.id.error_message) != null) {
                missingId = R.id.notifications_list_view;
                RecyclerView listView = rootView.findViewById(R.id.notifications_list_view);
                if (listView != null) {
                    missingId = R.id.progress_bar;
                    if ((ProgressBar) rootView.findViewById(R.id.progress_bar) != null) {
                        missingId = R.id.title;
                        // The title is only checked for presence and is not stored.
                        if ((TextView) rootView.findViewById(R.id.title) != null) {
                            // The root of the layout must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            LinearLayout layout = (LinearLayout) rootView;
                            this.recyclerView = listView;
                            return layout;
                        }
                    }
                }
            }
        }
        // The resource name, not the raw integer ID, goes into the message so the absent view can
        // be identified.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with takeView in onResume, this unregisters the presenter from the repository and
        // clears its view, so results that arrive while paused are not pushed here.
        this.presenter.dropView();
    }

    @Override
    public void showError(String error) {
        Toast.makeText(getActivity(), error,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showItems(List<NotificationType> itemsList) {
        // Each call builds a fresh adapter over the given list, with this fragment as its click
        // listener.
        this.recyclerView.setAdapter(new NotificationsAdapter(itemsList, this));
    }

    @Override
    public void updateItems(List<NotificationType> itemsList) {
        // This does nothing until showItems has set a NotificationsAdapter. The adapter's own list
        // is cleared and refilled in place, a null list leaves it empty, and notifyDataSetChanged
        // redraws every row.
        if (this.recyclerView.getAdapter() != null && (this.recyclerView.getAdapter() instanceof NotificationsAdapter)) {
            NotificationsAdapter notificationsAdapter = (NotificationsAdapter) this.recyclerView.getAdapter();
            notificationsAdapter.getItems().clear();
            if (itemsList == null) {
                itemsList = new ArrayList<>();
            }
            notificationsAdapter.getItems().addAll(itemsList);
            notificationsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void openDeliveries(NotificationType item, List<NotificationType> items) {
        Intent intent = new Intent(getActivity(), DeliveriesActivity.class);
        intent.putExtra("NOTIFICATION_ITEM_EXTRA_KEY", item);
        // The cast to Serializable throws ClassCastException if the list's concrete class does not
        // implement it.
        intent.putExtra("NOTIFICATION_LIST_EXTRA_KEY", (Serializable) items);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // takeView registers the presenter and then either shows the items it already has or
        // starts a fetch.
        this.presenter.takeView(this);
    }
}
