package app.chat

import com.twilio.conversations.StatusListener
import com.twilio.util.ErrorInfo
import com.twilio.util.TwilioException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes the waiting coroutine with the client's answer: Unit on success, a TwilioException
 * holding the error otherwise.
 */
class ContinuationStatusListener(
    private val continuation: CancellableContinuation<Unit>
) : StatusListener {
    override fun onSuccess() {
        continuation.resume(Unit)
    }

    override fun onError(errorInfo: ErrorInfo) {
        continuation.resumeWithException(TwilioException(errorInfo))
    }
}
