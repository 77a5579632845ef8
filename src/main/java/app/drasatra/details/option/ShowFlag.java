/*
 * Mutable holder for whether the details screen's optional section is shown.
 */
package app.drasatra.details.option;

public class ShowFlag {
    public boolean visible;

    public ShowFlag(boolean flag) {
        visible = flag;
    }
}
