package app.checkout.models

/**
 * The schema enum for a stash event category. A value this build does not know reads as UNKNOWN__.
 */
enum class StashCategory(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
}
