/*
 * Immutable request to change one wishlist item, holding its id plus a quantity and selected
 * options, both wrapped as present Apollo optionals. Equality and hashing cover all three fields
 * in declaration order, and toString reports them under snake_case labels.
 */
package app.checkout.models;

import com.apollographql.apollo3.api.Optional;

public final class WishlistItemUpdateInput {
  /**
   * These fields are typed as Optional.Present rather than Optional, so callers cannot pass an
   * absent value here.
   */
  public final Optional.Present<Double> quantity;
  public final Optional.Present<java.util.List<String>> selectedOptions;
  public final String wishlistItemId;

  public WishlistItemUpdateInput(Optional.Present<Double> quantity,
      Optional.Present<java.util.List<String>> selectedOptions, String wishlistItemId) {
    this.quantity=quantity;
    this.selectedOptions=selectedOptions;
    this.wishlistItemId=wishlistItemId;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof WishlistItemUpdateInput)) {
      return false;
    }
    WishlistItemUpdateInput that = (WishlistItemUpdateInput) o;
    // Each field is dereferenced without a null check, so a null field makes equals throw.
    if (!(quantity.equals(that.quantity))) {
      return false;
    }
    if (!(selectedOptions.equals(that.selectedOptions))) {
      return false;
    }
    if (!(wishlistItemId.equals(that.wishlistItemId))) {
      return false;
    }
    return true;
  }

  @Override public int hashCode() {
    int result = (quantity.hashCode());
    result = ((int) (31 * result)) + ((selectedOptions.hashCode()));
    result = ((int) (31 * result)) + ((wishlistItemId.hashCode()));
    return result;
  }

  @Override public String toString() {
    return new StringBuilder("WishlistItemUpdateInput")
     .append('(')
     .append("quantity=") .append(quantity) .append(", ")
     .append("selected_options=") .append(selectedOptions) .append(", ")
     .append("wishlist_item_id=") .append(wishlistItemId)
     .append(')')
     .toString();
  }
}
