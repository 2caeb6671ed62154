package net.jalvovia;

public final class StringArrayLookup {
    /** Returns the value paired with the first key equal to {@code key}, or null if there is none. */
    public static String lookup(String key, String[] keys, String[] values) {
        // Only the shorter array's length is searched, so any extra keys or values are ignored.
        int min = Math.min(keys.length, values.length);
        for (int i = 0; i < min; i++) {
            String str = keys[i];
            if (key == null ? str == null : key.equals(str)) {
                return values[i];
            }
        }
        return null;
    }
}
