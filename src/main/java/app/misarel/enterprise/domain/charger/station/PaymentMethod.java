package app.misarel.enterprise.domain.charger.station;

/**
 * A payment method set up for a unit; its id goes into the start-session command.
 */
public class PaymentMethod {
    public String id;
}
