/*
 * Process-wide static network override: flag, host name and socket address.
 */
package app.api.v2;

import java.net.InetSocketAddress;

public class ServerSettings {
	public static boolean enabled = false;
	public static String host;
	public static InetSocketAddress address;
}
