/*
 * Holds the self, first, next and last links of a paged result and flattens them into a Parcel.
 * Each link is written as an int presence flag, 0 for null and 1 otherwise, followed by the Href's
 * string when the link is present. The Parcel constructor reads the same four flag-and-value pairs
 * in the same order, so the write and read sequences must change together.
 */
package pl.velvolin.data.openapi

import android.os.Parcel
import android.os.Parcelable

class Pagination(
    val self: Href? = null,
    val first: Href? = null,
    val next: Href? = null,
    val last: Href? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (self == null) 0 else 1)
        if (self != null) self!!.writeToParcel(dest, flags)
        dest.writeInt(if (first == null) 0 else 1)
        if (first != null) first!!.writeToParcel(dest, flags)
        dest.writeInt(if (next == null) 0 else 1)
        if (next != null) next!!.writeToParcel(dest, flags)
        dest.writeInt(if (last == null) 0 else 1)
        if (last != null) last!!.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Pagination> = object : Parcelable.Creator<Pagination> {
            override fun createFromParcel(source: Parcel): Pagination {
                return Pagination(source)
            }

            override fun newArray(size: Int): Array<Pagination?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Arguments are evaluated left to right, so the four reads fill self, first, next and last in
     * turn. For example, flags 1,0,0,1 give self and last set, with first and next null.
     */
    protected constructor(`in`: Parcel) : this(
        (if (`in`.readInt() == 0) null else Href.CREATOR.createFromParcel(`in`)) as Href?,
        (if (`in`.readInt() == 0) null else Href.CREATOR.createFromParcel(`in`)) as Href?,
        (if (`in`.readInt() == 0) null else Href.CREATOR.createFromParcel(`in`)) as Href?,
        (if (`in`.readInt() == 0) null else Href.CREATOR.createFromParcel(`in`)) as Href?
    ) {
    }
}
