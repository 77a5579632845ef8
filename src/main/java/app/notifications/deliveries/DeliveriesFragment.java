/*
 * Shows the delivery types of one notification as a list and forwards each switch change to the
 * injected presenter. onCreateView inflates the layout and keeps the list view. onResume hands the
 * fragment to the presenter, whose takeView at once calls showDeliveries, and onPause drops it, so
 * the presenter reaches the view only while the screen is resumed. Each showDeliveries call
 * replaces the adapter with a fresh one built from the notification's delivery types.
 */
package app.notifications.deliveries;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.base2.BaseScreenFragment;

import com.renlario.juicenetenterprise.R;

import java.util.ArrayList;

import javax.inject.Inject;

import c.a.d.f0.notification.NotificationType;

public class DeliveriesFragment extends BaseScreenFragment implements DeliveriesView {
  public ListView deliveriesList;

  @Inject public DeliveriesPresenter presenter;

  @Override
  public String getScreenName() {
    return "Notification deliveries settings screen";
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_deliveries, null, false);

    // Id of the first required view that is missing, reported in the exception below
    int missingId = R.id.deliveries_list_view;
    ListView listView = view.findViewById(R.id.deliveries_list_view);
    if (listView != null) {
      missingId = R.id.title;
      if (view.findViewById(R.id.title) != null) {
        // The root must be a ConstraintLayout or this cast throws; the title view is only checked
        // for, not kept.
        ConstraintLayout layout = (ConstraintLayout) view;
        deliveriesList = listView;
        return layout;
      }
    }

    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void onPause() {
    super.onPause();

    presenter.dropView();
  }

  @Override
  public void onResume() {
    super.onResume();

    presenter.takeView(this);
  }

  @Override
  public void showError(String message) {
    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showDeliveries(@NonNull final NotificationType notification) {
    // The new list holds the map's values, so rows follow the map's iteration order and refer to
    // the same DeliveryType objects the presenter changes.
    deliveriesList.setAdapter(new DeliveriesAdapter(new ArrayList<>(notification.deliveryTypes.values()),new DeliveryItemListener(this)));
  }
}
