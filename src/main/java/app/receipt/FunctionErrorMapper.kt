/*
 * Maps a backend FunctionError code to a SubmitFailure, both directly and as a Converter;
 * "receipt_not_found" is also reported as InputError, and any unlisted code becomes Unknown.
 */
package app.receipt

import address.regions.Converter
import app.backend.FunctionError

object FunctionErrorMapper :
    Converter<FunctionError, SubmitResponse.SubmitFailure> {

    override fun convert(input: FunctionError): SubmitResponse.SubmitFailure = mapError(input)

    fun mapError(input: FunctionError): SubmitResponse.SubmitFailure =
        when (input.code) {
            "no_connection" -> SubmitResponse.SubmitFailure.NoConnection
            "input_error" -> SubmitResponse.SubmitFailure.InputError
            "receipt_already_claimed" -> SubmitResponse.SubmitFailure.ReceiptAlreadyClaimed
            "receipt_not_found" -> SubmitResponse.SubmitFailure.InputError
            else -> SubmitResponse.SubmitFailure.Unknown
        }
}
