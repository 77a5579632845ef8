package app.api.v2;

/**
 * Events of the cloud session that the application handles.
 */
public interface CloudEvents {
    void applyNetworkSettings();
}
