package app.binding;

/**
 * How an error banner looks: the default style, or the one for a server-side issue.
 */
public enum ActionType {
    DEFAULT,
    SERVER_SIDE_ISSUE
}
