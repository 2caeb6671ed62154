package errormapping

import address.regions.AppError
import com.galdatec.hatch.network.MideLioDeserializationException
import com.galdatec.hatch.network.MideLioException

/**
 * A failed API call, by cause: an HTTP error answer from MideLio, a body that could not be read,
 * no network (unknown host or timeout), or anything else.
 */
sealed class ApiError : AppError.GenericError() {
    data class MideLioFailure(val exception: MideLioException) : ApiError()
    data class Deserialization(val exception: MideLioDeserializationException) : ApiError()
    data class Network(val exception: Exception) : ApiError()
    data class Unknown(val exception: Exception) : ApiError()
}
