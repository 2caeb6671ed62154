/*
 * Declares a density-aware scope exposing a packed size and suspending pointer-handling blocks.
 */
package pointer

import androidx.compose.ui.input.pointer.AwaitPointerEventScope as PointerAwaiterScope
import androidx.compose.ui.unit.Density

interface PointerInputScope : Density {

    fun getSize(): Long

    suspend fun <T> awaitWithTimeout(block: suspend PointerAwaiterScope.() -> T): T
}
