/*
 * Dagger factory that supplies the card for the details screen by reading a serializable intent
 * extra from the current activity on every get call.
 */
package app.rfid.details;

import com.renlario.juicenetenterprise.rfid.details.RfidDetailsActivity;

import c.a.d.f0.session.Session;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RfidCardProvider implements Factory {
  public final Provider<RfidDetailsActivity> activityProvider;

  public RfidCardProvider(Provider<RfidDetailsActivity> provider) {
    this.activityProvider = provider;
  }

  @Override
  public Object get() {

        // A missing extra gives null here, and an extra of another type makes the cast throw
        // ClassCastException.
        final Session card =
                (Session) activityProvider.get().getIntent().getSerializableExtra("RFID_CARD_VIEW_MODEL");

        return card;
  }
}
