package app.api.v2;

/**
 * Empty marker interface that declares no methods.
 */
public interface CloudEvents {
}
