package app.network.api

/**
 * Results are untyped Result<Any>, so callers check success and cast the payload themselves.
 */
interface OrderApi {
    suspend fun fetchOrder(id: String): Result<Any>
    suspend fun fetchOrders(): Result<Any>
    suspend fun createOrder(cartId: String, paymentMethodId: String, shippingMethodId: String): Result<Any>
    suspend fun cancelOrder(orderId: String, reason: String): Result<Any>
    suspend fun updateOrder(orderId: String, status: String): Result<Any>
}
