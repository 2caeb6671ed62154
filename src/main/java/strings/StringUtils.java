package strings;

/**
 * Null-safe string checks used by the validators and view models.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True when {@code s} is null or has no characters. */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** True when {@code s} is null or holds only whitespace. */
    public static boolean isBlank(CharSequence s) {
        if (s == null) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** True when {@code s} holds {@code part}; a null {@code s} or {@code part} holds nothing. */
    public static boolean contains(CharSequence s, CharSequence part, boolean ignoreCase) {
        if (s == null || part == null) {
            return false;
        }
        String text = s.toString();
        String search = part.toString();
        if (!ignoreCase) {
            return text.contains(search);
        }
        int max = text.length() - search.length();
        for (int i = 0; i <= max; i++) {
            if (text.regionMatches(true, i, search, 0, search.length())) {
                return true;
            }
        }
        return false;
    }

    /** Joins the two parts in order. */
    public static String combine(String first, String second) {
        return first + second;
    }
}
