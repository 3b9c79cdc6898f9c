/*
 * Point value that can pass between Android components as a Parcelable or a Java Serializable;
 * writeToParcel writes name, officeCode and machine, and PointCreator reads them back in that same
 * order.
 */
package com.norravia.delivery.bg.data.adding

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class DeliveryPoint(
    val name: String? = null,
    val officeCode: String? = null,
    val machine: Int = 0
) : Parcelable, Serializable {

    /**
     * True only when machine is exactly 1, so 0, 2 or any other code counts as false.
     */
    val isMachine: Boolean
        get() = machine == 1

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(officeCode)
        out.writeInt(machine)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryPoint> = PointCreator()
    }

    private class PointCreator : Parcelable.Creator<DeliveryPoint> {
        override fun createFromParcel(parcel: Parcel): DeliveryPoint {
            return DeliveryPoint(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DeliveryPoint?> {
            return arrayOfNulls(size)
        }
    }
}
