/*
 * Stateless CarsProvider, shared as INSTANCE. Its connections are whatever
 * GarageChooser.filterGarages returns for a null input.
 */
package app.details;

import app.core.CarsProvider;
import app.core.GarageChooser;


import java.util.ArrayList;

public final class NullAmpsProvider implements CarsProvider {
    public static final NullAmpsProvider INSTANCE = new NullAmpsProvider();

    @Override
    public final ArrayList getConnections() {
        return GarageChooser.filterGarages(null);
    }
}
