/*
 * Loads the FAQ HTML through StaticContentLoader and wraps it in FaqContentResult.Loaded. Any
 * thrown exception is logged as a warning and becomes FaqContentResult.Error instead of reaching
 * the caller.
 */
package app.chat

import app.backend.StaticContentLoader
import app.stash.Logger2
import app.stash.simpleName

/**
 * Fetches the FAQ content.
 */
class FaqContentFetcher(
    private val api: StaticContentLoader
) {
    suspend fun fetchFaqContent(): FaqContentResult {
        return try {
            val html = api.loadFaqHtml()
            FaqContentResult.Loaded(html)
        } catch (e: Exception) {
            Logger2.logWarning(
                simpleName(),
                "getFaqContent failure",
                e
            )
            FaqContentResult.Error()
        }
    }
}
