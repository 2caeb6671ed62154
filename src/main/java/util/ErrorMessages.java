package util;

/**
 * Builds the messages that the data binder mappers throw for a layout root with a wrong tag.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    /** The message, then the tag that was received. */
    public static String describeTag(Object tag, String message) {
        return message + tag;
    }

    /** The message, then the tag that was received. */
    public static String append(Object tag, String message) {
        return message + tag;
    }
}
