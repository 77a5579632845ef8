package mvp.details;

/**
 * EventBus event posted once a home unit is set up: opens that unit's details. hasZipCode carries
 * the flag the setup screen passes, which is true when the unit has no zip code yet.
 */
public class OpenHomeUnitDetails {
    public final String drasaTraId;
    public final boolean hasZipCode;

    public OpenHomeUnitDetails(String drasaTraId, boolean hasZipCode) {
        this.drasaTraId = drasaTraId;
        this.hasZipCode = hasZipCode;
    }
}
