package address.regions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class AsyncTask<Type, in Params> where Type : Any {
  companion object {
    /**
     * Fires the task with an empty callback, so the result is dropped and only fetch's side
     * effects matter.
     */
    fun <Type : Any, Params> start(task: AsyncTask<Type, Params>, params: Params) =
      task.execute2(params, {})
    /** The parameter of tasks that take none (they are AsyncTask<Type, AsyncTask.Companion>). */
    val None: Companion get() = this
  }

  abstract suspend fun fetch(params: Params): Either<AppError, Type>

  /** The same as [execute2]. */
  fun execute(params: Params, onComplete: (Either<AppError, Type>) -> Unit) = execute2(params, onComplete)

  // Runs fetch in the background and delivers its result on the main thread.
  fun execute2(params: Params, onComplete: (Either<AppError, Type>) -> Unit) {
    val deferred = GlobalScope.async(Dispatchers.Default) {
      fetch(params)
    }
    // await suspends without blocking the main thread, and any exception from fetch is rethrown
    // here.
    GlobalScope.launch(Dispatchers.Main) {
      onComplete(deferred.await())
    }
  }
}
