package app.api.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.client.v2.model.SessionConstraints;
import io.swagger.client.v2.model.SessionState;

/**
 * PATCH body for a session: only the fields set here are sent, the others are left as they are.
 */
public class UpdateSessionCommand {
    @SerializedName("state")
    private SessionState state = null;

    @SerializedName("unit")
    private String unitId = null;

    @SerializedName("plug")
    private String plugId = null;

    @SerializedName("constraints")
    private SessionConstraints constraints = null;

    public void setState(SessionState state) {
        this.state = state;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setPlugId(String plugId) {
        this.plugId = plugId;
    }

    public void setConstraints(SessionConstraints constraints) {
        this.constraints = constraints;
    }
}
