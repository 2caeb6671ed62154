package app.locator

import app.event.registration.GestureContentHolder
import app.feed.FeedRepository
import app.reward.RewardRepository
import app.text.ViewStateUtils
import app.view3.GestureContentRepository
import app.view3.ViewListenerRegistry
import app.viewtree.ViewTreeHelper
import ui.components.UserPreferences

/**
 * Service locator that holds shared dependencies and lazily creates some of them.
 */
class ServiceLocator {
    /**
     * Starts null; callers must assign an instance before reading it.
     */
    companion object {
        @JvmField
        var instance: ServiceLocator? = null
    }

    var dataSource: ViewStateUtils? = null
    var userPreferences: UserPreferences? = null

    // Repositories
    var feedRepository: FeedRepository? = null
    var rewardRepository: RewardRepository? = null
    @JvmField
    var productRepository: ViewListenerRegistry? = null
    @JvmField
    var offerRepository: ViewTreeHelper? = null

    // Gesture content
    var gestureContentRepository: GestureContentRepository? = null
    @JvmField
    var gestureContent: GestureContentHolder? = null

    /** Returns the gesture content holder, creating it and its repository on first use. */
    fun getGestureContent(): GestureContentHolder {
        // A holder that is already set, including one assigned from outside, is returned as is and
        // its repository is left unchanged.
        gestureContent?.let { return it }

        // Reuses any existing repository, so the holder shares it; a newly created one is stored
        // for later calls.
        val repo = gestureContentRepository ?: GestureContentRepository().also {
            gestureContentRepository = it
        }

        return GestureContentHolder().also {
            // The repository is attached before the holder is cached, so a cached holder always
            // has one.
            it.repository = repo
            gestureContent = it
        }
    }

    fun getOfferRepository(): ViewTreeHelper {
        return offerRepository ?: ViewTreeHelper().also {
            // Only a newly created helper is reset to no offers; an existing one keeps its list.
            it.items = emptyList<app.viewref.ViewRef>() // Start empty
            offerRepository = it
        }
    }

    /** Get existing ProductRepository or create new one */
    fun getProductRepository(): ViewListenerRegistry {
        if (productRepository == null) {
            productRepository = ViewListenerRegistry()
        }
        return productRepository!!
    }

}
