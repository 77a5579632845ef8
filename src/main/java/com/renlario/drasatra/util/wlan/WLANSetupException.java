package com.renlario.drasatra.util.wlan;

/**
 * A failed step of the Wi-Fi setup through the device's hotspot; the message is shown to the
 * user.
 */
public class WLANSetupException extends Exception {

    public WLANSetupException(String message) {
        super(message);
    }
}
