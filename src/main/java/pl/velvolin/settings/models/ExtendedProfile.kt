/*
 * Parcelable wrapper holding an optional discount banner. The outer class writes a presence int
 * before delegating to the banner's own writer, and its CREATOR reads that int to decide whether a
 * banner follows.
 */
package pl.velvolin.settings.models

import android.os.Parcel
import android.os.Parcelable

class ExtendedProfile (val discountBanner: DiscountBanner?): Parcelable {

    data class DiscountBanner(
            val value: Int = 0,
            val message: String? = null,
            val expireTime: Long = 0
    ) : Parcelable {

        /**
         * Writes value, message and expireTime in that order. createFromParcel reads them back by
         * position, so both must change together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(value)
            parcel.writeString(message)
            parcel.writeLong(expireTime)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DiscountBanner> {
            override fun createFromParcel(parcel: Parcel): DiscountBanner {
                return DiscountBanner(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readLong())
            }

            override fun newArray(size: Int): Array<DiscountBanner?> {
                return arrayOfNulls(size)
            }
        }

    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null banner writes just one int, 0. A present banner writes 1, then value, message and
     * expireTime, giving four entries.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (discountBanner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            discountBanner.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ExtendedProfile> {
        override fun createFromParcel(parcel: Parcel): ExtendedProfile {
            // A leading 0 marks a missing banner
            return ExtendedProfile(parcel.readInt().takeIf { it != 0 }?.let { DiscountBanner.createFromParcel(parcel) })
        }

        override fun newArray(size: Int): Array<ExtendedProfile?> {
            return arrayOfNulls(size)
        }
    }
}
