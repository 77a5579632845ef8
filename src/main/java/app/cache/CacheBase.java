/*
 * Empty public class with no fields, methods or state of its own.
 */
package app.cache;

public class CacheBase {}
