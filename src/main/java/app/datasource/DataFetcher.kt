/*
 * Adapts the FAQ content fetcher to the parameterless AsyncTask contract and its Either result.
 */
package app.datasource

import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import app.chat.FaqContentFetcher
import app.chat.FaqContentResult

class DataFetcher(
  private val source: FaqContentFetcher
) : AsyncTask<FaqItemModel, AsyncTask.None>() {
  override suspend fun fetch(params: AsyncTask.None): Either<AppError, FaqItemModel> {
    // Only a Loaded result succeeds; every other result becomes UnknownError, so its detail is
    // lost.
    return when (val result = source.fetchFaqContent()) {
      is FaqContentResult.Loaded -> Either.Right(result.content)
      else -> Either.Left(AppError.UnknownError)
    }
  }
}
