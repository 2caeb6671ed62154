package app.backend

/**
 * What FunctionsClient.placeOrder gives back: the "ending_balance" the function returned, or null
 * when it sent none that reads as a whole number. RewardsRepository wraps it in
 * app.result.BalanceResult.Success.
 */
data class BalanceResult(val balance: Int?)
