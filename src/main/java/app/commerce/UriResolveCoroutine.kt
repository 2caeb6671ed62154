/*
 * Resolves a URL through the navigation mapper and returns null when the mapper reports an error.
 */
package app.commerce

import android.net.Uri
import address.regions.Either

class UriResolveCoroutine(private val loader: PromoDetailViewModel, private val url: String) {
    suspend operator fun invoke(): Uri? {
        val result = loader.navigationMapper.resolveUrl(url)
        return if (result is Either.Right) result.value else null
    }
}
