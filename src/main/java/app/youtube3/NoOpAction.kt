/*
 * Shared no-argument callback whose invoke does nothing.
 */
package app.youtube3

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
