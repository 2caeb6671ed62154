/*
 * Holds the online receipt form as observable fields for data binding. Each field gets its change
 * callback before its initial value is set, so seeding validates it at once. A new purchaseDate
 * derives paymentMethod through dateParser, and paymentMethod then chooses which error flags
 * updateSubmitEnabled checks. Because the date is seeded first, the later fields already see a
 * receipt type when they recompute submit. Submit outcomes are posted to submitResult as one-shot
 * banners.
 */
package app.receipt.form

import address.regions.Country
import address.regions.ReceiptRepository
import app.binding.Banner
import app.binding.IntSelectionCallback
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableBoolean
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

@Instrumented
internal class OnlineReceiptViewModel(
    receiptData: OnlineReceiptData,
    val repository: ReceiptRepository,
    val dataOrigin: ReceiptDataOrigin,
    val dateParser: ReceiptDateParser,
    val storeLookup: ReceiptStoreLookup,
    val numberLookup: SubmitReceiptUseCase
) : ViewModel() {

    val paymentMethod: ObservableField<ReceiptType> = ObservableField()

    val purchaseDate: ObservableField<Date> = ObservableField()

    val calendar: Calendar = Calendar.getInstance()

    val dateError: ObservableBoolean = ObservableBoolean()

    val dateListener: OnlineDateListener = OnlineDateListener(this)

    val receiptNumber: ObservableField<String> = ObservableField()

    val receiptNumberError: ObservableBoolean = ObservableBoolean()

    val itemCode: ObservableField<String> = ObservableField()

    val itemCodeError: ObservableBoolean = ObservableBoolean()

    val amount: ObservableField<String> = ObservableField()

    val amountError: ObservableBoolean = ObservableBoolean()

    val reference: ObservableField<String> = ObservableField()

    val referenceError: ObservableBoolean = ObservableBoolean()

    val priceError: ObservableBoolean = ObservableBoolean()

    /**
     * Starts at the repository's default country; the selection callback below replaces it by list
     * index.
     */
    val paymentSelection: ObservableField<Country> = ObservableField(defaultCountry(repository))

    val itemError: ObservableBoolean = ObservableBoolean()

    val itemSelectListener: IntSelectionCallback = object : IntSelectionCallback {
        override fun select(index: Int) {
            paymentSelection.set(repository.countries[index])
        }
    }

    /**
     * Starts disabled and is recomputed only by the field observers.
     */
    val submitEnabled: ObservableBoolean = ObservableBoolean(false)

    val loading: ObservableBoolean = ObservableBoolean()

    val submitResult: MutableLiveData<OneShotEvent<Banner>> = MutableLiveData()

    val clickListener: OnlineClickListener = OnlineClickListener()

    init {
        paymentMethod.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Raised only for a V2 receipt when storeLookup finds no store; it is not checked
                // by updateSubmitEnabled.
                priceError.set(
                    paymentMethod.get() == ReceiptType.V2 && storeLookup.lookup() == null
                )
            }
        })
        // As with the other fields, this observer is registered before the initial value is set.
        purchaseDate.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // paymentMethod is set before updateSubmitEnabled runs, so that call already sees
                // the new receipt type.
                paymentMethod.set(dateParser.receiptTypeFor(purchaseDate.get()))
                dateError.set(purchaseDate.get() == null)
                updateSubmitEnabled()
            }
        })
        // ObservableField.set notifies only when the value changes, so a null date leaves
        // paymentMethod null and no callback fires here.
        purchaseDate.set(receiptData.date)

        receiptNumber.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Accepts seven to nine digits: "1234567" passes, "123456" and "1234567890" do
                // not.
                receiptNumberError.set(
                    !ITEM_CODE_REGEX.matches(receiptNumber.get() ?: "")
                )
                updateSubmitEnabled()
            }
        })
        receiptNumber.set(receiptData.invoiceNumber)

        itemCode.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Same decimal rule as the in-store form: "12.5" passes and ".5" fails.
                itemCodeError.set(!AMOUNT_REGEX.matches(itemCode.get() ?: ""))
                updateSubmitEnabled()
            }
        })
        itemCode.set(receiptData.price)

        amount.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // A null result from REFERENCE_REGEX.matchEntire raises amountError; a null value is checked
                // as an empty string.
                amountError.set(REFERENCE_REGEX.matchEntire(amount.get() ?: "") == null)
                updateSubmitEnabled()
            }
        })
        amount.set(receiptData.orderNumber)

        reference.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Accepts up to five whole digits with an optional one or two decimals: "12345.67"
                // passes, "123.456" and "123456" fail.
                referenceError.set(PRICE_REGEX.matchEntire(reference.get() ?: "") == null)
                updateSubmitEnabled()
            }
        })
        reference.set(receiptData.stashTotal)
    }

    /**
     * V1 checks date, receiptNumber and itemCode errors; V2 checks date, amount, reference and
     * itemError; with no type known, submit stays disabled.
     */
    private fun updateSubmitEnabled() {
        val hasErrors = when (paymentMethod.get()) {
            ReceiptType.V1 -> dateError.get() || receiptNumberError.get() || itemCodeError.get()
            ReceiptType.V2 -> dateError.get() || amountError.get() || referenceError.get() || itemError.get()
            // The when covers null, V1 and V2 with no else, so ReceiptType has exactly these two
            // values.
            null -> true
        }
        submitEnabled.set(!hasErrors)
    }

    companion object {
        private val ITEM_CODE_REGEX = "[0-9]{7,9}".toRegex()
        private val AMOUNT_REGEX = "[0-9]+\\.?[0-9]*".toRegex()
        /**
         * Nine to twenty digits, used for the amount field.
         */
        private val REFERENCE_REGEX = "[0-9]{9,20}".toRegex()
        private val PRICE_REGEX = "[0-9]{1,5}(\\.[0-9]{1,2})?".toRegex()
    }
}
