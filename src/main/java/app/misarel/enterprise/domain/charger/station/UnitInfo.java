package app.misarel.enterprise.domain.charger.station;

/**
 * A charging unit as a session start needs it. paymentMethod is null when the unit takes no
 * payment.
 */
public class UnitInfo {
    public PaymentMethod paymentMethod;
}
