package app.checkout.models

/**
 * The schema enum for a stash event type. A value this build does not know reads as UNKNOWN__.
 */
enum class EventType(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
}
