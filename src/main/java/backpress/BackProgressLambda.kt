/*
 * Forwards back-gesture progress to the running callback, or else to the last enabled one.
 */
package backpress

public class BackProgressLambda(private val obj: BackDispatcher): Function1<BackEvent, Unit> {
    override fun invoke(p1: BackEvent): Unit {
        val dis = obj
        val current = dis.current ?: dis.callbacks.findLast { it.isEnabled }
        current?.handleOnBackProgressed(p1)
        return Unit
    }
}
