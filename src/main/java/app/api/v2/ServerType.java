/*
 * Lists two server back-end kinds as enum constants.
 */
package app.api.v2;

public enum ServerType {
    PERL_SERVER_MARCH_2015, AZURE_SERVER_MARCH_2015
}
