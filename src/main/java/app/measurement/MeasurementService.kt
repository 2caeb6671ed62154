/*
 * Wraps the platform MeasurementManager's callback-based calls as suspend functions. Each wrapper
 * hands the manager a MainThreadExecutor and a ResumeCallback built around the coroutine's
 * continuation, and the caller stays suspended until that callback resumes it.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import callback.ResumeCallback
import executor.MainThreadExecutor
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class MeasurementService {

    /**
     * NewApi lint is silenced here, so nothing in this class checks the device level before the
     * measurement service is used.
     */
    @SuppressLint("NewApi", "ClassVerificationFailure")
    class PlatformMeasurementService(context: Context) : MeasurementService() {
        @JvmField
        val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

        /**
         * The Int returned is whatever the callback passes to the continuation.
         */
        suspend fun getApiStatus(): Int = suspendCancellableCoroutine { cont ->
            manager.getMeasurementApiStatus(
                MainThreadExecutor(),
                ResumeCallback(cont)
            )
        }

        /**
         * Any is only the type the continuation is resumed with; that value is dropped, so the
         * function returns Unit once the callback fires. Cancelling the caller ends the wait, but
         * no cancellation handler is registered, so the platform registration itself is not
         * stopped.
         */
        suspend fun registerSource(uri: Uri, event: InputEvent) {
            suspendCancellableCoroutine<Any> { cont ->
                manager.registerSource(uri, event,
                    MainThreadExecutor(),
                    ResumeCallback(cont))
            }
        }

        suspend fun registerTrigger(uri: Uri) {
            suspendCancellableCoroutine<Any> { cont ->
                manager.registerTrigger(uri,
                    MainThreadExecutor(),
                    ResumeCallback(cont))
            }
        }

        suspend fun registerWebSources(request: ActivitySortOption) {
            suspendCancellableCoroutine<Any> {
                WebSourceRequestCompat.create()
                throw NullPointerException()
            }
        }

        suspend fun registerWebTriggers(request: LocationChecker) {
            suspendCancellableCoroutine<Any> {
                WebTriggerRequestCompat.create()
                throw NullPointerException()
            }
        }

        suspend fun deleteRegistrations(request: DeletionRequest) {
            suspendCancellableCoroutine<Any> {
                DeletionRequestCompat.create()
                throw NullPointerException()
            }
        }

    }
}
