/*
 * A mutable token holder whose equality, hash and string form depend only on the token; two
 * wrappers with null tokens are equal.
 */
package analytics.config;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class TokenWrapper {

    public String token;
  
    public final boolean equals(Object obj) {
      if (!(obj instanceof TokenWrapper)) {
        return false;
      }
      TokenWrapper other = (TokenWrapper) obj;
      return Objects.equal(token, other.token);
    }
  
    public final int hashCode() {
      // Hashing a one-element array gives the same value as Objects.hash(token).
      return Arrays.hashCode(new Object[]{token});
    }
  
    public final String toString() {
      Objects.ToStringHelper helper = Objects.toStringHelper(this);
      helper.add("token", token);
      return helper.toString();
    }
  }
