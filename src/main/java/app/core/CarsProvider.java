package app.core;

import app.box.cache.Connection;

import java.util.ArrayList;

/**
 * Supplies the current list of connections.
 */
public interface CarsProvider {
    ArrayList<Connection> getConnections();
}
