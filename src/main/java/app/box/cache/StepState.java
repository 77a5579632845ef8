package app.box.cache;

/**
* State of one step of a multi-step charger operation.
*/
public class StepState {
    /**
     * True ends the sequence and completes the task.
     */
    public boolean done;
    public String carId;
    public String message;  // Message to display in UI
    public String detail;
    public int stepIndex;
}
