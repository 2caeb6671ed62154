package app.store4

import address.regions.AppError
import address.regions.Either
import address.regions.UserProfile
import app.account.AccountRepository
import app.content.graphql.ApiErrorType
import app.stash.Logger2
import app.stash.simpleName

/*
 * The calls UpdateFavoriteStoreUseCase makes on the account, the profile and Either, under the
 * names it gives them.
 */

/**
 * Sets the signed-in customer's favourite store on the server. Like AccountRepository.updateCustomer:
 * Left ParseFailure if the user is unauthorized, EmptyResult for any other API error, ServerError
 * if the request throws; Right Unit on success.
 */
suspend fun AccountRepository.updateCustomer(favoriteStoreId: String): Either<AppError, Unit> =
    try {
        when (val response = userApi.updateFavoriteStore(favoriteStoreId)) {
            is Either.Left -> Either.Left(
                when (response.value) {
                    ApiErrorType.UNAUTHORIZED -> AppError.ParseFailure
                    else -> AppError.EmptyResult
                }
            )
            is Either.Right -> Either.Right(Unit)
        }
    } catch (e: Exception) {
        Logger2.logError(simpleName(), "", e)
        Either.Left(AppError.ServerError)
    }

/**
 * Sends the favourite-store change event (OrderApi.cancelOrder is that event's call: the
 * FavoriteStoreChange mutation with the store's number and name).
 */
suspend fun AccountRepository.sendFavoriteStoreChangeEvent(storeNumber: String, storeName: String) =
    guestApi.cancelOrder(storeNumber, storeName)

/** The profile's favourite store: the member store id ("user.myGaldatecStoreId"). */
var UserProfile.favoriteStoreId: String?
    get() = memberStoreId
    set(value) {
        memberStoreId = value
    }

/** The error that a failed result holds. */
val <L> Either.Left<L>.error: L
    get() = value
