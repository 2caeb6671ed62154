/*
 * Classifies an exception as a SurveyResponseFailure. An HttpException is translated through the
 * HttpErrorMapper, an unknown host or socket timeout becomes a network error, and anything else
 * becomes a generic error.
 */
package app.mapping

import app.result.SurveyResponseResult
import errormapping.HttpErrorMapper
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import address.regions.Converter
import retrofit2.HttpException

class ExceptionResultMapper(private val errorConverter: HttpErrorMapper) : Converter<Any?, Any> {

  override fun convert(source: Any?): Any {
    // The cast throws when source is null or not an Exception.
    val throwable: Exception = source as Exception
    return if (throwable is HttpException) {
      SurveyResponseResult.SurveyResponseFailure.SurveyMideLioError(errorConverter.map(throwable as HttpException))
    } else if (throwable is UnknownHostException || throwable is SocketTimeoutException) {
      SurveyResponseResult.SurveyResponseFailure.SurveyNetworkError(throwable)
    } else {
      SurveyResponseResult.SurveyResponseFailure.SurveyGenericError(throwable)
    }
  }
}
