package app.receipt.form

import address.regions.Country
import address.regions.PaymentMethod
import address.regions.ReceiptRepository
import app.binding.Banner
import app.binding.IntSelectionCallback
import app.observable.ObservableSource
import app.observable.ObservableValue
import app.observable.ParcelableFlag
import app.receipt2.ReceiptDateParser
import app.receipt2.ReceiptStoreLookup
import app.receipt2.ReceiptType
import app.receipt2.SubmitInStoreReceiptUseCase
import app.ui.OneShotEvent
import app.util.defaultCountry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.newrelic.agent.android.instrumentation.Instrumented
import com.galdatec.hatch.receipt.presentation.recognition.collector.InStoreReceiptData
import com.galdatec.hatch.receipt.presentation.view.ReceiptDataOrigin
import java.util.Calendar
import java.util.Date

/**
 * Form state for an in-store receipt. Each field observer recomputes that field's error flag, then
 * the overall submit state.
 */
@Instrumented
internal class InStoreReceiptViewModel(
    receiptData: InStoreReceiptData,
    val repository: ReceiptRepository,
    val dataOrigin: ReceiptDataOrigin,
    val totalCalculator: SubmitInStoreReceiptUseCase,
    val dateParser: ReceiptDateParser,
    val storeLookup: ReceiptStoreLookup
) : ViewModel() {

    val merchantName: ObservableValue<String> = ObservableValue()

    val formatPrefix: ParcelableFlag = ParcelableFlag()

    val storeCode: ObservableValue<String> = ObservableValue()

    val storeCodeError: ParcelableFlag = ParcelableFlag()

    val purchaseDate: ObservableValue<Date> = ObservableValue()

    val calendar: Calendar = Calendar.getInstance()

    val dateError: ParcelableFlag = ParcelableFlag()

    val dateListener: FormDateListener = FormDateListener(this)

    val receiptNumber: ObservableValue<String> = ObservableValue()

    val zipError: ParcelableFlag = ParcelableFlag()

    val submitDisabledReason: ParcelableFlag = ParcelableFlag()

    val paymentMethodSelection: ObservableValue<Country> = ObservableValue(defaultCountry(repository))

    val amountError: ParcelableFlag = ParcelableFlag()

    /**
     * The index is a position in repository.countries; the selection starts at
     * defaultCountry(repository).
     */
    val zipFieldVisible: IntSelectionCallback = object : IntSelectionCallback {
        override fun select(index: Int) {
            paymentMethodSelection.setValue(repository.countries[index])
        }
    }

    /**
     * Starts enabled and is recomputed only when an observed field changes.
     */
    val submitEnabled: ParcelableFlag = ParcelableFlag(true)

    val loading: ParcelableFlag = ParcelableFlag()

    val itemSelectListener: MutableLiveData<OneShotEvent<Banner>> = MutableLiveData()

    val clickListener: ActionClickListener = ActionClickListener()

    init {
        merchantName.setValue(receiptData.receiptNumber)
        storeCode.setValue(receiptData.price)
        purchaseDate.setValue(receiptData.date)
        receiptNumber.setValue(receiptData.storeNumber)

        merchantName.addObserver(object : ObservableSource.Observer {
            override fun onChanged(observable: ObservableSource?, argument: Int) {
                // A null value is checked as an empty string.
                formatPrefix.setEnabled(!YEAR_REGEX.matches(merchantName.getValue() ?: ""))

                updateSubmitState()
            }
        })

        storeCode.addObserver(object : ObservableSource.Observer {
            override fun onChanged(observable: ObservableSource?, argument: Int) {
                storeCodeError.setEnabled(!AMOUNT_REGEX.matches(storeCode.getValue() ?: ""))

                updateSubmitState()
            }
        })

        purchaseDate.addObserver(object : ObservableSource.Observer {
            override fun onChanged(observable: ObservableSource?, argument: Int) {
                dateError.setEnabled(purchaseDate.getValue() == null)
                // The zip check is rerun on a date change because its pattern depends on the
                // receipt type derived from the date.
                validateZip(receiptNumber.getValue())

                updateSubmitState()
            }
        })

        receiptNumber.addObserver(object : ObservableSource.Observer {
            override fun onChanged(observable: ObservableSource?, argument: Int) {
                validateZip(receiptNumber.getValue())

                updateSubmitState()
            }
        })
    }

    private fun validateZip(value: String?) {
        // V2 uses CVV_REGEX; every other result of receiptTypeFor uses ZIP_REGEX.
        val regex = when (dateParser.receiptTypeFor(purchaseDate.getValue())) {
            ReceiptType.V2 -> CVV_REGEX
            else -> ZIP_REGEX
        }
        // A null value always raises zipError.
        zipError.setEnabled(value?.let { !regex.matches(it) } ?: true)
    }

    private fun updateSubmitState() {
        val receiptType = dateParser.receiptTypeFor(purchaseDate.getValue())
        val receiptNumber = receiptNumber.getValue()
        // Raised only for a V2 receipt whose number has exactly three characters and when
        // storeLookup.lookup() returns null.
        if (receiptType == ReceiptType.V2 && receiptNumber?.length == 3) {
            submitDisabledReason.setEnabled(storeLookup.lookup() == null)
        } else {
            submitDisabledReason.setEnabled(false)
        }
        // Submit is enabled only when none of these five error flags is set.
        submitEnabled.setEnabled(
            !(formatPrefix.getEnabled() || storeCodeError.getEnabled() || dateError.getEnabled() || zipError.getEnabled() || amountError.getEnabled())
        )
    }

    companion object {
        private val AMOUNT_REGEX = "[0-9]+\\.?[0-9]*".toRegex()
        private val YEAR_REGEX = "[0-9]{4}".toRegex()
        private val ZIP_REGEX = "[0-9]{5}".toRegex()
        /**
         * Three digits with an optional "00" or "10" in front, the prefixes withPaymentPrefix
         * adds: "123" and "10123" both fit.
         */
        private val CVV_REGEX = "([0-1]0)?[0-9]{3}".toRegex()

        // Puts the payment method's code in front of the number; without a method there is no result.
        fun withPaymentPrefix(paymentNumber: String, paymentMethod: PaymentMethod?): String? {
            val prefix = when (paymentMethod) {
                PaymentMethod.VISA -> "10"
                PaymentMethod.AMERICANEXPRESS -> "00"
                null -> return null
            }
            // VISA with "123" gives "10123".
            return prefix + paymentNumber
        }
    }
}
