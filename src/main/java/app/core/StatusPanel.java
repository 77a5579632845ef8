/*
 * Contract for a status panel that names its section and receives the box connection, its info and
 * status, a visibility value and a view manager, and that exposes its view.
 */
package app.core;

import android.view.View;

import app.box.cache.ChargerStatus;
import app.box.cache.Connection;
import app.box.cache.DeviceInfo;

public interface StatusPanel {

    Section getFacility();

    boolean hasFacility(Section section);

    void setVisibility(float v);

    View getView();

    void setDrasaTra(Connection drasaTra);

    void setDrasaTraInfo(DeviceInfo info);

    void setDrasaTraState(ChargerStatus status);

    void setManager(ViewManager manager);
}
