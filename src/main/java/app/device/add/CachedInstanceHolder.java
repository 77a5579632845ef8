/*
 * Holds one shared static reference to an instance of its own type, starting as null; nothing in
 * this class sets it.
 */
package app.device.add;

public class CachedInstanceHolder
{
    public static CachedInstanceHolder instance = null;
}
