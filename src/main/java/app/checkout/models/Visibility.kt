package app.checkout.models

/**
 * The schema enum for a wishlist's visibility (CreateWishlistInput always sends PUBLIC). A value this
 * build does not know reads as UNKNOWN__.
 */
enum class Visibility(val rawValue: String) {
  PUBLIC("PUBLIC"),
  UNKNOWN__("UNKNOWN__");
}
