/*
 * Holds the date, invoice number, price, order number and stash total of an online receipt, all
 * nullable, and carries them through a Parcel. Writing and reading rely on the same fixed field
 * order.
 */
package com.galdatec.hatch.receipt.presentation.recognition.collector

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class OnlineReceiptData(
    var date: Date? = null,
    var invoiceNumber: String? = null,
    var price: String? = null,
    var orderNumber: String? = null,
    var stashTotal: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Order is date, invoice number, price, order number, stash total; reordering here without
     * changing createFromParcel would put values into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeSerializable(date); dest.writeString(invoiceNumber); dest.writeString(price); dest.writeString(orderNumber); dest.writeString(stashTotal) }
    companion object CREATOR : Parcelable.Creator<OnlineReceiptData> {
        /**
         * The four strings are read positionally into the constructor, so their order must match
         * writeToParcel exactly.
         */
        override fun createFromParcel(parcel: Parcel) = OnlineReceiptData(parcel.readSerializable() as Date?, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<OnlineReceiptData>(size)
    }
}
