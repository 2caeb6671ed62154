package com.galdatec.hatch.receipt.presentation.recognition.collector

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnlineReceiptData(
    var date: Date? = null,
    var invoiceNumber: String? = null,
    var price: String? = null,
    var orderNumber: String? = null,
    var stashTotal: String? = null
) : Parcelable
