package app.host

import address.regions.AppError
import address.regions.Either
import android.net.Uri

/**
 * Turns a link into the app's own deep link, when the app has a screen for it.
 */
interface DeepLinkHandler {

    /** Resolves [uri] to its app deep link; a link with no app equivalent comes back unchanged. */
    suspend fun resolve(uri: Uri): Either<AppError, Uri?>

    /** As [resolve], for a link given as a string. */
    suspend fun resolveUrl(url: String): Either<AppError, Uri?>
}
