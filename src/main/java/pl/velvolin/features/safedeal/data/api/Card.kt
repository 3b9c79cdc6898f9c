/*
 * Describes a payment card by id and masked number, and parcels both as strings in that order.
 */
package pl.velvolin.features.safedeal.data.api

import android.os.Parcel
import android.os.Parcelable

class Card(
    val id: String? = null,
    val panMasked: String = ""
) : Parcelable {
    /**
     * A null masked number read from the parcel becomes an empty string, matching the non-null
     * default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString() ?: ""
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(panMasked)
    }

    companion object CREATOR : Parcelable.Creator<Card> {
        override fun createFromParcel(parcel: Parcel): Card {
            return Card(parcel)
        }

        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }

}
