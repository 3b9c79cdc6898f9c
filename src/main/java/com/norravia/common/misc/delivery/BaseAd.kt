/*
 * Bundles one ad's ids, title, price, seller, tracking fields and an optional location into a
 * Parcelable value. writeToParcel emits the eighteen fields in declaration order, and
 * createFromParcel reads them back by position. Adding, removing or reordering a field must
 * therefore change both methods together, or later values are read from the wrong offsets.
 */
package com.norravia.common.misc.delivery

import android.os.Parcel
import android.os.Parcelable
import com.norravia.common.entity.AdLocation

data class BaseAd(
        val adId: String,
        val adUserId: String,
        val offerId: String,
        val adTitle: String,
        val pictureUrl: String?,
        val sellerName: String?,
        val priceInCents: Int,
        val priceCurrency: String?,
        val campaignSource: String?,
        val searchId: String?,
        val partnerCode: String?,
        val condition: String?,
        val isBusiness: Boolean,
        val features: List<String>?,
        val categoryId: String?,
        val imagesCount: Int,
        val priceForTracking: String?,
        val location: AdLocation?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adId)
        parcel.writeString(adUserId)
        parcel.writeString(offerId)
        parcel.writeString(adTitle)
        parcel.writeString(pictureUrl)
        parcel.writeString(sellerName)
        parcel.writeInt(priceInCents)
        parcel.writeString(priceCurrency)
        parcel.writeString(campaignSource)
        parcel.writeString(searchId)
        parcel.writeString(partnerCode)
        parcel.writeString(condition)
        // The flag goes out as 1 or 0 and is read back as readInt() != 0, so any non-zero int
        // counts as true.
        parcel.writeInt(if (isBusiness) 1 else 0)
        // writeStringList accepts null, and createStringArrayList returns null for it, so a
        // missing features list stays null rather than becoming empty.
        parcel.writeStringList(features)
        parcel.writeString(categoryId)
        parcel.writeInt(imagesCount)
        parcel.writeString(priceForTracking)
        // This uses the same presence-flag scheme as AdLocation's levels: a 1 followed by the
        // location's fields, or a lone 0. On 0 the reader skips AdLocation.CREATOR and yields
        // null.
        location?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BaseAd> {
            override fun createFromParcel(parcel: Parcel): BaseAd {
                // The first four strings are forced non-null with !! to match their non-null
                // constructor types, while the other string fields may come back null.
                return BaseAd(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.createStringArrayList(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readInt().takeIf { it != 0 }?.run { AdLocation.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<BaseAd?> {
                return arrayOfNulls(size)
            }
        }
    }
}
