package model2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A use case: [execute] does the work; calling the use case with a parameter and a callback runs
 * that work off the main thread and hands the result to the callback on the main thread.
 */
abstract class UseCase<in Params, out Type> {

    abstract suspend fun execute(params: Params): Type

    /** Runs [execute] in the background and delivers its result on the main thread. */
    fun execute(params: Params, onResult: (Type) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            onResult(withContext(Dispatchers.Default) { execute(params) })
        }
    }

    operator fun invoke(params: Params, onResult: (Type) -> Unit = {}) = execute(params, onResult)

    /** The parameter of a use case that takes none. */
    object None
}
