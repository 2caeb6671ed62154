/*
 * Reports a failed selector launch to the session callback as a CreateCredentialUnknownException,
 * whose message tells callers to pass an Activity-based context.
 */
package app.credentials

import androidx.credentials.exceptions.CreateCredentialUnknownException

internal class LaunchFailureRunnable(
  private val owner: CredentialSession,
) : Runnable {
  override fun run() {
    owner.callback.onError(
      CreateCredentialUnknownException(
        "Failed to launch the selector UI. Hint: ensure the `context` parameter is an " +
          "Activity-based context.",
      ),
    )
  }
}
