/*
 * Runs one of two deferred actions chosen by param. Zero opens a bottom sheet's owner, and any
 * other value presses back on a dialog controller while tolerating two known failures.
 */
package dispatch

import backpress.DialogController
import bottomsheet.BottomSheet

class ActionRunnable(
    private val value: Any,
    private val param: Int)
    : Runnable {

    override fun run() {
        when (param) {
            0 -> with (value as BottomSheet.BottomSheetCallback) {
                // The state is read when the runnable executes, so onOpened is skipped if the
                // sheet is no longer OPENED by then.
                if (owner.state == BottomSheet.State.OPENED) {
                    owner.onOpened()
                }
            }
            else ->
                with (value as DialogController) {
                    try {
                        this.onBackPressed()
                    } catch (ex: IllegalStateException) {
                        // Only this exact message is swallowed. Any other message, or a null one,
                        // is rethrown.
                        if (!ex.message.equals(
                                "Can not perform this action after onSaveInstanceState")) {
                            throw ex
                        }
                    } catch (ex: NullPointerException) {
                        // Swallows only the null-handler message. Every other NullPointerException
                        // propagates.
                        if (!ex.message.equals(
                                "Attempt to invoke virtual method 'android.os.Handler" +
                                    " android.app.FragmentHostCallback.getHandler()'" +
                                    " on a null object reference")) {
                            throw ex
                        }
                    }
                }
        }
    }
}
