/*
 * Maps loosely typed server payloads into app models: session details into StationItem and status
 * details into ChargerState. A field that may arrive as a bare id string, a typed object or a
 * generic map is normalised by station or toPort. Maps are converted by writing them to JSON with
 * Gson and parsing that JSON as the target type. A NullPointerException from checkNotNull is
 * rethrown as IllegalServerResponseException, so callers see a single failure type.
 */
package app.charger;

import com.renlario.juicenetenterprise.services.api.IllegalServerResponseException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import api.remote.client.session.model.Label;
import app.api.model.Location2;
import app.api.model.SessionDetails;
import app.api.model.User;
import app.device.model.StationMapTypeToken;

import io.swagger.client.model.DeviceStatusDetails;
import io.swagger.client.v2.model.Station;

import java.util.TreeMap;

import static com.google.common.base.Preconditions.checkNotNull;

public class StatusMapper {
    public static StatusMapper instance = null;

    public static StatusMapper getInstance() {
        if (instance == null) {
            instance = new StatusMapper();
        }
        return instance;
    }

    public StationItem toSession(SessionDetails item) throws IllegalServerResponseException {
        try {
            Station station = station(item.getStation());
            // A null id fails here. So does a station of an unsupported type, because station
            // returns null for it. The catch below reports either case as
            // IllegalServerResponseException.
            StationItem session = new StationItem(checkNotNull(item.getId(),
                    "Id field is missed in DeviceSessionStatusDetails response"),
                    checkNotNull(
                            station)
            );
            session.distance = item.getDistance();
            session.energy = item.getEnergy();
            Location2 port = toPort(item.getPort());
            // The label may arrive as a Label object or as a plain string; any other type,
            // including null, leaves session.label unset.
            if (item.getLabel() instanceof Label) {
                session.label = ((Label) item.getLabel()).getText();
            } else if (item.getLabel() instanceof String) {
                session.label = (String) item.getLabel();
            }
            if (item.getUser() instanceof User) {
                ((User) item.getUser()).getId();
            } else if (item.getUser() instanceof String) {
                String user = (String) item.getUser();
            }
            return session;
        } catch (NullPointerException e) {
            throw new IllegalServerResponseException(e);
        }
    }

    /**
     * A bare id string gives a new Station with only its id set, and a typed Station is returned
     * as is. A map goes through a JSON round trip. Null or any other type gives null.
     */
    private Station station(Object station) {
        if (station instanceof String) {
            Station s = new Station();
            s.setId((String) station);
            return s;
        }
        if (station instanceof Station) {
            return (Station) station;
        }
        if (station instanceof java.util.Map) {
            java.util.Map<String, Object> gsonMap = (java.util.Map) station;
            Gson gson = new Gson();
            String json = gson.toJson(gsonMap, new StationMapTypeToken().getType());
            return gson.fromJson(json, Station.class);
        }
        return null;
    }

    /**
     * Works like station, except that only TreeMap instances take the JSON route; other map types
     * return null.
     */
    public final Location2 toPort(Object port) {
        if (port instanceof String) {
            Location2 p = new Location2();
            p.setId((String) port);
            return p;
        } else if (port instanceof Location2) {
            return (Location2) port;
        } else if (port instanceof TreeMap) {
            Gson gson = new Gson();
            String json = gson.toJson(port, new TypeToken<TreeMap>() {
            }.getType());
            return gson.fromJson(json, Location2.class);
        }
        return null;
    }

    public ChargerState toDeviceState(DeviceStatusDetails item) throws IllegalServerResponseException {
        ChargerState state = new ChargerState();
        try {
            // Required fields are checked in turn. The first missing one ends the mapping, and the
            // partly filled state is discarded because the exception replaces the return.
            checkNotNull(item, "Status object is missed in DeviceStatusDetails response");
            state.code = checkNotNull(item.getId(),
                    "Id field is missed in DeviceStatusDetails response");
            Boolean inUse = checkNotNull(item.getInUse(),
                    "InUse field is missed in DeviceStatusDetails response");

            state.state = checkNotNull(item.getName(),
                    "Name field is missed in DeviceStatusDetails response");
        } catch (NullPointerException e) {
            throw new IllegalServerResponseException(e);
        }
        return state;
    }

}
