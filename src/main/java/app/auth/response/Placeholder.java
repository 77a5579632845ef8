/*
 * Empty public class with no fields, methods or behavior.
 */
package app.auth.response;

public class Placeholder { }
