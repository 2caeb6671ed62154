/*
 * Wraps a CreateCredentialException in a TaggedRunnable tagged 1 and posts it to the owning
 * session's executor, so it is handled there.
 */
package app.credentials

import androidx.credentials.exceptions.CreateCredentialException
import dispatch.TaggedRunnable

internal class CredentialErrorDispatcher(
  private val owner: CredentialSession,
) : (CreateCredentialException) -> Unit {
  override fun invoke(error: CreateCredentialException) {
    owner.executor.execute(TaggedRunnable(1, owner, error))
  }
}
