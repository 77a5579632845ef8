/*
 * WlanManager.startWatchdog creates this thread. Each queued task runs here, one at a time in
 * queue order, so blocking device calls stay off the Handler's thread and only the results are
 * posted back.
 */
package app.text.escape;

import java.util.Date;

public class WatchdogThread extends Thread {
    public final WlanManager manager;

    public WatchdogThread(WlanManager manager) {
        super();
        this.manager = manager;
    }

    // Runs queued tasks; after 5 s of idling off the device network, triggers recovery
    public void run() {
        try {
            // The loop checks the interrupt flag only between tasks. An interrupt during sleep
            // raises InterruptedException instead, and the thread ends either way.
            while (!this.isInterrupted()) {
                if(WlanManager.runNextTask(this.manager) == true){
                    continue;
                }

                // After finding the queue empty, the thread waits 200 ms and checks once more
                // before doing the idle check.
                sleep(200);
                if(WlanManager.runNextTask(this.manager) == true){
                    continue;
                }
                long now = new Date().getTime();
                // For example, with lastActivity at 10000 and now at 15200, 5200 ms have passed,
                // which exceeds 5000, so the network is checked.
                if (now - this.manager.lastActivity > 5000 ) {
                    if(!this.manager.isOnJuiceNetwork()) {
                        if (this.manager.recovery != null) {
                            this.manager.recovery.poll();
                            // WlanManager.watchdog is normally this thread, so starting recovery
                            // also ends this loop.
                            WlanManager.watchdog.interrupt();
                        }
                    }

                    // Resetting the timestamp limits the network check to about once per 5 s of
                    // idling.
                    this.manager.lastActivity = System.currentTimeMillis();
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
