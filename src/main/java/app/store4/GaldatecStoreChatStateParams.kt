/*
 * Carries the store id that a chat state lookup is run for.
 */
package app.store4

data class GaldatecStoreChatStateParams(
    val storeId: String
)
