package backpress

import androidx.activity.OnBackPressedDispatcher as BackDispatcher

public class BackInvokeLambda(private val obj: BackDispatcher): Function0<Unit> {
    override fun invoke(): Unit {
        val dis = obj
        // Completes the back gesture through the dispatcher's own onBackPressed logic.
        dis.onBackPressed()
        return Unit
    }
}
