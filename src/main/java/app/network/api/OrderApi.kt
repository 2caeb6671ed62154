package app.network.api

import address.regions.AppError
import address.regions.Either
import app.graphql.AccountCreatedMutation
import app.graphql.ConversationReadMutation
import app.graphql.FavoriteStoreChangeMutation
import app.graphql.PushNotificationClickMutation

/**
 * Every call returns Either: Left with the AppError of a failed call, Right with what the mutation returned.
 */
interface OrderApi {
    suspend fun fetchOrder(id: String): Either<AppError, AccountCreatedMutation.AccountCreated>
    suspend fun fetchOrders(): Either<AppError, Unit>
    suspend fun createOrder(cartId: String, paymentMethodId: String?, shippingMethodId: String?): Either<AppError, PushNotificationClickMutation.PushNotificationClick>
    suspend fun cancelOrder(orderId: String, reason: String): Either<AppError, FavoriteStoreChangeMutation.FavoriteStoreChange>
    suspend fun updateOrder(orderId: String, status: String?): Either<AppError, ConversationReadMutation.ConversationRead>
}
