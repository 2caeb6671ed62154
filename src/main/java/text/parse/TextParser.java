package text.parse;

import address.regions.Rule;

public final class TextParser implements Rule {

  /**
   * Parses {@code s} as a number clamped to [0, Integer.MAX_VALUE];
   * returns {@code defaultValue} if it is not a number.
   */
  public static int parseClampedInt(int defaultValue, String s) {
    try {
      // Parsing as long lets values past int range clamp instead of fail. "3000000000" gives
      // Integer.MAX_VALUE and "-5" gives 0.
      long value = Long.parseLong(s);
      if (value > 2147483647L) {
        return Integer.MAX_VALUE;
      }
      if (value < 0L) {
        return 0;
      }
      defaultValue = (int) value;
    } catch (NumberFormatException e) {}
    return defaultValue;
  }

  /** Returns the index of the first char at or after {@code start} that is in {@code chars}, or the length of {@code s}. */
  public static int indexOfAny(String s, int start, String chars) {
    int pos = start;
    // If start is already at or past the end, start is returned unchanged.
    while (pos < s.length() && chars.indexOf(s.charAt(pos)) == -1) {
      pos++;
    }
    return pos;
  }

  /** Skips spaces and tabs starting at {@code start}. */
  public static int skipBlanks(int start, String s) {
    int pos = start;
    while (pos < s.length()) {
      char ch = s.charAt(pos);
      if (ch != ' ' && ch != '\t') break;
      pos++;
    }
    return pos;
  }

}
