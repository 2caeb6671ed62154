/*
 * Holds a gender entry as a numeric id and its name.
 */
package errormapping

data class GenderDto(
    val id: Int,
    val name: String
)
