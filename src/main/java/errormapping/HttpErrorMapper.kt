/*
 * Converts a Retrofit HttpException into the network layer's exception, carrying the status code,
 * the status message and the error body parsed with Moshi; any other exception is rethrown.
 */
package errormapping

import com.squareup.moshi.Moshi
import address.regions.Converter
import app.stash.Logger2
import app.stash.simpleName
import com.galdatec.hatch.network.MideLioException
import com.galdatec.hatch.network.MideLioHttpError
import com.galdatec.hatch.network.MideLioHttpErrorDto
import retrofit2.Response
import retrofit2.HttpException

class HttpErrorMapper constructor(private val moshi: Moshi) : Converter<Exception, MideLioException> {
    override fun convert(original: Exception): MideLioException {

        // The HttpException stays attached as the cause. For example, a 404 response yields code
        // 404, its status text and whatever DTO safeMap returns, or null when there is no
        // response.
        return when (original) {
            is HttpException -> MideLioException(
                httpError = MideLioHttpError(
                    code = original.code(),
                    message = original.message()!!,
                    body = original.response()?.let{ safeMap(it) }
                ),
                cause = original
            )
            else -> throw original
        }
    }

    /**
     * Any exception while reading or parsing is logged and replaced by a placeholder DTO, so
     * convert never fails here; a null errorBody gives null.
     */
    private fun safeMap(it: Response<*>): MideLioHttpErrorDto? = try {
        // string() consumes the body stream, so the body can be read only once per response.
        it.errorBody()
            ?.let { response ->
                val json = response.string()
        moshi
                    .adapter(
                        MideLioHttpErrorDto::class.java
                    ).fromJson(json)
            }
    }
    catch (e:Exception) {
        Logger2.logWarning(simpleName(), "map failure - $it", e)
        // Returned instead of null so that a body which failed to parse can be told apart from a
        // missing one.
        MideLioHttpErrorDto(
            "Unable to parse error body",
            ""
        )
    }
}
