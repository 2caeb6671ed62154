/*
 * Resolves a URL but gives up after 4000 ms. When the time runs out, withTimeout throws
 * TimeoutCancellationException instead of returning null.
 */
package app.commerce

import android.net.Uri
import kotlinx.coroutines.withTimeout

class UriResolveTimeoutLoader(private val loader: PromoDetailViewModel, private val url: String) {
    suspend operator fun invoke(): Uri? {
        return withTimeout(4000L) { UriResolveCoroutine(loader, url).invoke() }
    }
}
