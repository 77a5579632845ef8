/*
 * Declares an empty configuration type with no fields or methods.
 */
package app.api.v2.auth;

public class AuthConfig {
}
