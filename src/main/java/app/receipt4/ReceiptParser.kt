/*
 * Reads receipt fields from a stream of text recognition frames and barcode scans, collecting
 * candidates across frames instead of trusting one read. Each process call passes candidate date,
 * store, receipt-number and price strings to countOccurrence for per-field maps. It then fills
 * each still-null field of the shared receipt with the key that mostFrequentKey picks. A field
 * that is set is no longer searched, and a 20-digit barcode in onResults sets the receipt number
 * directly. receiptLiveData is given the same receipt instance whenever something changes.
 */
package app.receipt4

import androidx.lifecycle.MutableLiveData
import receipt.DateFormatter as NearbyChecker
import com.google.mlkit.vision.text.Text
import com.galdatec.hatch.receipt.presentation.recognition.collector.InStoreReceiptData
import com.google.mlkit.vision.barcode.common.Barcode as RecognitionResult

class ReceiptParser(private val tracker: NearbyChecker) : BaseReceiptParser() {

    companion object {
        /**
         * Accepts "Store:" plus three digits, optionally preceded by "00" or "10", such as
         * "Store:042" or "Store:10042".
         */
        private val storeRegex = Regex("Store:([0-1]0)?[0-9]{3}")
        private val nonDigitRegex = Regex("[^0-9]+")
        private val zipRegex = Regex("[0-9]{5}")
        private val barcodeRegex = Regex("[0-9]{20}")
        /**
         * Matches dollar amounts with cents, optionally in parentheses, such as "$12.50" or
         * "($12.50)". Bare prices like "12.50" are matched by priceRegex instead.
         */
        private val amountRegex = Regex("\\(?\\\$[0-9]+\\.[0-9]{2}\\)?")
        private val priceRegex = Regex("[0-9]{1,4}\\.[0-9]{2}")
        private val dateRegex = Regex("[0-9]{1,2}/[0-9]{1,2}/[0-9]{2}")
    }

    val receiptLiveData = MutableLiveData<InStoreReceiptData>()
    private var receipt = InStoreReceiptData(null, null, null, null)
    private val amountMap = LinkedHashMap<String, Int>()
    private val priceMap = LinkedHashMap<String, Int>()
    private val dateMap = LinkedHashMap<String, Int>()
    private val storeMap = LinkedHashMap<String, Int>()
    private val receiptNumberMap = LinkedHashMap<String, Int>()
    /**
     * Largest amount and price seen in the current frame. Each is reset to zero once recorded, so
     * a frame contributes at most one candidate of each kind.
     */
    private var maxAmount: Float = 0f
    private var maxPrice: Float = 0f

    override fun isEnabled(): Boolean = receipt.receiptNumber == null

    override fun onResults(result: List<RecognitionResult>) {
        // Takes the first barcode whose raw value is exactly 20 digits and keeps only its last
        // four, which also makes isEnabled return false.
        result.map { it.rawValue }.firstOrNull { it != null && it.matches(barcodeRegex) }?.also {
            receipt.receiptNumber = it.takeLast(4)
            receiptLiveData.setValue(receipt)
        }
    }

    override fun process(result: Text) {
        result.textBlocks.forEach { block ->
            block.lines.forEach { line ->
                val lineTexts = line.elements.map { it.text }
                if (receipt.receiptNumber == null && lineTexts.isNotEmpty()) {
                    // Joining the elements and dropping non-digits lets a receipt number split
                    // across several elements count, but only when exactly 20 digits remain.
                    lineTexts.joinToString(separator = "").replace(nonDigitRegex, "").also {
                        if (it.matches(barcodeRegex)) {
                            countOccurrence(it, receiptNumberMap)
                        }
                    }
                }
                lineTexts.apply {
                    if (receipt.date == null) {
                        forEach {
                            if (it.matches(dateRegex)) {
                                countOccurrence(it, dateMap)
                            }
                        }
                    }
                    if (receipt.storeNumber == null) {
                        val index = indexOf("Store:")
                        // Handles "Store:" read as its own element; the following element is taken
                        // only when it is five digits.
                        if (index != -1 && size > index + 1 && get(index + 1).matches(zipRegex)) {
                            countOccurrence(get(index + 1), storeMap)
                        }
                        find { v -> v.matches(storeRegex) }?.removePrefix("Store:")?.apply {
                            countOccurrence(this, storeMap)
                        }
                    }
                    if (receipt.price == null) {
                        forEach {
                            if (it.matches(amountRegex)) {
                                // Strips the parentheses and dollar sign, so "($12.50)" becomes
                                // 12.5.
                                val tmp = it.replace("(", "").replace("\$", "").replace(")", "")
                                    .trim().toString().toFloat()
                                if (tmp > maxAmount) {
                                    maxAmount = tmp
                                }
                            } else if (it.matches(priceRegex)) {
                                val tmp = it.toFloat()
                                if (tmp > maxPrice) {
                                    maxPrice = tmp
                                }
                            }
                        }
                    }
                }
            }
        }
        // Record the largest amount and price found in this frame
        if (receipt.price == null) {
            if (maxAmount != 0f) {
                // The float is counted in its toString form, so "12.50" is stored under "12.5".
                countOccurrence(maxAmount.toString(), amountMap)
                maxAmount = 0f
            }
            if (maxPrice != 0f) {
                countOccurrence(maxPrice.toString(), priceMap)
                maxPrice = 0f
            }
        }

        var changed = false
        if (receipt.date == null) {
            tracker.parseDate(dateMap.mostFrequentKey())?.let {
                receipt.date = it
                changed = true
            }
        }
        if (receipt.storeNumber == null) {
            storeMap.mostFrequentKey()?.let {
                receipt.storeNumber = it
                changed = true
            }
        }
        if (receipt.receiptNumber == null) {
            receiptNumberMap.mostFrequentKey()?.let {
                receipt.receiptNumber = it.takeLast(4)
                changed = true
            }
        }
        if (receipt.price == null) {
            amountMap.mostFrequentKey()?.let {
                changed = true
                receipt.price = it
            }
            // When both maps yield a key, the priceMap one is written last and wins.
            priceMap.mostFrequentKey()?.let {
                changed = true
                receipt.price = it
            }
        }
        if (changed) {
            // LiveData.setValue must run on the main thread, so process and onResults are expected
            // to be called there.
            receiptLiveData.setValue(receipt)
        }
    }
}
