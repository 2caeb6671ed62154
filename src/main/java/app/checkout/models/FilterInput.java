/*
 * Immutable key-to-values filter pair compared by content: equals checks the key and then the
 * list, hashCode combines both with the 31-multiplier scheme, and toString prints both.
 */
package app.checkout.models;

import java.util.List;

public final class FilterInput {
  public final String key;
  public final List<String> value;

  public FilterInput(String key, List<String> value) {
    this.key=key;
    this.value=value;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FilterInput)) {
      return false;
    }
    FilterInput that = (FilterInput) o;
    // Fields are dereferenced directly, so a null key or value makes equals and hashCode throw
    // NullPointerException.
    if (!(key.equals(that.key))) {
      return false;
    }
    if (!(value.equals(that.value))) {
      return false;
    }
    return true;
  }

  @Override public int hashCode() {
    int result = (key.hashCode());
    result = ((int) (31 * result)) + ((value.hashCode()));
    return result;
  }

  @Override public String toString() {
    return new StringBuilder("FilterInput")
     .append('(')
     .append("key=") .append(key) .append(", ").append("value=") .append(value)
     .append(')')
     .toString();
  }
}
