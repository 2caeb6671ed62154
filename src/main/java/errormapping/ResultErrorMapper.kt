/*
 * Sorts an exception into an ApiError case and passes HTTP and JSON failures to the two mappers it
 * is given. Each mapper only receives its own type, so their rethrow branches are not reached from
 * here.
 */
package errormapping

import address.regions.Converter
import com.squareup.moshi.JsonDataException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

class ResultErrorMapper(
    private val httpErrorMapper: HttpErrorMapper,
    private val deserializationErrorMapper: DeserializationErrorMapper
): Converter<Exception, ApiError> {
    override fun convert(original: Exception): ApiError {
        // Other I/O failures, e.g. a ConnectException, are neither listed type and end up as
        // Unknown.
        return when (original) {
            is HttpException -> ApiError.MideLioFailure(httpErrorMapper.convert(original))
            is JsonDataException -> ApiError.Deserialization(deserializationErrorMapper.convert(original))
            is UnknownHostException,
            is SocketTimeoutException ->
                ApiError.Network(original)
            else -> ApiError.Unknown(original)
        }
    }
}
