/*
 * Delivers value2 to value1 with the cast pair chosen by param. Zero passes a Presenter event, one
 * passes a credential error, and any other value passes a loaded typeface. Mismatched values throw
 * ClassCastException when run.
 */
package dispatch

import android.graphics.Typeface
import androidx.credentials.exceptions.CreateCredentialException
import app.credentials.CredentialHost
import fonts.FontLoader

class CallbackRunnable(private val param: Int, private val value1: Any, private val value2: Any) : Runnable {

    override fun run() {
        when (param) {
            0 -> (value1 as Presenter)
                .delegate
                .handle(value2 as Presenter.Event)
            1 ->
                (value1 as CredentialHost)
                    .callback.onError(value2 as CreateCredentialException)
            else ->
                (value1 as FontLoader.Callback)
                    .onTypefaceLoaded(value2 as Typeface)
        }
    }
}
