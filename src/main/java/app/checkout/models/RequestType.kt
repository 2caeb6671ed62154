package app.checkout.models

/**
 * The schema enum that groups an inventory request. A value this build does not know reads as UNKNOWN__.
 */
enum class RequestType(val rawValue: String) {
  STORE("STORE"), UNKNOWN__("UNKNOWN__");
}
