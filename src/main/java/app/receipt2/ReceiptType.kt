package app.receipt2

/** Which receipt form and submit call a purchase date takes (ReceiptTimeConfig.receiptTypeFor). */
enum class ReceiptType {
    V1,
    V2,
}
