package app.store3

/**
 * A promo's detail as its screen shows it: [PromoData] with its buttons in ascending id order and
 * each button's type parsed.
 */
data class SortedPromoDetailDto(
    val id: String,
    val title: String,
    val description: String,
    val firebaseStorageImagePath: String,
    val shareUrl: String,
    val eventName: String,
    val templateId: String,
    val buttons: List<SortedPromoItemDto>
) {
    /**
     * One button of the promo.
     */
    data class SortedPromoItemDto(
        val id: String,
        val title: String,
        val data: String,
        val type: PromoItemType,
        val style: String,
        val eventName: String
    ) {
        /** What a button opens; a type the app does not know is opened as a website. */
        enum class PromoItemType { WEBSITE }
    }
}
