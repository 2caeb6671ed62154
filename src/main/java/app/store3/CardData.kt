package app.store3

/**
 * A store card as the store detail screen shows it: [info] is the card's description and the
 * buttons are in ascending id order.
 */
data class CardData(
    val id: String,
    val title: String,
    val info: String,
    val imgUrl: String,
    val shareUrl: String,
    val actionUrl: String,
    val templateId: String,
    val buttons: List<CardButtonData>
) {
    /** The text of the detail screen, before it is formatted: the card's description. */
    val detailText: String get() = info

    /** The name the card is tracked under: its title. */
    val displayName: String get() = title

    /** The id the card is tracked under. */
    val identifier: String get() = id

    /**
     * One button of the card, its type parsed from the feed's string.
     */
    data class CardButtonData(
        val id: String,
        val title: String,
        val data: String,
        val type: LocationItemType,
        val style: String,
        val eventName: String
    ) {
        /** What a button opens; a type the app does not know is opened as a website. */
        enum class LocationItemType { WEBSITE }
    }
}
