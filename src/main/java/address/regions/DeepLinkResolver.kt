/*
 * Turns incoming links into in-app route URIs. Web product pages are looked up through the account
 * API, while reward, activity, list, inbox, profile and promo links are rewritten by pattern.
 * Patterns are tried in a fixed order, the first match decides, and anything unmatched comes back
 * unchanged. Any exception becomes Left(Unexpected).
 */
package address.regions

import android.net.Uri
import app.host.DeepLinkHandler
import app.network.api.AccountApi
import app.stash.Logger2
import app.stash.simpleName
import com.galdatec.hatch.uicommon.navigation.NavigationLinks

/**
 * A [DeepLinkHandler] that converts webpage links into their app equivalent when possible
 */
class DeepLinkResolver(
    private val webDomain: String,
    private val webResolver: AccountApi
) : UseCase<Uri, Either<AppError, Uri?>>(), DeepLinkHandler {

    /**
     * Only dots are escaped, so they match literally rather than as any character.
     */
    private fun escapedDomain(): String = webDomain.replace(".", "\\.")

    /**
     * Each web pattern is anchored at the string start, with the path right after the domain. So
     * webDomain must be the exact leading text of the link, up to the slash before the path.
     */
    private val webLinkRegex = "^${escapedDomain()}[^/]*.html[/]?(\\\\?.*)$"
    /**
     * Matches, for example, "<webDomain>the-stash/reward/42" with an optional trailing slash and
     * query string.
     */
    private val rewardRegex = "^${escapedDomain()}the-stash/reward/([0-9]+)[/]?(?:\\?.*)?$"
    private val activityRegex = "^${escapedDomain()}the-stash/activity/([0-9]+)[/]?(?:\\?.*)?$"
    private val rewardsListRegex = "^${escapedDomain()}the-stash/rewards[/]?(?:\\?.*)?$"
    private val activitiesListRegex = "^${escapedDomain()}the-stash/activities[/]?(?:\\?.*)?$"
    private val promoRegex = "^shopapp://promo/([0-9]+)[/]?(?:\\?.*)?$"
    private val inboxRegex = "^shopapp://inbox[/]?(?:\\?.*)?$"
    private val editProfileRegex = "^shopapp://editprofile[/]?(?:\\?.*)?$"

    /**
     * Attempt to resolve deep link URI from the given URI
     * If no link matches, the given URI is returned in the Right case
     * Left will be returned in exceptional case
     * @param uri uri to resolve
     * @return resolved URI
     */
    override suspend fun resolve(uri: Uri): Either<AppError, Uri?> {
        return try {
            val uriString = uri.toString()

            val isWebLink = uriString.matches(webLinkRegex.toRegex())
            if (isWebLink) {
                // A network lookup with the full original link text; it runs only for web links.
                val product = webResolver.fetchWishlistProduct(uriString)
                if (product is Either.Right && product.value != null) {
                    // A non-String value makes this cast throw, which the catch below turns into
                    // Left(Unexpected).
                    val productId = product.value as String
                    return Either.Right(NavigationLinks.buildLink(Uri.parse("shopapp://product"), productId, false, null, null).build())
                }
                // No product found (or lookup failed): open the page in the web product screen
                return Either.Right(Uri.parse("shopapp-web://product").buildUpon().appendQueryParameter("url", uriString).build())
            } else if (uriString.matches(rewardRegex.toRegex())) {
                // The id comes from the URI's last path segment rather than the regex group. The
                // reward link is also flagged with isGroupId=true.
                return Either.Right(
                    NavigationLinks.buildLink(Uri.parse("shopapp://reward"), uri.lastPathSegment ?: "", false, null, null)
                        .appendQueryParameter("isGroupId", true.toString()).build()
                )
            } else if (uriString.matches(activityRegex.toRegex())) {
                return Either.Right(NavigationLinks.buildLink(Uri.parse("shopapp://activity"), uri.lastPathSegment ?: "", false, null, null).build())
            } else if (uriString.matches(inboxRegex.toRegex())) {
                return Either.Right(NavigationLinks.buildLink(Uri.parse("shopapp://storeChat"), null, true, null, null).build())
            } else if (uriString.matches(editProfileRegex.toRegex())) {
                return Either.Right(NavigationLinks.buildLink(Uri.parse("shopapp://editprofile"), null, false, null, null).build())
            } else if (uriString.matches(promoRegex.toRegex())) {
                return Either.Right(NavigationLinks.buildLink(Uri.parse("shopapp://promo"), uri.lastPathSegment ?: "", false, null, true).build())
            } else if (uriString.matches(rewardsListRegex.toRegex())) {
                // List pages map to fixed main-screen routes and carry no id.
                return Either.Right(Uri.parse("shopapp://main/home-stash_feed-reward"))
            } else if (uriString.matches(activitiesListRegex.toRegex())) {
                return Either.Right(Uri.parse("shopapp://main/home-stash_feed-earn"))
            }
            // Reached when no pattern matched; the link text is reparsed and returned as is.
            return Either.Right(Uri.parse(uriString))
        } catch (e: Exception) {
            // Logged and reported as Unexpected, whatever the exception type.
            Logger2.logError(this.simpleName(), "Getting uri from app link failed", e)
            Either.Left(AppError.Unexpected)
        }
    }

    override suspend fun resolveUrl(url: String): Either<AppError, Uri?> {
        // Parses the string and delegates, so it gives the same results as resolve.
        return resolve(Uri.parse(url))
    }
}
