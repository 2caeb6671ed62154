/*
 * Builds a new StoreListViewState for kind 0 and, for any other kind, an OnlineReceiptViewModel
 * made from two caller parameters and four scope dependencies.
 */
package app.di10

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import address.regions.ReceiptRepository
import app.receipt.form.OnlineReceiptViewModel
import app.receipt2.ReceiptDateParser
import app.receipt2.ReceiptStoreLookup
import app.receipt2.SubmitReceiptUseCase
import app.commerce.StoreListViewState
import com.galdatec.hatch.receipt.presentation.recognition.collector.OnlineReceiptData
import com.galdatec.hatch.receipt.presentation.view.ReceiptDataOrigin

class ReceiptDefinitions(val kind: Int): Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (kind) {
            0 -> {
                StoreListViewState()
            }
            else -> {
                // Callers must pass the ReceiptDataOrigin at index 0 and the OnlineReceiptData at
                // index 1. The constructor takes them in the other order, with the data first and
                // the origin third.
                val viewState = params.elementAt(0, ReceiptDataOrigin::class) as ReceiptDataOrigin
                // Each parameter is cast to its expected type, so swapped arguments throw instead
                // of building a view model.
                OnlineReceiptViewModel(
                    params
                        .elementAt(1, OnlineReceiptData::class) as OnlineReceiptData,
                    scope.get(ReceiptRepository::class, null, null) as ReceiptRepository,
                    viewState,
                    scope.get(ReceiptDateParser::class, null, null) as ReceiptDateParser,
                    scope.get(ReceiptStoreLookup::class, null, null) as ReceiptStoreLookup,
                    scope.get(SubmitReceiptUseCase::class, null, null) as SubmitReceiptUseCase
                )
            }
        }
    }
}
