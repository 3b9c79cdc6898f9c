/*
 * Wraps one nullable link string as a Parcelable by writing it and reading it back as a single
 * string.
 */
package pl.velvolin.data.openapi

import android.os.Parcel
import android.os.Parcelable

class Href(val href: String? = null) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(href)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Href> = object : Parcelable.Creator<Href> {
            override fun createFromParcel(source: Parcel): Href {
                return Href(source)
            }

            override fun newArray(size: Int): Array<Href?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads back the one string that writeToParcel wrote, so a null href comes back as null.
     */
    protected constructor(`in`: Parcel) : this(`in`.readString()) {}
}
