/*
 * Carries one selectable service option between Android components by flattening it into a Parcel
 * and rebuilding it through the CREATOR companion.
 */
package com.norravia.delivery.bg.data.adding

import android.os.Parcel
import android.os.Parcelable

class ServicesParamDefinition(
    val value: String? = null,
    val label: String? = null,
    val isDefault: Boolean = false,
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(label)
        // The flag is written as 1 or 0, and createFromParcel reads any nonzero int back as true.
        parcel.writeInt(if (isDefault) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ServicesParamDefinition> {
        override fun createFromParcel(parcel: Parcel): ServicesParamDefinition {
            // Reads fields in the same order writeToParcel wrote them; changing one order without
            // the other swaps value and label.
            return ServicesParamDefinition(
                value = parcel.readString(),
                label = parcel.readString(),
                isDefault = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ServicesParamDefinition?> {
            return arrayOfNulls(size)
        }
    }
}
