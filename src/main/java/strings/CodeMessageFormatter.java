package strings;

/**
 * Builds a message that names two codes: prefix, first code, separator, second code.
 */
public final class CodeMessageFormatter {

    private CodeMessageFormatter() {
    }

    public static String format(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }
}
