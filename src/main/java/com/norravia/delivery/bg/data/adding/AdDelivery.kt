/*
 * Holds three nullable strings and makes them Parcelable so they can move between Android
 * components. writeToParcel and the Parcel constructor must handle id, title and price in the same
 * order.
 */
package com.norravia.delivery.bg.data.adding

import android.os.Parcel
import android.os.Parcelable

class AdDelivery(
    val id: String? = null,
    val title: String? = null,
    val price: String? = null
): Parcelable {
    /**
     * The read order must match writeToParcel, or values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString(),
        title = parcel.readString(),
        price = parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdDelivery> {
        override fun createFromParcel(parcel: Parcel): AdDelivery {
            return AdDelivery(parcel)
        }

        override fun newArray(size: Int): Array<AdDelivery?> {
            return arrayOfNulls(size)
        }
    }
}
