/*
 * Holds the DetailsArgs given at construction and defines DEFAULT_MODE as 0.
 */
package app.details;

import app.core.AppComponent;

public final class DetailsHolder implements Constants {
    public static final int DEFAULT_MODE = 0;

    public DetailsHolder(DetailsArgs args, AppComponent component) {
        this.args = args;
    }

    public final DetailsArgs args;
}
