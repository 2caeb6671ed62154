package app.di10

import address.regions.ReceiptRepository
import app.receipt.form.OnlineReceiptViewModel
import app.receipt2.ReceiptDateParser
import app.receipt2.ReceiptStoreLookup
import app.receipt2.SubmitReceiptUseCase
import app.commerce.StoreListViewState
import com.galdatec.hatch.receipt.presentation.recognition.collector.OnlineReceiptData
import com.galdatec.hatch.receipt.presentation.view.ReceiptDataOrigin

/**
 * Kind 0 backs the rewardsFeedData registration; every other kind builds OnlineReceiptViewModel.
 */
class ReceiptDefinitions(val kind: Int): Function2<df.a_2, af.a_2, Any> {
    override fun invoke(scope: df.a_2, params: af.a_2): Any {
        return when (kind) {
            0 -> {
                StoreListViewState()
            }
            else -> {
                // Callers pass ReceiptDataOrigin at index 0 and OnlineReceiptData at index 1, but
                // the constructor takes the data first and the origin third.
                val viewState = params.a(0, ReceiptDataOrigin::class) as ReceiptDataOrigin
                OnlineReceiptViewModel(
                    params
                        .a(1, OnlineReceiptData::class) as OnlineReceiptData,
                    scope.b(null, null, ReceiptRepository::class) as ReceiptRepository,
                    viewState,
                    scope.b(null, null, ReceiptDateParser::class) as ReceiptDateParser,
                    scope.b(null, null, ReceiptStoreLookup::class) as ReceiptStoreLookup,
                    scope.b(null, null, SubmitReceiptUseCase::class) as SubmitReceiptUseCase
                )
            }
        }
    }
}
