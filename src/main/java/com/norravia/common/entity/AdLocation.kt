/*
 * Holds up to three optional location levels of an ad and parcels them so that a missing level
 * survives the round trip. Each level is written as a 1 or 0 presence flag, followed by the
 * IdNamePair's own fields when the flag is 1. createFromParcel reads the flags in the same city,
 * district, region order, so both methods must keep that order.
 */
package com.norravia.common.entity

import android.os.Parcel
import android.os.Parcelable

data class AdLocation(
    val city: IdNamePair? = null,
    val district: IdNamePair? = null,
    val region: IdNamePair? = null
) : Parcelable {

    val locationName: String?
        get() {
            // Picks the most specific non-empty name: city "Oslo" wins over any district or
            // region, and with only region "North" set the result is "North". With none set, the
            // result is an empty string rather than null.
            return if (!city?.name.isNullOrEmpty()) {
                city?.name
            } else if (!district?.name.isNullOrEmpty()) {
                district?.name
            } else if (!region?.name.isNullOrEmpty()) {
                region?.name
            } else {
                ""
            }
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        city?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        district?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        region?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdLocation> {
            override fun createFromParcel(parcel: Parcel): AdLocation {
                return AdLocation(
                        parcel.readInt().takeIf { it != 0 }?.run { IdNamePair.CREATOR.createFromParcel(parcel) },
                        parcel.readInt().takeIf { it != 0 }?.run { IdNamePair.CREATOR.createFromParcel(parcel) },
                        parcel.readInt().takeIf { it != 0 }?.run { IdNamePair.CREATOR.createFromParcel(parcel) })
            }

            override fun newArray(size: Int): Array<AdLocation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
