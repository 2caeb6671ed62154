package backpress

public class BackInvokeLambda(private val obj: BackDispatcher): Function0<Unit> {
    override fun invoke(): Unit {
        val dis = obj
        // Completes the back gesture through the dispatcher's own invokeCallback logic.
        dis.invokeCallback()
        return Unit
    }
}
