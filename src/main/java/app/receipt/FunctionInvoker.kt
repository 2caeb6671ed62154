/*
 * Runs a submit call and turns its outcome into a SubmitResponse: true is accepted and false is
 * Unknown. A FunctionInvocationException is logged and mapped by its error code, and any other
 * exception is logged as Unknown.
 */
package app.receipt

import app.backend.FunctionsClient
import app.stash.Logger2
import app.stash.className
import com.galdatec.hatch.firebase.FunctionInvocationException
import kotlin.coroutines.cancellation.CancellationException

class FunctionInvoker(val client: FunctionsClient, private val errorMapper: FunctionErrorMapper) {

    suspend fun invokeFunction(name: String, function: suspend () -> Boolean): SubmitResponse {
        return try {
            val result = function()

            if (result) {
                SubmitResponse.SubmitAccepted
            } else {
                SubmitResponse.SubmitFailure.Unknown
            }
        } catch (e: FunctionInvocationException) {
            Logger2.logWarning(className(), "$name function invocation failure", e)
            errorMapper.mapError(e.error)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.logWarning(className(), "$name custom failure", e)
            SubmitResponse.SubmitFailure.Unknown
        }
    }
}
