/*
 * Unit screen contract for connection status and for getting and setting the box id.
 */
package app.unit.ui;

/**
 * Unit screen repository.
 */
public interface UnitRepository {

    boolean isConnected();
    String getBoxId();
    void setBoxId(String boxId);
}
