/*
 * Serializable price breakdown with energy, rate, total and currency fields.
 */
package app.charger;

import java.io.Serializable;

public class Price implements Serializable {
    public double energy = 0;
    public double rate = 0;
    public double total = 0;
    public String symbol;
    public String code;

    /**
     * Falls back to "$" when no symbol is set.
     */
    public String getSymbol() {
        return (symbol == null) ? "$" : symbol;
    }
}
