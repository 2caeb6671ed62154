/*
 * Applies a loaded reward item to RewardDetailViewModel2: it clears loading, watches the item for
 * updates and publishes it, then derives the link, favourite, colour and quantity choices from it.
 */
package app.rewards

import app.catalog.RewardDetailItem

class ItemLoadSuccessHandler(val viewModel: RewardDetailViewModel2) : (RewardDetailItem) -> Unit {
    override fun invoke(p1: RewardDetailItem) {
        with(viewModel) {
            isLoading.set(false)
            // observe for updates to reward (outside of this behaviour)
            itemObserver.observe(p1.id, RewardItemUpdateHandler(viewModel))
            // This must come before the variant steps, since inStockVariants reads itemLiveData.
            itemLiveData.value = p1
            p1.imageLinks.firstOrNull()?.let { titleLiveData.value = it }
            // A null termsUrl counts as no link.
            val hasProductLink = p1.termsUrl?.startsWith("http") ?: false
            hasItemLink.set(hasProductLink)
            stateHolder.isFavorite.set(p1.isFavorite)
            hasVariants.set(inStockVariants.isNotEmpty())
            inStockVariants.groupBy {
                val x = it.color
                x
            }.run {
                colorOptions.set(keys.toList())
                // A single colour is picked automatically, which also fills its sizes.
                if (count() == 1) colorSelectListener.select(0)
            }
            // show quantity choices
            p1.availableQuantityForUser.takeIf { it >= 1 }
                ?.let { 1..it }
                ?.toList()
                ?.also { quantityOptions.set(it) }
        }
    }
}
