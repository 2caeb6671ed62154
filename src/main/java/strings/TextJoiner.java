package strings;

/**
 * Joins three texts in order (TagLogger's prefix, separator and message).
 */
public final class TextJoiner {

    private TextJoiner() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
