package app.common.view;

import app.common.model.MessageKind;

/**
 * A view that shows a message; title and details may be null.
 */
public interface MessageView {
    void showMessage(MessageKind kind, String title, String message, String details);
}
