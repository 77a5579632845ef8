/*
 * Defers a call that hands the queue captured at construction to owner.owner.startUploads, which
 * runs whenever this Runnable is executed.
 */
package app.device.add;

import java.util.LinkedList;

public final class FlushQueueRunnable implements Runnable
{
    public final ClipUriTask owner;
    public final LinkedList queue;

    public FlushQueueRunnable(ClipUriTask owner, LinkedList queue)
    {
        this.owner = owner;
        this.queue = queue;
    }

    @Override
    public void run()
    {
        owner.owner.startUploads(queue);
    }
}
