/*
 * Describes one activity for a detail screen, with alias getters that read straight from stored
 * fields.
 */
package app.catalog

import feed.items.ActivityCategory2

data class ActivityDetailItem(
        val id: String,
        val name: String,
        val title: String,
        val description: String,
        val numberOfPoints: Int,
        val redirectUrl: String?,
        val pointsOnClick: Boolean,
        val type: String?,
        val isFavorite: Boolean,
        val imageLinks: ArrayList<String>,
        val earnCategory: ActivityCategory2?
) {
    /** The names that the detail screen's binding reads. */
    val link: String? get() = redirectUrl
    /**
     * These getters hold no state of their own, so copy() and equals stay consistent with the
     * constructor fields.
     */
    val claimOnOpen: Boolean get() = pointsOnClick
    val points: Int get() = numberOfPoints
}
