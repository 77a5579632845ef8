/*
 * Empty settings class; DiskCacheProvider only checks that an instance is non-null.
 */
package app.cache.disk;

public class CacheSettings {}
