/*
 * Carries an ad's three string ids across a Parcel, written and read in the same ad, user,
 * category order.
 */
package com.norravia.common.misc.delivery

import android.os.Parcel
import android.os.Parcelable

data class AdStub(
    val adId: String,
    val adUserId: String,
    val categoryId: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adId)
        parcel.writeString(adUserId)
        parcel.writeString(categoryId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdStub> {
            // Each read is asserted non-null with !!, so a parcel that holds null in any of these
            // slots throws NullPointerException instead of building a stub.
            override fun createFromParcel(parcel: Parcel): AdStub {
                return AdStub(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AdStub?> {
                return arrayOfNulls(size)
            }
        }
    }
}
