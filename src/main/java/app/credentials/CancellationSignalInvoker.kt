/*
 * Function object that passes a possibly null CancellationSignal and a cancel action straight to
 * CredentialFlowHelper.runWithCancellation.
 */
package app.credentials

import provider.CredentialFlowHelper
import android.os.CancellationSignal

internal object CancellationSignalInvoker : (CancellationSignal?, () -> Unit) -> Unit {
    override fun invoke(
        cancellationSignal: CancellationSignal?,
        onCancel: () -> Unit,
    ) {
        CredentialFlowHelper.runWithCancellation(cancellationSignal, onCancel)
    }
}
