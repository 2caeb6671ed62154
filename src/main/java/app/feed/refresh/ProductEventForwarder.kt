/*
 * Passes each navigation event it receives to the owner's errorEvents live data as its new value,
 * after an unchecked cast.
 */
package app.feed.refresh

import app.ui.NavigationTarget
import app.ui.OneShotEvent

class ProductEventForwarder(private val owner: ProductDetailViewModel) : (OneShotEvent<out NavigationTarget>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: OneShotEvent<out NavigationTarget>) {
        owner.errorEvents.value = it as OneShotEvent<NavigationTarget>
    }
}
