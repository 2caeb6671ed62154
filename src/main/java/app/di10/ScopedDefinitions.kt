/*
 * Returns a new StoreListViewState for kind 0 and a new ReceiptFormState otherwise; the parameter
 * holder is never read.
 */
package app.di10

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.commerce.StoreListViewState
import receiptform.ReceiptFormState

class ScopedDefinitions(val kind: Int): Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        unmatched: ParametersHolder
    ): Any {
        return when (kind) {
            0 -> {
                StoreListViewState()
            }
            else -> {
                ReceiptFormState()
            }
        }
    }
}
