/*
 * Holds the in-store receipt form as observable fields for data binding, seeded from the
 * recognised receipt data. Each editable text field has a change callback that recomputes that
 * field's error flag and then calls updateSubmitState, which folds the flags into submitEnabled.
 * The receipt type that dateParser derives from purchaseDate decides whether receiptNumber is
 * checked as five digits or against CVV_REGEX, so a new date re-validates that field.
 * FormDateListener writes the date, and the country callback writes the selection. Submit outcomes
 * reach the screen through itemSelectListener as one-shot banners.
 */
package app.receipt.form

import address.regions.Country
import address.regions.PaymentMethod
import address.regions.ReceiptRepository
import app.binding.Banner
import app.binding.IntSelectionCallback
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableBoolean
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

@Instrumented
internal class InStoreReceiptViewModel(
    receiptData: InStoreReceiptData,
    val repository: ReceiptRepository,
    val dataOrigin: ReceiptDataOrigin,
    val totalCalculator: SubmitInStoreReceiptUseCase,
    val dateParser: ReceiptDateParser,
    val storeLookup: ReceiptStoreLookup
) : ViewModel() {

    val merchantName: ObservableField<String> = ObservableField()

    val formatPrefix: ObservableBoolean = ObservableBoolean()

    val storeCode: ObservableField<String> = ObservableField()

    val storeCodeError: ObservableBoolean = ObservableBoolean()

    val purchaseDate: ObservableField<Date> = ObservableField()

    val calendar: Calendar = Calendar.getInstance()

    val dateError: ObservableBoolean = ObservableBoolean()

    val dateListener: FormDateListener = FormDateListener(this)

    val receiptNumber: ObservableField<String> = ObservableField()

    val zipError: ObservableBoolean = ObservableBoolean()

    val submitDisabledReason: ObservableBoolean = ObservableBoolean()

    /**
     * Starts at the repository's default country and is replaced whenever the country selection
     * callback fires.
     */
    val paymentMethodSelection: ObservableField<Country> = ObservableField(defaultCountry(repository))

    val amountError: ObservableBoolean = ObservableBoolean()

    /**
     * Maps a picked list position straight into repository.countries, so the index must come from
     * a list built in the same order.
     */
    val zipFieldVisible: IntSelectionCallback = object : IntSelectionCallback {
        override fun select(index: Int) {
            paymentMethodSelection.set(repository.countries[index])
        }
    }

    val submitEnabled: ObservableBoolean = ObservableBoolean(true)

    val loading: ObservableBoolean = ObservableBoolean()

    val itemSelectListener: MutableLiveData<OneShotEvent<Banner>> = MutableLiveData()

    val clickListener: ActionClickListener = ActionClickListener()

    /**
     * The four fields are filled before any callback is attached, so these set calls do not touch
     * the error flags or submitEnabled.
     */
    init {
        merchantName.set(receiptData.receiptNumber)
        storeCode.set(receiptData.price)
        purchaseDate.set(receiptData.date)
        receiptNumber.set(receiptData.storeNumber)

        merchantName.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // A null name is checked as an empty string; formatPrefix stays false only for
                // exactly four digits, e.g. "1234", while "123" or "12345" sets it.
                formatPrefix.set(!YEAR_REGEX.matches(merchantName.get() ?: ""))

                updateSubmitState()
            }
        })

        storeCode.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Whole-string match: "12.5" and "12." pass, ".5" and "" raise storeCodeError.
                storeCodeError.set(!AMOUNT_REGEX.matches(storeCode.get() ?: ""))

                updateSubmitState()
            }
        })

        purchaseDate.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                dateError.set(purchaseDate.get() == null)
                // Re-checks receiptNumber because the new date may change the receipt type and so
                // the pattern it must match.
                validateZip(receiptNumber.get())

                updateSubmitState()
            }
        })

        receiptNumber.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                validateZip(receiptNumber.get())

                updateSubmitState()
            }
        })
    }

    /**
     * Picks the pattern from the receipt type of the current date: V2 uses CVV_REGEX, and any
     * other type, including the result for a null date, uses ZIP_REGEX.
     */
    fun validateZip(value: String?) {
        val regex = when (dateParser.receiptTypeFor(purchaseDate.get())) {
            ReceiptType.V2 -> CVV_REGEX
            else -> ZIP_REGEX
        }
        // A null value always counts as an error; otherwise the error is the inverse of a
        // whole-string match.
        zipError.set(value?.let { !regex.matches(it) } ?: true)
    }

    fun updateSubmitState() {
        val receiptType = dateParser.receiptTypeFor(purchaseDate.get())
        val receiptNumber = receiptNumber.get()
        // submitDisabledReason is raised only for a V2 receipt with a three-character number and
        // no store found by storeLookup; every other case clears it.
        if (receiptType == ReceiptType.V2 && receiptNumber?.length == 3) {
            submitDisabledReason.set(storeLookup.lookup() == null)
        } else {
            submitDisabledReason.set(false)
        }
        // Submit is enabled only while all five error flags are false; submitDisabledReason is not
        // part of this check.
        submitEnabled.set(
            !(formatPrefix.get() || storeCodeError.get() || dateError.get() || zipError.get() || amountError.get())
        )
    }

    companion object {
        val AMOUNT_REGEX = "[0-9]+\\.?[0-9]*".toRegex()
        val YEAR_REGEX = "[0-9]{4}".toRegex()
        private val ZIP_REGEX = "[0-9]{5}".toRegex()
        /**
         * Accepts three digits, optionally led by "00" or "10": "123", "00123" and "10123" pass,
         * "20123" does not.
         */
        private val CVV_REGEX = "([0-1]0)?[0-9]{3}".toRegex()

        // Puts the payment method's code in front of the number; without a method there is no result.
        fun withPaymentPrefix(paymentNumber: String, paymentMethod: PaymentMethod?): String? {
            // This when has no else branch, so it covers every PaymentMethod value; "123" with
            // VISA yields "10123", which CVV_REGEX accepts.
            val prefix = when (paymentMethod) {
                PaymentMethod.VISA -> "10"
                PaymentMethod.AMERICANEXPRESS -> "00"
                null -> return null
            }
            return prefix + paymentNumber
        }
    }
}
