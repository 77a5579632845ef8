/*
 * Empty module class; its instance is passed to the providers, which only check it for null.
 */
package app.history.session2;

public class HistoryModule {

}
