/*
 * Builds share text for a reward. The link joins baseUrl with the reward's groupId and adds three
 * utm query parameters. Android's WEB_URL pattern must then accept the link. If it does, the
 * result is a fixed subject and a body quoting the title. A rejected link gives
 * AppError.Unexpected, and any thrown exception is logged as a warning and returned as
 * AppError.UnknownError.
 */
package app.feed

import android.net.Uri
import android.util.Patterns
import app.catalog.RewardDetailItem
import app.catalog.ShareResult
import app.stash.Logger2
import app.stash.simpleName
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either

class ShareRewardUseCase(private val baseUrl: String) :
    AsyncTask<ShareResult, RewardDetailItem>() {

    override suspend fun fetch(input: RewardDetailItem): Either<AppError, ShareResult> {
        return try {
            // baseUrl is concatenated directly, so it must end with "/". Any '%' in baseUrl or
            // groupId is kept as is.
            val link = Uri.parse("${baseUrl}the-stash/reward/${input.groupId}")
                .buildUpon()
                .appendQueryParameter("utm_source", "AcmeStash")
                .appendQueryParameter("utm_medium", "AppPointRewardShare")
                .appendQueryParameter("utm_campaign", "Stash")
                .toString()

            // matches() requires the whole link to fit the pattern, not just a part of it.
            if (Patterns.WEB_URL.matcher(link).matches()) {
                val subject = "Acme Stash reward"
                // String.format prints a null title as the text "null".
                val body = java.lang.String.format("Check out this Acme Stash reward: '%s' %s", input.title, link)
                Either.Right(ShareResult(subject, body))
            } else {
                Either.Left(AppError.Unexpected)
            }
        } catch (e: Exception) {
            Logger2.logWarning(this.simpleName(), "Share reward exception", e)
            Either.Left(AppError.UnknownError)
        }
    }
}
