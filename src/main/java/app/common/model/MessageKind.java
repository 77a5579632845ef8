package app.common.model;

/**
 * The kind of a message a MessageView shows.
 */
public enum MessageKind {
    INFO,
    ERROR
}
