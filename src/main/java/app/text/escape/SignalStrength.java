/*
 * Three signal levels, each mapped to the drawable id of its indicator.
 */
package app.text.escape;

import java.io.Serializable;

public enum SignalStrength implements Serializable {

    STRONG,
    NORMAL,
    LOW;

    // drawable resource id of the signal indicator
    public int getDrawebleIndicatorId() {
        switch(this) {
            case STRONG:
                return 2131231738;
            case NORMAL:
                return 2131231740;
            case LOW:
                return 2131231739;
        }
        // The switch covers every constant, so this return only satisfies the compiler.
        return 2131231738;
    }
}
