/*
 * Card-entry screen made of a Stripe card widget plus an Add action in the toolbar. Tapping Add
 * goes through onOptionsItemSelected to the presenter's submitCard, which reads the card back
 * through getCard and reports through showErrorToast or onCardAdded; onCardAdded sets RESULT_OK
 * and finishes the activity. The presenter gets the fragment in onResume but drops it only in
 * onDestroy, so it keeps the view while the screen is paused. Most charging-screen methods
 * inherited through AddCardView do nothing here.
 */
package com.mobile.app.addcard;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.history.session2.ChargingSession;
import app.ui.base2.BaseScreenFragment;

import app.charger.ChargerSummary;
import app.charger.Price;

import com.renlario.juicenetenterprise.R;
import com.stripe.android.model.Card;
import com.stripe.android.view.CardMultilineWidget;

import javax.inject.Inject;

public class AddCardFragment extends BaseScreenFragment implements AddCardView {
  @Inject
  public AddCardPresenterContract presenter;
  public CardMultilineWidget cardWidget;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_addd_card, null, false);
    CardMultilineWidget widget = view.findViewById(R.id.card_widget);
    if (widget == null) {
      String resourceName = view.getResources().getResourceName(R.id.card_widget);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    LinearLayout layout = (LinearLayout) view;
    cardWidget = widget;

    // Needed for onCreateOptionsMenu and onPrepareOptionsMenu to be called for this fragment.
    setHasOptionsMenu(true);

    return layout;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The CVC field is looked up inside the widget by id; if it is absent, masking is skipped and
    // the CVC shows as plain text.
    final EditText cvcEditText = cardWidget.findViewById(R.id.et_add_source_cvc_ml);

    if (cvcEditText != null) {
      cvcEditText.setTransformationMethod(new PasswordTransformationMethod());
    }

    presenter.logShowAddCard();
  }

  @Override
  public String getScreenName() {
    return "Adding card screen";
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
    menuInflater.inflate(R.menu.add_card_menu, menu);
  }

  @Override
  public void onResume() {
    super.onResume();

    presenter.takeView(this);
  }

  @Override
  public void onDestroy() {
    presenter.dropView();

    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.add_card:
        // With no presenter, the selection still counts as handled.
        if (presenter == null) {
          return true;
        }

        presenter.submitCard();
        return true;

      case android.R.id.home:
        getActivity().finish();
        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public Card getCard() {
    // Null when the widget's input is not a valid card; submitCard then returns without doing
    // anything.
    return cardWidget.getCard();
  }

  @Override
  public void showErrorToast(String errorMessage) {
    Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onCardAdded() {
    // The save finishes asynchronously, possibly after the fragment has left its activity, so a
    // null activity just skips setting the result.
    if (getActivity() == null) {
      return;
    }

    getActivity().setResult(Activity.RESULT_OK);
    getActivity().finish();
  }

  @Override
  public void showError(String errorMessage) {
  }

  @Override
  public void showStationDetails(ChargingSession session, ChargerSummary chargerSummary) {
  }

  @Override
  public void showSessionStatus(String sessionState,
                                ChargerSummary chargerSummary,
                                String statusMessage) {
  }

  /**
   * Unlike the other charging callbacks here, this one closes the activity.
   */
  @Override
  public void showSessionDetails(String duration, ChargerSummary chargerSummary) {
    getActivity().finish();
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);

    MenuItem addCardMenuItem = menu.findItem(R.id.add_card);

    // The Add item is shown as a custom action view, which does not route taps to
    // onOptionsItemSelected by itself, so AddCardMenuClickListener forwards them. A new view is
    // inflated each time the menu is prepared.
    View actionView = getActivity().getLayoutInflater().inflate(R.layout.toolbar_action_layout, null);
    actionView.setOnClickListener(new AddCardMenuClickListener(this, addCardMenuItem));

    final TextView title = actionView.findViewById(R.id.title);
    title.setText(R.string.add);
    addCardMenuItem.setActionView(actionView);
    // Icon and title are cleared so only the action view's Add text appears.
    addCardMenuItem.setIcon(null);
    addCardMenuItem.setTitle("");
  }

  @Override
  public void hideProgress() {
  }

  // This screen shows no charging countdown or session cost.
  @Override
  public void showCountdown() {
  }

  @Override
  public void showSessionInfo(Price cost) {
  }
}
