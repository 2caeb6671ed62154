/*
 * Builds a shareable product link with tracking query parameters and pairs it with the product
 * title, returning AppError.Unexpected when the result is not a web URL and AppError.UnknownError
 * when anything throws.
 */
package app.product

import android.net.Uri
import android.util.Patterns
import app.catalog.CommerceDetailItem
import app.catalog.ShareResult
import app.stash.Logger2
import app.stash.simpleName
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either

class ShareProductUseCase : AsyncTask<ShareResult, CommerceDetailItem>() {
    override suspend fun fetch(input: CommerceDetailItem): Either<AppError, ShareResult> {
        return try {
            // A slash is appended to the link before the query parameters, so link L with id 7
            // becomes
            // L/?productId=7&utm_source=ExampleShopApp&utm_medium=AppProductShare&utm_campaign=Stash.
            val productUrl = Uri.parse("${input.link}/").buildUpon()
                .appendQueryParameter("productId", input.id)
                .appendQueryParameter("utm_source", "ExampleShopApp")
                .appendQueryParameter("utm_medium", "AppProductShare")
                .appendQueryParameter("utm_campaign", "Stash")
                .toString()
            if (Patterns.WEB_URL.matcher(productUrl).matches()) {
                // The full URL replaces %s in the share text.
                val urlShare = "Check this out %s".format(productUrl)
                Either.Right(ShareResult(input.title, urlShare))
            } else {
                Either.Left(
                    AppError.Unexpected
                )
            }
        } catch (e: Exception) {
            Logger2.logWarning(
                tag = simpleName(),
                msg = "Share product exception",
                throwable = e
            )
            Either.Left(AppError.UnknownError)
        }
    }
}
