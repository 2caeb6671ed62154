/*
 * Carries an item id together with a favorite flag.
 */
package app.catalog

data class ToggleFavoriteParams(
    val id: String,
    val isFavorite: Boolean
)
