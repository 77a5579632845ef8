/*
 * Reads the device's email setting through WlanUtil.sendCommand with a 5000 ms timeout and posts
 * the reply, or the exception's message, to the callback on the manager's Handler. Unlike the
 * setup tasks, a failure here leaves the manager queue untouched.
 */
package app.text.escape;

public class GetEmailTask implements Runnable {

    public final WlanManager manager;
    public final WlanCallback callback;

    public GetEmailTask(WlanManager manager, WlanCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    public void run() {
        String email = "";
        try {
            email = WlanUtil.sendCommand("get%20email.name_address", Boolean.FALSE, 5000).replaceAll("", "");
        } catch (Exception e) {
            this.manager.handler.post(new Runnable() {
                @Override
                public void run() {
                    GetEmailTask.this.callback.onFailure(e.getLocalizedMessage());
                }
            });
            return;
        }
        // A final copy lets the posted Runnable capture the value.
        final String email2 = email;
        this.manager.handler.post(new Runnable() {
            @Override
            public void run() {
                GetEmailTask.this.callback.onSuccess(email2);
            }
        });
    }
}
