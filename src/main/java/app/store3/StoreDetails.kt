package app.store3

/**
 * A store card of the home feed as its campaign's card content gives it. Missing card fields are
 * stored as empty strings; equality is by all fields, so one card is kept only once.
 */
data class StoreDetails(
    val id: String,
    val title: String,
    val description: String,
    val imgUrl: String,
    val shareUrl: String,
    val actionUrl: String,
    val templateId: String,
    val buttons: List<StoreDetailButton>
) {
    /**
     * One button of the card; type and style are the plain strings the feed sends.
     */
    data class StoreDetailButton(
        val id: String,
        val title: String,
        val data: String,
        val type: String,
        val style: String,
        val eventName: String
    )
}
