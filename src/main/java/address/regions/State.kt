/*
 * Holds a state's name and code; toString returns only the code.
 */
package address.regions

data class State(val name: String, val code: String) {
  override fun toString() = code
}
