/*
 * Parcelable city record with its delivery points and two service flags. writeToParcel and the
 * Parcel constructor share one layout: three strings, then a presence marker and a count for the
 * points list, then the two flags as ints.
 */
package com.norravia.delivery.bg.data.adding

import android.os.Parcel
import android.os.Parcelable

class DeliveryCity(
    val id: String? = null,
    val value: String? = null,
    val label: String? = null,
    val deliveryPoints: List<DeliveryPoint>? = null,
    val isCourier: Boolean = false,
    val isDoorToDoor: Boolean = false
): Parcelable {
    constructor(parcel: Parcel) : this(
        id = parcel.readString(),
        value = parcel.readString(),
        label = parcel.readString(),
        deliveryPoints = if (parcel.readInt() == 0) null else ArrayList<DeliveryPoint>().apply {
            // The count is read once, when the range is built, before any element is read.
            for (i in 0 until parcel.readInt()) {
                add(DeliveryPoint.CREATOR.createFromParcel(parcel))
            }
        },
        isCourier = parcel.readInt() != 0,
        isDoorToDoor = parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
        parcel.writeString(label)
        if (deliveryPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deliveryPoints.size)
            deliveryPoints.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // Booleans are written as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (isCourier) 1 else 0)
        parcel.writeInt(if (isDoorToDoor) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryCity> {
        override fun createFromParcel(parcel: Parcel): DeliveryCity {
            return DeliveryCity(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryCity?> {
            return arrayOfNulls(size)
        }
    }
}
