/*
 * Seeds each instance's ParcelableFlag with isFeedViewModel(), which runs during construction,
 * before a subclass's own fields are set.
 */
package feed.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.commerce.FeedViewModel
import app.observable.ParcelableFlag

open class BaseFeedViewModel(app: Application) : AndroidViewModel(app) {
    val stateHolder = ParcelableFlag(isFeedViewModel())

    open fun isFeedViewModel(): Boolean {
        // This matches app.commerce.FeedViewModel, not the app.feed.viewmodel class registered in
        // DataSourceModule.
        return this is FeedViewModel
    }
}
