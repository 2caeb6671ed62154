package address.regions

data class State(val code: String, val name: String) {
  /**
   * String conversion gives only the code, never the display name.
   */
  override fun toString() = code
}
