/*
 * Domain value-and-label pair for a package dimension, written to and rebuilt from an Android
 * Parcel.
 */
package pl.velvolin.data.delivery.adding

import android.os.Parcel
import android.os.Parcelable

class PackageDimension(
    val value: String? = null,
    val label: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes value, then label, with no field names in the Parcel, so createFromParcel must read
     * them in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(label)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PackageDimension> = object : Parcelable.Creator<PackageDimension> {

            // readString may return null, matching the nullable fields, so a null written here
            // comes back as null.
            override fun createFromParcel(parcel: Parcel) = PackageDimension(
                value = parcel.readString(),
                label = parcel.readString()
            )

            override fun newArray(size: Int): Array<PackageDimension?> = arrayOfNulls(size)
        }
    }
}
