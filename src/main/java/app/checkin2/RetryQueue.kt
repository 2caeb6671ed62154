/*
 * Caches the non-null session entries from ProfileApi.fetchSession in memory. A refresh happens
 * only when forced or when the cache is empty, so an empty server result refetches on every call.
 */
package app.checkin2

import address.regions.AppError
import address.regions.Either
import app.network.api.ProfileApi

class RetryQueue(private val api: ProfileApi) {

  private val cache: ArrayList<Any> = ArrayList()

  suspend fun sync(force: Boolean): Either<AppError, MutableList<Any>> {
    if (!force && cache.isNotEmpty()) {
      return Either.Right(cache)
    }
    val value = api.fetchSession()
    // On Left the old cache is kept and the error is returned.
    when (value) {
      is Either.Left -> return Either.Left(value.value)
      is Either.Right -> {
        cache.clear()
        cache.addAll(value.value.filterNotNull())
      }
    }
    // The caller receives the live cache list, which the next successful sync clears and refills.
    return Either.Right(cache)
  }
}
