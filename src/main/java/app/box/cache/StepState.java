package app.box.cache;

/**
* State of one step of a multi-step charger operation.
*/
public class StepState {
    /**
     * True ends the sequence and completes the task.
     */
    public boolean finished;
    public String pin;
    public String userMessage;  // Message to display in UI
    public String session;
    public int step;
}
