package app.result

import com.galdatec.hatch.network.MideLioException
import com.galdatec.hatch.network.SurveyResponseDto

sealed class SurveyResponseResult {

  data class Success(val dto: SurveyResponseDto) : SurveyResponseResult()

  /**
   * Each failure keeps its causing exception. Only the MideLio variant also exposes the HTTP
   * error code, read once when it is built.
   */
  sealed class SurveyResponseFailure(val exception: Exception) : SurveyResponseResult() {
    class SurveyGenericError(exception: Exception) : SurveyResponseFailure(exception)
    class SurveyNetworkError(exception: Exception) : SurveyResponseFailure(exception)
    class SurveyMideLioError(exception: MideLioException) : SurveyResponseFailure(exception) {
      val errorCode = exception.httpError.code
    }
  }
}
