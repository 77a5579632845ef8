package app.box.cache;

/**
 * Trigger slots are numbered 1 to 12. hasBit(flags, n) tests bit n-1, e.g. hasBit(0b100, 3) is
 * true.
 */
public class TriggerFlags {
    /**
     * Flag bits for testing charging triggers information
     */
    public static boolean hasBit(int flags, int tag) { return (flags & (1 << (tag-1))) != 0; }

    /**
     * Owner of the flags; the listeners of the owning device are told when the active mask changes
     */
    public interface TriggerOwner { }

    public final TriggerOwner owner;
    public final long[] currentValues = new long[12]; // Active trigger values
    public final long[] baselineValues = new long[12]; // Baseline trigger values
    public int activeMask = 0; // Bitmask representing active triggers

    public TriggerFlags(TriggerOwner owner) {
        this.owner = owner;
        for(int i=0; i<12; i++)
            this.currentValues[i] = this.baselineValues[i] = 0;
    }

    /**
     * slotNo must be 1 to 12; any other value throws ArrayIndexOutOfBoundsException.
     */
    public boolean isTriggered(int slotNo) { return currentValues[slotNo-1] > baselineValues[slotNo-1]; }
    public long getValue(int slotNo) { return currentValues[slotNo-1]; }

    /**
     * Slot i+1 sets mask bit i when its current value exceeds its baseline. Listeners hear only
     * about changes, and owner must be a MisaRelDevice.
     */
    public final void updateMask() {
        int mask = 0;
        for(int i=0; i<12; i++)
            if (currentValues[i] > baselineValues[i])
                mask |= 1 << i;
        if (mask != activeMask) {
            activeMask = mask;
            MisaRelDevice device = (MisaRelDevice) owner;
            for (Connection.Listener listener : device.listeners)
                listener.onProgress(device, device.requestCounters.activeMask);
        }
    }

}
