/*
 * Runs one of two deferred actions chosen by kind: 0 passes a CredentialResponse to the session
 * callback's onResult, while any other value tells each ListenerEntry of a FailureMapper that an
 * ObservableList changed. Target and argument are cast without checks, so their types must match
 * the kind.
 */
package app.credentials

import app.work.state.ObservableList
import observers.FailureMapper
import observers.ListenerEntry
import credentials.CredentialResponse

internal class CallbackRunnable(
  private val kind: Int,
  private val target: Any,
  private val argument: Any,
) : Runnable {
  override fun run() {
    when (kind) {
      0 -> {
        val session = target as CredentialSession
        val response = argument as CredentialResponse
        session.callback.onResult(response)
      }
      else -> {
        val entries = target as FailureMapper
        val list = argument as ObservableList
        // The walk runs under entries.lock, and size is read once first, so listeners added during
        // the loop are not called.
        synchronized(entries.lock) {
          val arrayList = entries.listeners
          val size = arrayList.size
          var i = 0
          while (i < size) {
            (arrayList[i] as ListenerEntry).onChanged(list, false)
            i = i + 1
          }
          return
        }
      }
    }
  }
}
