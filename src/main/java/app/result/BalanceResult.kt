/*
 * Represents a balance outcome: success with a nullable ending balance, an empty balance, or a
 * failure carrying an exception.
 */
package app.result

sealed class BalanceResult {

  data class BalanceSuccess(val endingBalance: Int?) : BalanceResult()

  sealed class BalanceFailure : BalanceResult() {
    object BalanceEmpty : BalanceFailure()

    data class BalanceUnknown(val exception: Exception) : BalanceFailure()
  }
}
