package app.feed.refresh

import app.stash.Logger2
import app.stash.simpleName
import address.regions.AppError

/**
 * Logs a failed load, tagged with the owning view model and its product source.
 */
class FailureLogger(private val owner: ProductDetailViewModel) : (AppError) -> Unit {
    /**
     * Only writes a log line; no UI state changes here, so callers must report the failure
     * themselves.
     */
    override fun invoke(failure: AppError) {
        Logger2.logDebug(owner.simpleName(), "${owner.productSource.simpleName()} failure - $failure")
    }
}
