package mvp.base;

import androidx.annotation.StringRes;

/**
 * What every screen offers its presenter: alerts, a loading indicator and error messages.
 * Presenters call it only while the view is attached, so callbacks that arrive late check for null.
 */
public interface BaseView {
    /**
     * A null title lets the view pick its default title.
     */
    void showAlert(String title, String message);

    /**
     * Shows an overlay with a title and subtitle; dimmed darkens what lies behind it.
     */
    void showDialog(String title, String message, boolean dimmed);

    void showErrorMessage(String message);

    void showLoadingIndicator();

    void hideLoadingIndicator();

    /**
     * Whether the view can still be updated. A view that can't tell is always active.
     */
    default boolean isActive() {
        return true;
    }

    /**
     * Shows a message given as a string resource. Views without resources ignore it.
     */
    default void showStatus(@StringRes int text) {
    }

    /**
     * Shows a short message for the given duration. Views without a place for it ignore it.
     */
    default void showLabelAndValue(String message, int duration) {
    }
}
