package com.galdatec.hatch.receipt.presentation.recognition.collector

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class InStoreReceiptData(
    var date: Date? = null,
    var receiptNumber: String? = null,
    var storeNumber: String? = null,
    var price: String? = null
) : Parcelable
