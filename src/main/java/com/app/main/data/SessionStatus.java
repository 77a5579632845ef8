package com.app.main.data;

import app.settings2.DeviceSettings;

/**
 * The signed-in user's organization and account, as the RFID card calls address them.
 */
public class SessionStatus {
    public final DeviceSettings settings;

    public SessionStatus(DeviceSettings settings) {
        this.settings = settings;
    }

    /**
     * The organization id; the RFID card paths are built under it.
     */
    public String getToken() {
        return settings.getOrganizationId();
    }

    public String getAccountId() {
        return settings.getUserId();
    }
}
