package app.backend

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ResumeWithResult(
    private val continuation: CancellableContinuation<W6.a_2>
) : (W6.a_2) -> Unit {
    override fun invoke(it: W6.a_2) = continuation.resume(it)
}
