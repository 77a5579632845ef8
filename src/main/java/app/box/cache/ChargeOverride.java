/*
 * Collects optional overrides through chainable setters and writes only the set ones into a
 * ChargerStatus.
 */
package app.box.cache;

public class ChargeOverride {

    public Integer powerLimit;
    public Integer timeLimit;
    public Integer energyToAdd;

    public ChargeOverride setPowerLimit(int powerLimit) {
        this.powerLimit = new Integer(powerLimit);
        return this;
    }

    public ChargeOverride setTimeLimit(int timeLimit) {
        this.timeLimit = new Integer(timeLimit);
        return this;
    }

    public ChargeOverride setEnergy(int energyToAdd) {
        this.energyToAdd = new Integer(energyToAdd);
        return this;
    }

    public void applyTo(ChargerStatus status) {
        if (status == null)
            return;

        // overridden becomes true only when the new target differs from defaultTargetTime; a null
        // status is left alone.
        if (energyToAdd != null) {
            status.targetTime = energyToAdd.intValue();
            status.overridden = status.targetTime != status.defaultTargetTime;
        }

        if (powerLimit != null) {
            // Divides in double arithmetic, so 7400 becomes 7.4.
            status.energyAtPlugin = (double)powerLimit.intValue() / 1000;
        }

        if (timeLimit != null) {
            status.energyToAdd = (double)timeLimit.intValue() / 1000;
        }
    }
}
