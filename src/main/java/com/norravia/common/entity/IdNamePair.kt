/*
 * Pairs an id with a nullable name and parcels them as an int then a string. createFromParcel
 * reads them back in that order, so an unset name stays null through the trip.
 */
package com.norravia.common.entity

import android.os.Parcel
import android.os.Parcelable

class IdNamePair(
    var id: Int = 0,

    var name: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<IdNamePair> {
        override fun createFromParcel(parcel: Parcel): IdNamePair = IdNamePair(
            parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<IdNamePair?> = arrayOfNulls(size)
    }
}
