package app.receipt4

/**
 * The first candidate with at least three votes, as [BaseReceiptParser.mostFrequentKey] gives it,
 * called on the vote map itself.
 */
fun Map<String, Int>.mostFrequentKey(): String? = BaseReceiptParser.mostFrequentKey(this)
