package app.charger;

import java.io.Serializable;

/**
 * Adds nothing to Charger; it is a separate type with the same fields.
 */
public class ChargerSummary extends Charger implements Serializable {

}
