/*
 * Builds one OnlineReceiptData from repeated text-recognition calls, keeping a field value only
 * once its candidate has been counted three times. Each call collects standalone dollar amounts
 * while price is unset, then scans every line for label pairs such as Order with Date and counts
 * the token matching that field's pattern. The receipt and count maps persist across calls; a set
 * field is neither recounted nor replaced, and liveData gets the receipt whenever a call fills a
 * field.
 */
package app.receipt4

import androidx.lifecycle.MutableLiveData
import receipt.DateFormatter as NearbyChecker
import com.galdatec.hatch.receipt.presentation.recognition.collector.OnlineReceiptData
import com.google.mlkit.vision.text.Text as TextRecognitionResult

class ReceiptParser2(val repository: NearbyChecker) : BaseReceiptParser() {

    /**
     * Set with setValue, which LiveData only allows on the main thread, so process must be called
     * there.
     */
    val liveData = MutableLiveData<OnlineReceiptData>()
    var receipt = OnlineReceiptData()

    /**
     * Insertion-ordered so that, when several candidates reach three counts, mostFrequentKey picks
     * the one first seen.
     */
    val dateCounts = LinkedHashMap<String, Int>()
    val invoiceCounts = LinkedHashMap<String, Int>()
    val idCounts = LinkedHashMap<String, Int>()
    val customerCounts = LinkedHashMap<String, Int>()
    val totalCounts = LinkedHashMap<String, Int>()

    override fun process(result: TextRecognitionResult) {
        val listBlock: List<TextRecognitionResult.TextBlock> = result.textBlocks
        if(receipt.price == null){
            // the last of at least four single-element dollar amounts is taken as the price
            val blocks1: List<TextRecognitionResult.TextBlock> = listBlock.filter { block ->
                block.lines.size == 1
            }
            val lines1: List<TextRecognitionResult.Line> = blocks1.mapNotNull{ block ->
                block.lines.firstOrNull()
            }
            val lines2 : List<TextRecognitionResult.Line> = lines1.filter { line ->
                line.elements.size == 1
            }
            val prices : List<MatchResult> = lines2.mapNotNull { line ->
                line.elements.firstOrNull()?.let { element -> pricePattern.find(element.text) }
            }

            if(prices.size >= 4){
                // With single-element lines $3.00, $4.50, $1.25 and $8.75, the key 8.75 is
                // tallied; the dollar sign is stripped before counting.
                val id = prices.last().value.removePrefix("$")
                countOccurrence(id, idCounts)
            }
        }


        run breaking@{
            listBlock.forEach { textBlock ->
                textBlock.lines.forEach lit@{ line ->
                    val candidateStrings = line.elements.map {symbol ->
                        symbol.text
                    }


                    // Both checks are case-sensitive: the line needs an element exactly Order and
                    // one starting with Date, e.g. elements Order, Date:, 3/14/2024.
                    if(receipt.date == null && candidateStrings.contains("Order")
                    ){
                        if(
                            candidateStrings.any{ symbol ->
                                symbol.startsWith("Date",false)
                            }
                        ){
                            // find matches anywhere in a token, so the whole token, including any
                            // attached punctuation, becomes the tally key.
                            val price = candidateStrings.firstOrNull { symbol ->
                                datePattern.find(symbol) != null
                            }
                            if(price != null) countOccurrence(price, dateCounts)
                        }
                    }



                    if(receipt.invoiceNumber == null && candidateStrings.contains("Stash")
                    ){
                        if(
                            candidateStrings.any{ symbol ->
                                symbol.contains("Invoice",false)
                            }
                        ){
                            // matches needs the entire token to be exactly eight digits, unlike
                            // the find checks for the other fields.
                            val price = candidateStrings.firstOrNull { symbol ->
                                orderIdPattern.matches(symbol)
                            }
                            if(price != null) countOccurrence(price, invoiceCounts)
                        }
                    }

                    if(receipt.orderNumber == null && candidateStrings.contains("Customer")
                    ){
                        if(
                            candidateStrings.any{ symbol ->
                                symbol.startsWith("Order",false)
                            }
                        ){
                            // The first token holding a run of 9 to 20 digits is counted whole.
                            val price = candidateStrings.firstOrNull { symbol ->
                                customerIdPattern.find(symbol) != null
                            }
                            if(price != null) countOccurrence(price, customerCounts)
                        }
                    }

                    // A line holding Stash can feed both the invoice and the total tallies in the
                    // same pass.
                    if(receipt.stashTotal == null && candidateStrings.contains("Stash")
                    ){
                        if(
                            candidateStrings.any{ symbol ->
                                symbol.startsWith("Total",false)
                            }
                        ){
                            val price = candidateStrings.firstOrNull { symbol ->
                                totalPattern.find(symbol) != null
                            }
                            if(price != null ) countOccurrence(price, totalCounts)
                        }
                    }
                }
            }
        }



        // Becomes true only if this call fills a field, which decides whether liveData is updated.
        var hasValue = false

        if(receipt.date == null){
            val date = mostFrequentKey(dateCounts)
            if(date != null){
                // drops the first two digits of the year
                val format = date.removeRange(date.length - 4, date.length - 2)

                // From 3/14/2024, removing indices 5 and 6 gives 3/14/24. If parseDate returns
                // null the date stays unset and its tally keeps growing for later calls.
                val date2 = repository.parseDate(format)
                if(date2 != null){
                    hasValue = true
                    receipt.date = date2
                }
            }
        }


        if(receipt.invoiceNumber == null){
            val invoice = mostFrequentKey(invoiceCounts)
            if(invoice != null){
                hasValue = true
                receipt.invoiceNumber = invoice
            }
        }


        if(receipt.price == null){
            val price = mostFrequentKey(idCounts)
            if(price != null){
                hasValue = true
                receipt.price = price
            }
        }

        if(receipt.orderNumber == null){
            val orderNumber = mostFrequentKey(customerCounts)
            if(orderNumber != null){
                hasValue = true
                receipt.orderNumber = orderNumber
            }
        }

        if(receipt.stashTotal == null){
            val orderNumber = mostFrequentKey(totalCounts)
            if(orderNumber != null){
                hasValue = true
                receipt.stashTotal = orderNumber
            }
        }

        // Reposts the same mutable receipt, so observers also see fields filled by earlier calls.
        if(hasValue){
            liveData.setValue(receipt)
        }
    }

    companion object{
        /**
         * Unanchored, so any token containing a date such as 12/31/2025 qualifies; the year must
         * be 2020 to 2099.
         */
        private val datePattern = Regex("[0-1]?[0-9]/[0-3]?[0-9]/20[2-9][0-9]")
        private val orderIdPattern = Regex("[0-9]{8}")
        private val pricePattern = Regex("\\$[0-9]+\\.?[0-9]*")
        private val customerIdPattern = Regex("[0-9]{9,20}")
        /**
         * Needs a decimal point: 1 to 5 digits, then 1 to 2 digits.
         */
        private val totalPattern = Regex("[0-9]{1,5}\\.[0-9]{1,2}")
    }
}
