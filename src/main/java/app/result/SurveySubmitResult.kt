package app.result

import com.galdatec.hatch.network.MideLioException
import com.galdatec.hatch.network.SurveySubmitResponseDto

sealed class SurveySubmitResult {

  data class Success(val dto: SurveySubmitResponseDto) : SurveySubmitResult()

  /**
   * Each failure keeps its causing exception. Only the MideLio variant also exposes the HTTP
   * error code, read once when it is built.
   */
  sealed class SurveySubmitFailure(val exception: Exception) : SurveySubmitResult() {
    class SurveySubmitGenericError(exception: Exception) : SurveySubmitFailure(exception)
    class SurveySubmitNetworkError(exception: Exception) : SurveySubmitFailure(exception)
    class SurveySubmitMideLioError(exception: MideLioException) : SurveySubmitFailure(exception) {
      val errorCode = exception.httpError.code
    }
  }
}
