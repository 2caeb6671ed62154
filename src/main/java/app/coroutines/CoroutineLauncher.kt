package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * kotlinx.coroutines' launch in the form its Java callers use (context, start, block, mask of the
 * arguments left at their defaults): a null context or start takes launch's default.
 */
object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext? = null, start: CoroutineStart? = null, block: suspend CoroutineScope.() -> Unit, mask: Int = 0): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}
