/*
 * Holds the date, receipt number, store number and price of an in-store receipt, all nullable, and
 * carries them through a Parcel. Writing and reading must keep the same field order.
 */
package com.galdatec.hatch.receipt.presentation.recognition.collector

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class InStoreReceiptData(
    var date: Date? = null,
    var receiptNumber: String? = null,
    var storeNumber: String? = null,
    var price: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Order is date, receipt number, store number, price; createFromParcel reads in this exact
     * sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeSerializable(date); dest.writeString(receiptNumber); dest.writeString(storeNumber); dest.writeString(price) }
    companion object CREATOR : Parcelable.Creator<InStoreReceiptData> {
        /**
         * The date comes back through Java serialization and is cast to Date?, so a null date
         * written stays null.
         */
        override fun createFromParcel(parcel: Parcel) = InStoreReceiptData(parcel.readSerializable() as Date?, parcel.readString(), parcel.readString(), parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<InStoreReceiptData>(size)
    }
}
