/*
 * Holds a delivery number, package number and their two receipt URLs, each defaulting to an empty
 * string. Parcelable is implemented by hand: writeToParcel writes the four strings in a fixed
 * order and CREATOR reads them back in that same order.
 */
package pl.velvolin.features.safedeal.domain.model

import android.os.Parcel
import android.os.Parcelable

class ReceiptModel(
    val deliveryNumber: String = "",
    val packageNumber: String = "",
    val deliveryReceiptUrl: String = "",
    val packageReceiptUrl: String = ""
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(deliveryNumber)
            writeString(packageNumber)
            writeString(deliveryReceiptUrl)
            writeString(packageReceiptUrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReceiptModel> {
        override fun createFromParcel(parcel: Parcel): ReceiptModel {
            with(parcel) {
                // Arguments are positional, so the reads map in order to deliveryNumber,
                // packageNumber, deliveryReceiptUrl and packageReceiptUrl; each !! throws if a
                // null string is read.
                return ReceiptModel(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<ReceiptModel?> {
            return arrayOfNulls(size)
        }
    }
}
