/*
 * Base for receipt parsers fed text-recognition results; the companion tallies repeated readings
 * and picks the stable ones.
 */
package app.receipt4

import com.google.mlkit.vision.barcode.common.Barcode as ScanResult
import com.google.mlkit.vision.text.Text as TextRecognitionResult

abstract class BaseReceiptParser{


    open fun isEnabled(): Boolean {
        return false
    }

    open fun onResults(result: List<ScanResult>) {
    }

    abstract fun process(result : TextRecognitionResult)


    companion object{
        // Returns the first key, in map iteration order, counted at least 3 times; null if none
        // has.
        fun mostFrequentKey(map: Map<String, Int>): String? {
            return map.entries.firstOrNull { (_, value) -> value >= 3 }?.key
        }

        fun countOccurrence(text: String, map: MutableMap<String, Int>){
            val count = map[text]
            if(count != null){
                map[text] = count + 1
            }
            else{
                map[text] = 1
            }
        }
    }

}
