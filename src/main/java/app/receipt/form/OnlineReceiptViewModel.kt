package app.receipt.form

import address.regions.Country
import address.regions.ReceiptRepository
import app.binding.Banner
import app.binding.IntSelectionCallback
import app.observable.ObservableSource
import app.observable.ObservableValue
import app.observable.ParcelableFlag
import app.receipt2.ReceiptDateParser
import app.receipt2.ReceiptStoreLookup
import app.receipt2.ReceiptType
import app.receipt2.SubmitReceiptUseCase
import app.ui.OneShotEvent
import app.util.defaultCountry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.newrelic.agent.android.instrumentation.Instrumented
import com.galdatec.hatch.receipt.presentation.recognition.collector.OnlineReceiptData
import com.galdatec.hatch.receipt.presentation.view.ReceiptDataOrigin
import java.util.Calendar
import java.util.Date

/**
 * Form state for an online receipt; which fields gate submission depends on the receipt type
 * derived from the purchase date.
 */
@Instrumented
internal class OnlineReceiptViewModel(
    receiptData: OnlineReceiptData,
    val repository: ReceiptRepository,
    val dataOrigin: ReceiptDataOrigin,
    val dateParser: ReceiptDateParser,
    val storeLookup: ReceiptStoreLookup,
    val numberLookup: SubmitReceiptUseCase
) : ViewModel() {

    val paymentMethod: ObservableValue<ReceiptType> = ObservableValue()

    val purchaseDate: ObservableValue<Date> = ObservableValue()

    val calendar: Calendar = Calendar.getInstance()

    val dateError: ParcelableFlag = ParcelableFlag()

    val dateListener: OnlineDateListener = OnlineDateListener(this)

    val receiptNumber: ObservableValue<String> = ObservableValue()

    val receiptNumberError: ParcelableFlag = ParcelableFlag()

    val itemCode: ObservableValue<String> = ObservableValue()

    val itemCodeError: ParcelableFlag = ParcelableFlag()

    val amount: ObservableValue<String> = ObservableValue()

    val amountError: ParcelableFlag = ParcelableFlag()

    val reference: ObservableValue<String> = ObservableValue()

    val referenceError: ParcelableFlag = ParcelableFlag()

    val priceError: ParcelableFlag = ParcelableFlag()

    val paymentSelection: ObservableValue<Country> = ObservableValue(defaultCountry(repository))

    val itemError: ParcelableFlag = ParcelableFlag()

    val itemSelectListener: IntSelectionCallback = object : IntSelectionCallback {
        override fun select(index: Int) {
            paymentSelection.setValue(repository.countries[index])
        }
    }

    /**
     * Starts enabled and is recomputed only by the field observers.
     */
    val submitEnabled: ParcelableFlag = ParcelableFlag(true)

    val loading: ParcelableFlag = ParcelableFlag()

    val submitResult: MutableLiveData<OneShotEvent<Banner>> = MutableLiveData()

    val clickListener: OnlineClickListener = OnlineClickListener()

    init {
        // Registered before the date observer, which writes paymentMethod from the date.
        paymentMethod.addObserver(object : ObservableSource.Observer {
            override fun onChanged(observable: ObservableSource?, argument: Int) {
                // Raised only for V2 receipts when storeLookup.lookup() returns null.
                priceError.setEnabled(
                    paymentMethod.getValue() == ReceiptType.V2 && storeLookup.lookup() == null
                )
            }
        })
        // Unlike the other fields, this observer is registered before the initial value is set.
        purchaseDate.addObserver(object : ObservableSource.Observer {
            override fun onChanged(observable: ObservableSource?, argument: Int) {
                // The type is written before updateSubmitEnabled runs, since that reads it.
                paymentMethod.setValue(dateParser.receiptTypeFor(purchaseDate.getValue()))
                dateError.setEnabled(purchaseDate.getValue() == null)
                updateSubmitEnabled()
            }
        })
        purchaseDate.setValue(receiptData.date)

        receiptNumber.setValue(receiptData.invoiceNumber)
        receiptNumber.addObserver(object : ObservableSource.Observer {
            override fun onChanged(observable: ObservableSource?, argument: Int) {
                receiptNumberError.setEnabled(
                    !ITEM_CODE_REGEX.matches(receiptNumber.getValue() ?: "")
                )
                updateSubmitEnabled()
            }
        })

        itemCode.setValue(receiptData.price)
        itemCode.addObserver(object : ObservableSource.Observer {
            override fun onChanged(observable: ObservableSource?, argument: Int) {
                itemCodeError.setEnabled(!AMOUNT_REGEX.matches(itemCode.getValue() ?: ""))
                updateSubmitEnabled()
            }
        })

        amount.setValue(receiptData.orderNumber)
        amount.addObserver(object : ObservableSource.Observer {
            override fun onChanged(observable: ObservableSource?, argument: Int) {
                // A null result from REFERENCE_REGEX.matchEntire raises amountError; a null value is checked
                // as an empty string.
                amountError.setEnabled(REFERENCE_REGEX.matchEntire(amount.getValue() ?: "") == null)
                updateSubmitEnabled()
            }
        })

        reference.setValue(receiptData.stashTotal)
        reference.addObserver(object : ObservableSource.Observer {
            override fun onChanged(observable: ObservableSource?, argument: Int) {
                referenceError.setEnabled(PRICE_REGEX.matchEntire(reference.getValue() ?: "") == null)
                updateSubmitEnabled()
            }
        })
    }

    private fun updateSubmitEnabled() {
        // V1 and V2 check different fields, so errors on the other type's fields are ignored; with
        // no type, submit stays disabled.
        val hasErrors = when (paymentMethod.getValue()) {
            ReceiptType.V1 -> dateError.getEnabled() || receiptNumberError.getEnabled() || itemCodeError.getEnabled()
            ReceiptType.V2 -> dateError.getEnabled() || amountError.getEnabled() || referenceError.getEnabled() || itemError.getEnabled()
            null -> true
        }
        submitEnabled.setEnabled(!hasErrors)
    }

    companion object {
        /**
         * Seven to nine digits.
         */
        private val ITEM_CODE_REGEX = "[0-9]{7,9}".toRegex()
        private val AMOUNT_REGEX = "[0-9]+\\.?[0-9]*".toRegex()
        /**
         * Nine to twenty digits.
         */
        private val REFERENCE_REGEX = "[0-9]{9,20}".toRegex()
        /**
         * One to five digits, optionally a dot and one or two more digits, as in "12345.67".
         */
        private val PRICE_REGEX = "[0-9]{1,5}(\\.[0-9]{1,2})?".toRegex()
    }
}
