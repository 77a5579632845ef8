/*
 * Carries the notification switch and a list of per-type delivery choices. getNotificationSettings
 * reads it, and updateNotificationSettings sends it back as its body. The setter and
 * addSettingsItem return this so a request can be built in one chain, as in new
 * NotificationSettingModel().setEnabled(true).addSettingsItem(item).
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NotificationSettingModel {
    @SerializedName("isEnabled")
    private Boolean enabled = null;

    /**
     * Starts as an empty list, so a freshly built model serializes settings as an empty array
     * rather than leaving the key out.
     */
    @SerializedName("settings")
    private List<NotificationTypeModel> settings = new ArrayList<NotificationTypeModel>();

    public NotificationSettingModel addSettingsItem(NotificationTypeModel settingsItem) {
        // Recreates the list if it is null, so adding still works after the list has been set to
        // null.
        if (this.settings == null) {
            this.settings = new ArrayList<NotificationTypeModel>();
        }
        this.settings.add(settingsItem);
        return this;
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter this model.
     */
    public List<NotificationTypeModel> getSettings() {
        return settings;
    }

    public NotificationSettingModel setEnabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NotificationSettingModel notificationSettingModel = (NotificationSettingModel) o;
        return Objects.equals(this.enabled, notificationSettingModel.enabled) &&
                Objects.equals(this.settings, notificationSettingModel.settings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(enabled, settings);
    }




    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class NotificationSettingModel {\n");
        sb.append("    isEnabled: ").append(enabled == null ? "null" : enabled.toString().replace("\n", "\n    ")).append("\n");
        sb.append("    settings: ").append(settings == null ? "null" : settings.toString().replace("\n", "\n    ")).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
