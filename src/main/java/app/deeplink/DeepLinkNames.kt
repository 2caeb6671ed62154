package app.deeplink

import address.regions.Either
import app.catalog.ActivityDetailItem
import app.observable.ParcelableFlag

/**
 * A ParcelableFlag's state under the name the deep-link callbacks use: reading gives the flag,
 * writing sets it (and notifies on a change).
 */
internal var ParcelableFlag.value: Boolean
    get() = enabled
    set(value) = setEnabled(value)

/** The activity's id, as the navigation callbacks name it. */
internal val ActivityDetailItem.activityId: String
    get() = id

/** Either.fold by the names the detail callbacks give its branches: [failure] and [success]. */
internal inline fun <L, R, T> Either<L, R>.fold(failure: (L) -> T, success: (R) -> T): T =
    fold(left = failure, right = success)
