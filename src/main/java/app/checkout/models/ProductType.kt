package app.checkout.models

/**
 * The schema enum for a product's stock status. A value this build does not know reads as UNKNOWN__.
 */
enum class ProductType(val value: String) {
  IN_STOCK("IN_STOCK"), OUT_OF_STOCK("OUT_OF_STOCK"), UNKNOWN__("UNKNOWN__");
}
