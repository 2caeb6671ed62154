/*
 * Sends app events to a GraphQL backend as mutations, each input stamped with a fixed client
 * version string and, except for the account-created event, the stash id from the injected
 * UserProfile. Every method runs its mutation through an executor built from the HeadersProvider
 * and folds the outcome into an Either: the returned payload on success, or an AppError that tells
 * GraphQL errors, a missing payload and a thrown exception apart. No state is kept between calls.
 */
package app.content.graphql

import android.util.Log
import app.checkout.models.AccountCreatedInput
import app.checkout.models.ConversationReadInput
import app.checkout.models.ConversationReadPayload
import app.checkout.models.EmailPayload
import app.checkout.models.FavoriteStoreChangeInput
import app.checkout.models.FavoriteStorePayload
import app.checkout.models.HeartbeatInput
import app.checkout.models.PushNotificationInput
import app.checkout.models.PushNotificationPayload
import app.graphql.AccountCreatedMutation
import app.graphql.ConversationReadMutation
import app.graphql.FavoriteStoreChangeMutation
import app.graphql.HeartbeatMutation
import com.apollographql.apollo3.api.Optional
import app.graphql.PushNotificationClickMutation
import app.host.OwnIdSettings
import app.network.api.OrderApi
import app.network.headers.HeadersProvider
import app.network.headers.executor
import app.stash.simpleName
import strings.StringUtils
import address.regions.AppError
import address.regions.Either
import address.regions.UserProfile

internal class CustomEventsApi(headers: HeadersProvider, private val graphClient: UserProfile, ownIdSettings: OwnIdSettings) : OrderApi {

    /**
     * Built once from the headers provider and reused by every mutation below.
     */
    private val executor = headers.executor()

    /**
     * Sent as the version field of every input; the same literal for all five mutations.
     */
    private val clientVersion = "2.10.6+1"

    /**
     * Posts the email inside an AccountCreatedInput. Result mapping, shared by the methods below:
     * no GraphQL errors and a non-null accountCreated gives Right; no errors but a null field
     * gives Unexpected; any reported error gives EmptyResult; any thrown exception is logged at
     * debug level and gives ServerError.
     */
    override suspend fun fetchOrder(email: String): Either<AppError, AccountCreatedMutation.AccountCreated> {
        try {
            val response = executor.execute(AccountCreatedMutation(createEventData = AccountCreatedInput(version = clientVersion,
                                                                                               payload = EmailPayload(email = email))))
            // isNullOrEmpty treats both a null and an empty error list as success.
            if (response.errors.isNullOrEmpty()) {
                response.data?.accountCreated?.let {
                    return Either.Right(it)
                }
                // Errors were absent but the expected field was null, for example a response with
                // data but no accountCreated.
                return Either.Left(AppError.Unexpected)
            }

            return Either.Left(AppError.EmptyResult)
        } catch (exception: Exception) {
            Log.d(simpleName, "GraphQL/CustomEventsApi accountCreatedEvent failed", exception)
            return Either.Left(AppError.ServerError)
        }
    }

    /**
     * Sends a heartbeat for the current stash id and returns Unit, ignoring any response data.
     */
    override suspend fun fetchOrders(): Either<AppError, Unit> {
        try {
            // An empty stash id is rejected as ValidationError before any request is made.
            if (StringUtils.isEmpty(graphClient.stashId)) {
                return Either.Left(AppError.ValidationError)
            }
            val response = executor.execute(HeartbeatMutation(
                HeartbeatInput(stashId = graphClient.stashId, version = clientVersion)
            ))

            if (response.errors.isNullOrEmpty()) {
                return Either.Right(Unit)
            }

            // Any reported error, even alongside data, yields EmptyResult.
            return Either.Left(AppError.EmptyResult)
        } catch (exception: Exception) {
            Log.d(simpleName, "GraphQL/CustomEventsApi sendHeartbeatEvent failed", exception)
            return Either.Left(AppError.ServerError)
        }
    }

    /**
     * Reports a notification click; id becomes notificationId, and the two optional sids are
     * wrapped so that null ones are Absent and left out of the input rather than sent as null.
     */
    override suspend fun createOrder(id: String,
                                     messageSid: String?,
                                     conversationSid: String?): Either<AppError, PushNotificationClickMutation.PushNotificationClick> {
        try {
            val response = executor.execute(PushNotificationClickMutation(
                notificationInput = PushNotificationInput(
                    stashId = graphClient.stashId,
                    version = clientVersion,
                    payload = PushNotificationPayload(notificationId = id,
                                                      messageSid = if (messageSid != null) Optional.Present(messageSid) else Optional.Absent,
                                                      conversationSid = if (conversationSid != null) Optional.Present(conversationSid) else Optional.Absent)
                )))

            if (response.errors.isNullOrEmpty()) {
                response.data?.pushNotificationClick?.let {
                    return Either.Right(it)
                }
                return Either.Left(AppError.Unexpected)
            }

            return Either.Left(AppError.EmptyResult)
        } catch (exception: Exception) {
            Log.d(simpleName, "GraphQL/CustomEventsApi chatNotificationOpenedEvent failed", exception)
            return Either.Left(AppError.ServerError)
        }
    }

    /**
     * Reports a favorite store change, checking the stash id first like fetchOrders.
     */
    override suspend fun cancelOrder(storeId: String,
                                     storeName: String): Either<AppError, FavoriteStoreChangeMutation.FavoriteStoreChange> {
        try {
            if (StringUtils.isEmpty(graphClient.stashId)) {
                return Either.Left(AppError.ValidationError)
            }
            val response = executor.execute(FavoriteStoreChangeMutation(
                FavoriteStoreChangeInput(stashId = graphClient.stashId,
                                         version = clientVersion,
                                         payload = FavoriteStorePayload(storeId = storeId,
                                                                                     storeCountry = storeName))
            ))

            if (response.errors.isNullOrEmpty()) {
                response.data?.favoriteStoreChange?.let {
                    return Either.Right(it)
                }
                return Either.Left(AppError.Unexpected)
            }

            return Either.Left(AppError.EmptyResult)
        } catch (exception: Exception) {
            Log.d(simpleName, "GraphQL/CustomEventsApi favoriteStoreChangedEvent failed", exception)
            return Either.Left(AppError.ServerError)
        }
    }

    /**
     * Reports a read conversation; a null messageSid is sent as Optional.Absent.
     */
    override suspend fun updateOrder(conversationSid: String, messageSid: String?): Either<AppError, ConversationReadMutation.ConversationRead> {
        try {
            val response = executor.execute(ConversationReadMutation(
                ConversationReadInput(
                    stashId = graphClient.stashId,
                    version = clientVersion,
                    payload = ConversationReadPayload(conversationSid = conversationSid,
                                                                      messageSid = if (messageSid != null) Optional.Present(messageSid) else Optional.Absent)
                )
            ))

            if (response.errors.isNullOrEmpty()) {
                response.data?.conversationRead?.let {
                    return Either.Right(it)
                }
                return Either.Left(AppError.Unexpected)
            }

            // Reached only when the server returned at least one GraphQL error.
            return Either.Left(AppError.EmptyResult)
        } catch (exception: Exception) {
            // Logging happens only here, so GraphQL errors and missing payloads return silently.
            Log.d(simpleName, "GraphQL/CustomEventsApi chatScreenOpened failed", exception)
            return Either.Left(AppError.ServerError)
        }
    }
}
