/*
 * Holds one promo detail button's fields, each defaulting to an empty string.
 */
package app.model

data class PromoDetailButtonEntity(
    val id: String = "",
    val title: String = "",
    val data: String = "",
    val type: String = "",
    val style: String = "",
    val eventName: String = ""
)
