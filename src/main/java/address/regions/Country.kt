/*
 * Holds a country and its states; toString returns only the code.
 */
package address.regions

data class Country(val name: String, val code: String, val states: List<State>) {
  override fun toString() = code
}
