/*
 * Holds the title, address and image address of a link preview.
 */
package app.store3

data class LinkPreviewModel(
    val title: String,
    val url: String,
    val imageUrl: String,
)
