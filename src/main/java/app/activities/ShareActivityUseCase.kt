/*
 * Builds the subject and body for sharing an activity: a link from the host, the activity id and
 * fixed utm parameters, plus the activity's point count. Exceptions are logged and become
 * UnknownError.
 */
package app.activities

import android.net.Uri
import android.util.Patterns
import app.catalog.ActivityDetailItem
import app.catalog.ShareResult
import app.stash.Logger2
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either

class ShareActivityUseCase(host: String) :
    AsyncTask<ShareResult, ActivityDetailItem>() {
    private val host = host
    override suspend fun fetch(params: ActivityDetailItem): Either<AppError, ShareResult> {
        return try {
            val activityId = params.id
            // The host is prefixed with no separator, so it needs its own trailing slash for the
            // path to join correctly.
            val url =
                Uri.parse("${host}the-stash/activity/$activityId")
                    .buildUpon()
                    .appendQueryParameter("utm_source", "NorthwindStash")
                    .appendQueryParameter("utm_medium", "AppPointRewardShare")
                    .appendQueryParameter("utm_campaign", "Stash")
                    .toString()
            // A link that fails the web-URL pattern yields Unexpected instead of a share result.
            if (Patterns.WEB_URL.matcher(url).matches()) {
                val subject = "Northwind Stash activity"
                // If numberOfPoints is not an integer type, %d makes format throw, and the catch
                // below returns UnknownError.
                val body = String.format(
                    "Get %d points by doing this Northwind Stash activity %s",
                    params.numberOfPoints,
                    url
                )
                Either.Right(
                    ShareResult(
                        subject,
                        body
                    )
                )
            } else {
                Either.Left(AppError.Unexpected)
            }
        } catch (e: Exception) {
            Logger2.logError(
                ShareActivityUseCase::class.java.getSimpleName(),
                "Share activity exception",
                e
            )
            Either.Left(AppError.UnknownError)
        }
    }
}
