/*
 * Callback for a finished favorite toggle that logs the reported state under the controller's
 * simple name and stores it in the controller's isFavorite.
 */
package app.commerce

import app.stash.Logger2
import app.stash.simpleName

class FavoriteToggleObserver(val controller: FavoriteToggleController<*>): (Boolean) -> Unit {
    override fun invoke(isFavorite: Boolean) {
        Logger2.logInfo(controller.simpleName(), "toggleFavorite was successful, item is favorite: $isFavorite")
        // isFavorite receives the reported favorite state as is.
        controller.isFavorite.set(isFavorite)
    }
}
