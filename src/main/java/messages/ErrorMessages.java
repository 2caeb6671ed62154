package messages;

/**
 * Builds the messages that the app's data binder mapper throws for a layout root with a wrong tag.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    /** The message, then the tag that was received. */
    public static String concat(Object tag, String message) {
        return message + tag;
    }
}
