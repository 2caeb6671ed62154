/*
 * Applies a loaded promo detail to a PromoDetailViewModel. It stops loading, publishes the item
 * and the image reference built from its storage path, and then records a card-shown analytics
 * event keyed by the detail's templateId and eventName.
 */
package app.commerce

import app.analytics.AnalyticsEvent
import app.analytics.Analytics
import app.store3.SortedPromoDetailDto

class DetailItemHandler(
    val instance: PromoDetailViewModel
) : (SortedPromoDetailDto) -> Unit {

    override fun invoke(detail: SortedPromoDetailDto) {
        instance.isLoading.setEnabled(false)
        instance.detailItem.value = detail

        instance.imageUri.value = instance.itemMapper.getFileDownloadUrl2(detail.firebaseStorageImagePath)
        Analytics.trackEvent(
            AnalyticsEvent.CardEvent.Shown(location = detail.templateId, cardName = detail.eventName)
        )
    }
}
