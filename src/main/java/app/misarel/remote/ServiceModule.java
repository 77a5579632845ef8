/*
 * Empty module type that ServiceFactory receives and keeps in its module field.
 */
package app.misarel.remote;

public class ServiceModule {
}
