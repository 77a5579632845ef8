package app.injection;

/**
 * Has no members. The client providers only null-check it before building their clients.
 */
public class ClientModule {
}
