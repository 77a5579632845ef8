package app.core;

import app.box.cache.Connection;

import java.util.ArrayList;

/**
 * Supplies the current list of connections.
 */
public interface CarsProvider {
    ArrayList<Connection> getConnections();

    /**
     * Re-reads the list; the providers here query their source on each call, so nothing is kept.
     */
    default ArrayList<Connection> refresh() {
        return getConnections();
    }
}
