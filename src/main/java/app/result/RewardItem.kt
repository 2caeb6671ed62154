package app.result

/**
 * One reward of the rewards service, as the reward mappers build it from the REST list and from
 * the GraphQL details. Dates are in seconds; the getters below give the same values under the
 * names the other callers use ([startTime] and [endTime] in milliseconds).
 */
data class RewardItem(
    val id: String,
    /** The reward group; items of one group are variants of one reward. */
    val groupId: String,
    val title: String,
    val description: String,
    val numberOfPoints: Int,
    val currentQuantity: Int,
    val totalQuantity: Int,
    val dateStart: Long,
    /** null when the reward has no end date. */
    val dateEnd: Long?,
    val isEnabled: Boolean,
    val categoryId: Int?,
    val maxPerUser: Int?,
    val minAge: Int?,
    val isMinAgeRequired: Boolean,
    val shippingRequired: Boolean,
    val isDigitalDownload: Boolean,
    val termsUrl: String?,
    val imageLinks: List<String>,
    val extraData: Map<String, String>?,
    /** extra_data's campaign_category. */
    val category: Category?,
    val color: String?,
    val size: String?,
    /** The name of the reward category, set once the categories are known. */
    val categoryName: String? = null,
    /** The other items of the group, once they are merged into this one. */
    val variants: List<RewardItemUpdate> = emptyList(),
) {
    val rewardId: String get() = id
    val name: String get() = title
    val points: Int get() = numberOfPoints
    val quantity: Int get() = currentQuantity
    val startDate: Long get() = dateStart
    val endDate: Long? get() = dateEnd
    val startTime: Long get() = dateStart * 1000
    val endTime: Long? get() = dateEnd?.times(1000)
    val isOpenEnded: Boolean get() = dateEnd == null
    val images: List<String> get() = imageLinks
    val imageUrl: List<String> get() = imageLinks

    /** What sets this item apart within its reward group: its colour and its size. */
    val variantName: String? get() = color
    val variantValue: String? get() = size

    /** The items of the group as the detail screen's variations. */
    val variations: List<RewardItemUpdate> get() = variants

    /**
     * One item of a reward group: its points, id, colour ([variantName]), size ([variantValue]) and
     * the quantity left of it.
     */
    data class RewardItemUpdate(
        val points: Int,
        val id: String,
        val variantName: String,
        val variantValue: String,
        val quantity: Int = 0,
    ) {
        val sku: String get() = id
        val color: String get() = variantName
        val size: String get() = variantValue
    }

    /** The extra_data campaign_category values of rewards, by key. */
    enum class Category(val key: String) {
        NEW("new"),
        PERCENTAGE80("percentage80"),
        RECENT("recent"),
    }
}
