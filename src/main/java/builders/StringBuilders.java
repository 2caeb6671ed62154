package builders;

/**
 * A StringBuilder that already holds two texts, for the caller to append more to.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder of(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }
}
