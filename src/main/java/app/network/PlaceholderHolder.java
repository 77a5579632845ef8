package app.network;

/**
 * Stateless token the web-socket graph asks for alongside the settings; NetworkFactory hands out
 * a new one each time, and the host itself is read from the settings.
 */
public final class PlaceholderHolder {
}
