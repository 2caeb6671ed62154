/*
 * Field-free value type whose equals accepts any instance of the class, while hashCode and
 * toString are built from the constant name and visibility, so all instances agree with each
 * other.
 */
package app.checkout.models;

// Fixed input: a public wishlist named "Favorites"; every instance is equal.
public final class CreateWishlistInput {

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CreateWishlistInput)) {
      return false;
    }
    return true;
  }

  @Override public int hashCode() {
    // The hash follows the usual 31-multiplier record scheme over the two constants.
    int result = ("Favorites").hashCode();
    result = ((int) (31 * result)) + ((Visibility.PUBLIC).hashCode());
    return result;
  }

  @Override public String toString() {
    return new StringBuilder("CreateWishlistInput")
     .append('(')
     .append("name=Favorites") .append(", ").append("visibility=" + Visibility.PUBLIC)
     .append(')')
     .toString();
  }
}
