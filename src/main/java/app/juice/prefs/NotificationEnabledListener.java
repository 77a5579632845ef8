package app.juice.prefs;

import android.widget.CompoundButton;

import com.renlario.drasatra.notification.EditNotificationItemActivity;

public class NotificationEnabledListener implements CompoundButton.OnCheckedChangeListener {

    public final EditNotificationItemActivity activity;

    public NotificationEnabledListener(EditNotificationItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every toggle writes straight through: the item goes into notificationData, which is then
        // passed to box.updateNotifications.
        activity.item.emailEnabled = isChecked;
        activity.notificationData.update(activity.item);
        activity.box.updateNotifications(activity.notificationData, null);
    }
}
