/*
 * Wraps callable cloud functions as suspend calls: each public method builds a parameter map,
 * starts the call through callFunction, awaits the Task and turns the response data into a plain
 * result. A FirebaseFunctionsException is converted by the injected mapper into a
 * FunctionInvocationException, which creditActivity and placeOrder also log before rethrowing.
 * Other exceptions pass through unchanged. parseBalance is the only reader of the placeOrder
 * response.
 */
package app.backend

import app.stash.Logger
import app.stash.simpleName
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.FirebaseFunctionsException
import com.google.firebase.functions.HttpsCallableResult
import com.galdatec.hatch.firebase.FunctionInvocationException
import kotlinx.coroutines.tasks.await

class FunctionsClient(
    private val functions: FirebaseFunctions,
    private val errorMapper: FunctionsExceptionMapper,
) {
    suspend fun creditActivity(
        userId: String,
        activityId: String,
    ): Boolean {
        val param =
            mapOf(
                "userId" to userId,
                "activityId" to activityId,
            )
        // The call is started outside the try, so the catch only covers what happens while
        // awaiting and reading the result.
        val task = callFunction("creditActivity", param)
        try {
            // kotlinx await() already throws the task's exception on failure, so the isSuccessful
            // check below is a second guard.
            task.await()
            if (!task.isSuccessful) {
                throw task.exception
                    ?: Exception("Should never occur - Task failed with no exception")
            }
            // A null result, non-map data or a missing "awarded" key all leave this false; data
            // {awarded=true} returns true, data {} returns false.
            var awarded = false
            task.result?.data?.let { data ->
                if (data is Map<*, *> && data.containsKey("awarded")) {
                    // Only the "awarded" key is read, and its value must be a Boolean for this
                    // cast to succeed.
                    awarded = data["awarded"] as Boolean
                }
            }
            return awarded
        } catch (e: FirebaseFunctionsException) {
            val errorInfo = errorMapper.toErrorInfo(e)
            val exception = FunctionInvocationException(errorInfo)

            Logger.warning(
                tag = this.simpleName(),
                message = "creditActivity error - $activityId - ${e.code}",
                throwable = exception,
            )
            throw exception
        }
    }

    /**
     * Function errors are rethrown as FunctionInvocationException rather than turned into false,
     * and unlike the other calls nothing is logged; other exceptions from await propagate
     * unchanged.
     */
    suspend fun isCallSuccessful(
        functionName: String,
        param: Map<String, Any?>?,
    ): Boolean =
        try {
            val result = callFunction(functionName, param)
            result.await()
            result.isSuccessful
        } catch (e: FirebaseFunctionsException) {
            val errorInfo = errorMapper.toErrorInfo(e)
            throw FunctionInvocationException(errorInfo)
        }

    suspend fun placeOrder(
        userId: String,
        rewardId: String,
        quantity: Int,
        firstName: String,
        lastName: String,
        shippingStreetAddress1: String,
        state: String,
        city: String,
        phoneNumber: String,
        zip: String,
        shippingCountry: String,
    ): BalanceResult {
        // shippingStreetAddress2 is always sent as an explicit null, so the key is present in the
        // request.
        val param =
            mapOf(
                "userId" to userId,
                "rewardId" to rewardId,
                "quantity" to quantity,
                "firstName" to firstName,
                "lastName" to lastName,
                "shippingStreetAddress1" to shippingStreetAddress1,
                "shippingStreetAddress2" to null,
                "state" to state,
                "city" to city,
                "phoneNumber" to phoneNumber,
                "zip" to zip,
                "shippingCountry" to shippingCountry,
            )
        val task = callFunction("placeOrder", param)
        try {
            task.await()
            if (!task.isSuccessful) {
                throw task.exception
                    ?: Exception("Should never occur - Task failed with no exception")
            }
            // Only the ending balance from the response reaches the caller.
            return parseBalance(task.result)
        } catch (e: FirebaseFunctionsException) {
            val errorInfo = errorMapper.toErrorInfo(e)
            val exception = FunctionInvocationException(errorInfo)

            Logger.warning(tag = this.simpleName(), message = "placeOrder error - ${e.code}", throwable = exception)
            throw exception
        }
    }

    /**
     * Each call logs the function name and its full parameter map, then returns the pending Task
     * without waiting for it.
     */
    private fun callFunction(
        functionName: String,
        param: Map<String, Any?>?,
    ): Task<HttpsCallableResult> {
        Logger.info(tag = this.simpleName(), message = "executing $functionName\n$param")
        return functions
            .getHttpsCallable(functionName)
            .call(param as Map<String, Any?>?)
    }

    companion object {
        /**
         * Expects map data whose "ending_balance" is a numeric string; "250" gives 250, while
         * "25.0", a non-string value, non-map data or a missing key all give a null balance.
         */
        private fun parseBalance(taskResult: HttpsCallableResult?): BalanceResult {
            var balance: Int? = null
            taskResult?.data?.let { data ->
                if (data is Map<*, *>) {
                    if (data.containsKey("ending_balance")) {
                        data["ending_balance"]?.let { balanceAsString ->
                            if (balanceAsString is String) {
                                // toIntOrNull also yields null for values outside the Int range.
                                balance = balanceAsString.toIntOrNull()
                            }
                        }
                    }
                    if (data.containsKey("digital_download")) {
                        data["digital_download"]?.let { downloadCode ->
                            if (downloadCode is String) {
                                downloadCode
                            } else {
                                null
                            }
                        }
                    }
                }
            }

            return BalanceResult(balance)
        }
    }
}
