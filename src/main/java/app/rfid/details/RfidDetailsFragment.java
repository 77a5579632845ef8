/*
 * Details screen for a single RFID card. onCreateView inflates the layout, checks that every
 * required child view is there, builds the binding and makes the done button close the activity.
 * The presenter is set from outside through the public field. onResume attaches it and asks it to
 * push the card back through showCard, and onDestroyView detaches it. showCard reads the binding,
 * so it needs onCreateView to have run first.
 */
package app.rfid.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.clicks.ActionDialogFragment;
import app.ui.binding.TextInputActionBinding;
import c.a.d.f0.session.Session;
import app.ui.base2.BaseScreenFragment;

import com.renlario.juicenetenterprise.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class RfidDetailsFragment
  extends BaseScreenFragment
  implements RfidDetailsView {

  public RfidDetailsPresenter presenter;

  public TextInputActionBinding binding;

  public ActionDialogFragment deleteDialog;


  @Override public View onCreateView(final LayoutInflater li, final ViewGroup p, final Bundle savedInstanceState) {

    // Inflated without attaching, because the fragment manager adds the returned root itself.
    View v = li.inflate(R.layout.rfid_details_fragment, p, false);

    // Tracks which view is looked up so a missing one can be reported by name
    int missingId = R.id.card_background;
    // Each lookup runs only after the previous one succeeded, so the first null falls through to
    // the throw with that view's ID still in missingId. The root is then cast to ConstraintLayout
    // for the binding.
    ImageView cardBackground = v.findViewById(R.id.card_background);
    if (cardBackground != null) {
      missingId = R.id.card_name;
      TextInputEditText cardName = v.findViewById(R.id.card_name);
      if (cardName != null) {
        missingId = R.id.card_name_input_layout;
        TextInputLayout cardNameInputLayout = v.findViewById(R.id.card_name_input_layout);
        if (cardNameInputLayout != null) {
          missingId = R.id.card_number;
          TextView cardNumber = v.findViewById(R.id.card_number);
          if (cardNumber != null) {
            missingId = R.id.done;
            Button done = v.findViewById(R.id.done);
            if (done != null) {
              missingId = R.id.separator;
              View separator = v.findViewById(R.id.separator);
              if (separator != null) {
                binding = new TextInputActionBinding((ConstraintLayout) v, cardBackground, cardName, cardNameInputLayout, cardNumber, done, separator);

                done.setOnClickListener(new DoneClickListener(this));

                deleteDialog = new ActionDialogFragment();

                return binding.rootView;
              }
            }
          }
        }
      }
    }
    // getResourceName turns the integer ID into a readable resource name for the exception
    // message.
    String resourceName = v.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override public void onDestroyView() {

    super.onDestroyView();

    // Dropping the view makes presenter callbacks that arrive later find a null view and skip
    // their UI updates.
    presenter.dropView();
  }

  @Override public void onResume() {

    super.onResume();

    // The view is attached before showCard because the presenter forwards the card to whichever
    // view it currently holds.
    presenter.takeView(this);
    presenter.showCard();
  }

  @Override public void showCard(final Session card) {

    // The card's token fills the binding's input field and its label fills the binding's text
    // view.
    binding.inputField.setText(card.token);
    binding.textView.setText(card.label);

  }

  @Override public String getScreenName() { return "RFID Details"; }

  @Override public void close() {
    getActivity().finish();
  }

}
