/*
 * Turns an exception into a SurveySubmitFailure. An HttpException goes through the
 * HttpErrorMapper, an UnknownHostException or SocketTimeoutException counts as a network error,
 * and every other exception counts as a generic error.
 */
package app.mapping

import app.result.SurveySubmitResult
import errormapping.HttpErrorMapper
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import address.regions.Converter
import retrofit2.HttpException

class ExceptionStateMapper(private val errorConverter: HttpErrorMapper) : Converter<Any?, Any> {

  override fun convert(source: Any?): Any {
    val exception = source as Exception
    // The HTTP check comes first, so it decides before the network cases are tested.
    val failure: SurveySubmitResult = if (exception is HttpException) {
      SurveySubmitResult.SurveySubmitFailure.SurveySubmitMideLioError(
          errorConverter.map(exception)
      )
    } else if (exception is UnknownHostException ||
        exception is SocketTimeoutException) {
      SurveySubmitResult.SurveySubmitFailure.SurveySubmitNetworkError(exception)
    } else {
      SurveySubmitResult.SurveySubmitFailure.SurveySubmitGenericError(exception)
    }
    return failure
  }
}
