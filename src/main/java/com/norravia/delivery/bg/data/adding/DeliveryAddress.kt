/*
 * Parcelable pair of nullable id and label strings, written and read back in that order so an
 * address can be passed between Android components.
 */
package com.norravia.delivery.bg.data.adding

import android.os.Parcel
import android.os.Parcelable

class DeliveryAddress(
    val id: String? = null,
    val label: String? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        id = parcel.readString(),
        label = parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object by the name CREATOR and uses it to rebuild single instances and
     * arrays.
     */
    companion object CREATOR : Parcelable.Creator<DeliveryAddress> {
        override fun createFromParcel(parcel: Parcel): DeliveryAddress {
            return DeliveryAddress(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryAddress?> {
            return arrayOfNulls(size)
        }
    }
}
