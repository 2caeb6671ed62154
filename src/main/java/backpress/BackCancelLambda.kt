package backpress

public class BackCancelLambda(private val obj: BackDispatcher): Function0<Unit> {
    override fun invoke(): Unit {
        val dis = obj
        // Aborts the gesture in progress through the dispatcher's cancelCurrent.
        dis.cancelCurrent()
        return Unit
    }
}
