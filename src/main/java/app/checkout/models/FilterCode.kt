package app.checkout.models

/**
 * The schema's sort direction. A value this build does not know reads as UNKNOWN__.
 */
enum class FilterCode(val rawValue: String) {
  ASC("ASC"), DESC("DESC"), UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): FilterCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    fun fromValue(value: String): FilterCode = safeValueOf(value)
  }
}
