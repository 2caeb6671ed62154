package app.checkout.models

/**
 * The schema enum for a feed campaign's placement. A value this build does not know reads as UNKNOWN__.
 */
enum class PlacementType(val rawValue: String) {
  STATIC("STATIC"), ACTIVITY("ACTIVITY"), UNKNOWN__("UNKNOWN__");
}
