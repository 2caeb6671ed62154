package com.galdatec.hatch.receipt.presentation.view

/**
 * Where the values of a receipt came from. The receipt screens pass it to the form (as the
 * "receiptDataOrigin" argument of the receipt directions), and the form builds its error banners
 * for it. MANUAL: the user typed the values in (the capture screen's submit button). SCANNED: the
 * capture screen read them all from the camera.
 */
enum class ReceiptDataOrigin {
    MANUAL,
    SCANNED
}
