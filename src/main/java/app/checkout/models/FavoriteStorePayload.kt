/*
 * Holds a store id and its country, and two instances are equal only when both strings match.
 */
package app.checkout.models

class FavoriteStorePayload(
  val storeId: String,
  val storeCountry: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FavoriteStorePayload) return false
    if (storeId != other.storeId) return false
    if (storeCountry != other.storeCountry) return false
    return true
  }

  override fun hashCode(): Int {
    var result = storeId.hashCode()
    // For storeId "a" and storeCountry "b" this gives 31*97+98 = 3105. Swapping the two values
    // gives 31*98+97 = 3135, so the order of the terms matters.
    result = 31 * result + storeCountry.hashCode()
    return result
  }

  override fun toString(): String {
    return "FavoriteStorePayload(storeId=$storeId, storeCountry=$storeCountry)"
  }
}
