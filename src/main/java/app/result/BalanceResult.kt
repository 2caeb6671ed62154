package app.result

sealed class BalanceResult {

  /**
   * A successful result may still carry a null balance, separate from BalanceEmpty.
   */
  data class Success(val endingBalance: Int?) : BalanceResult()

  sealed class BalanceFailure : BalanceResult() {
    object BalanceEmpty : BalanceFailure()

    data class Unknown(val exception: Exception) : BalanceFailure()
  }
}
