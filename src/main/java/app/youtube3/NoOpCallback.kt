/*
 * Singleton () -> Unit whose invoke does nothing, for use as an empty callback.
 */
package app.youtube3

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
