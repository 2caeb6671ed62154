/*
 * Posts the credential result to the session executor as a kind-0 CallbackRunnable, which then
 * calls onResult.
 */
package app.credentials

import credentials.CredentialResponse

internal class ResultDispatcher(
  private val owner: CredentialSession,
  private val result: CredentialResponse,
) : () -> Unit {
  override fun invoke() {
    owner.executor.execute(CallbackRunnable(0, owner, result))
  }
}
