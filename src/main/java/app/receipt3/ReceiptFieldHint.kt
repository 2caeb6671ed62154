package app.receipt3

/**
 * The text fields of the two receipt forms (in store and online). ReceiptTextUtils.setFieldHint
 * gives each field the focus listener that names it in the analytics event.
 */
enum class ReceiptFieldHint {
    InStoreReceiptNumber,
    InStorePrice,
    InStoreStoreNumber,
    InStoreStoreCountry,
    OnlineInvoiceNumber,
    OnlineTotal,
    OnlineOrderNumber,
    OnlineStashTotal
}
