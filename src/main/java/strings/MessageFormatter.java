package strings;

/**
 * Builds a message from a text, a value and a following text, such as
 * "x (" + x + ") must be > 0".
 */
public final class MessageFormatter {

    private MessageFormatter() {
    }

    public static String format(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
