package backpress

import androidx.activity.OnBackPressedDispatcher as BackDispatcher

public class BackCancelLambda(private val obj: BackDispatcher): Function0<Unit> {
    override fun invoke(): Unit {
        val dis = obj
        // Aborts the gesture in progress through the dispatcher's dispatchOnBackCancelled.
        dis.dispatchOnBackCancelled()
        return Unit
    }
}
