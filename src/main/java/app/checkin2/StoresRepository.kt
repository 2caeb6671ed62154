/*
 * Loads the store list through StaticContentLoader and wraps it in Either. A null result becomes
 * Left("Null"). An exception is logged and becomes Left of its message, which can itself be null.
 */
package app.checkin2

import address.regions.Either
import app.backend.StaticContentLoader
import app.stash.Logger2
import app.stash.simpleName
import com.galdatec.hatch.network.dto.StoresDTO

/**
 * Retrieve store list
 */
class StoresRepository internal constructor(private val storeApi: StaticContentLoader) {
  suspend fun fetchStores(): Either<String?, StoresDTO> {
    return try {
      when (val result = storeApi.loadStores()) {
        null -> Either.Left("Null")
        else -> {
          Either.Right(result)
        }
      }
    } catch (ex: Exception) {
      Logger2.logError(simpleName(), ex.message.toString(), ex)
      Either.Left(ex.message)
    }
  }
}
