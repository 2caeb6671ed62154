/*
 * Posts a LaunchFailureRunnable for the owning session on that session's executor.
 */
package app.credentials

internal class LaunchFailureDispatcher(
  private val owner: CredentialSession,
) : () -> Unit {
  override fun invoke() {
    owner.executor.execute(LaunchFailureRunnable(owner))
  }
}
