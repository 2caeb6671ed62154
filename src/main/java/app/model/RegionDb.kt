/*
 * Region record with an integer id, a name and a code, defaulting to zero and empty.
 */
package app.model

data class RegionDb(
    val id: Int = 0,
    val name: String = "",
    val code: String = ""
)
