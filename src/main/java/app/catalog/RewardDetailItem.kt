/*
 * Holds one reward's detail data: stock counts, start and end times as Long values, per-user
 * limits, shipping flags and its variations.
 */
package app.catalog

/**
 * The maxPerUser field is nullable while availableQuantityForUser is not, and variations is a
 * mutable ArrayList that a data-class copy() shares rather than duplicates.
 */
data class RewardDetailItem(
        val id: String,
        val groupId: String,
        val title: String,
        val description: String,
        val currentQuantity: Int,
        val totalQuantity: Int,
        val numberOfPoints: Int,
        val dateStart: Long,
        val dateEnd: Long,
        val isSoldOut: Boolean,
        val maxPerUser: Int?,
        val availableQuantityForUser: Int,
        val minAge: Int,
        val termsUrl: String?,
        val isDigitalDownload: Boolean,
        val isEnabled: Boolean,
        val isFavorite: Boolean,
        val imageLinks: List<String>,
        val shippingRequired: Boolean,
        val variations: ArrayList<Variation>
) {
    /**
     * One color and size combination with its own quantity.
     */
    data class Variation(
            val variationId: String,
            val color: String,
            val size: String,
            val quantity: Int,
    )
}
