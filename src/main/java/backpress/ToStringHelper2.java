package backpress;

/** The end of a data class's toString: the last value and the closing text appended to the start given. */
public final class ToStringHelper2 {
    private ToStringHelper2() {
    }

    public static String build(StringBuilder start, Object lastValue, String end) {
        return start.append(lastValue).append(end).toString();
    }
}
