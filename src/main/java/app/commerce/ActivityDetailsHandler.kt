/*
 * Applies a fetched activity detail item to the view model: it ends loading, publishes the item
 * and saves the item's point count to shared preferences.
 */
package app.commerce

import app.catalog.ActivityDetailItem
import app.stash.Logger2
import app.stash.simpleName

internal class ActivityDetailsHandler(
    private val viewModel: StoreCheckinViewModel,
) : Function1<ActivityDetailItem, Unit> {
    override fun invoke(item: ActivityDetailItem) {
        viewModel.isLoading.setEnabled(false)
        Logger2.logInfo(viewModel.simpleName(), "Activity details retrieved")
        viewModel.activityLiveData.value = item
        val image_ = item.imageLinks.firstOrNull()
        // With no image links, titleLiveData keeps its earlier value, which starts as
        // params.itemImageUrl.
        image_?.let { viewModel.titleLiveData.value = it }
        viewModel.preferences.sharedPreferences.edit().putInt("store_checkin_num_of_points", item.numberOfPoints).apply()
    }
}
