package app.feed.refresh

import app.ui.NavigationTarget
import app.ui.OneShotEvent

/**
 * Passes each navigation event from the size selector's click handler into the owner's
 * errorEvents, replacing the pending value.
 */
class ProductEventForwarder(private val owner: ProductDetailViewModel) : (OneShotEvent<NavigationTarget>) -> Unit {
    override fun invoke(it: OneShotEvent<NavigationTarget>) {
        owner.errorEvents.value = it
    }
}
