/*
 * Wraps an optional list of price ranges that kotlinx can serialize and that can be passed as a
 * Parcelable. The parcel holds a presence flag, then the count and each range as written by the
 * range itself, and the Creator reads the same sequence back.
 */
package pl.velvolin.data.net.responses.openapi

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import pl.velvolin.fragments.dialogs.params.SearchPriceRange

@Serializable
class SearchPriceRanges(val data: List<SearchPriceRange>? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Leading flag marks whether the list is present
        if (data != null) {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            data.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<SearchPriceRanges> {
        override fun createFromParcel(parcel: Parcel): SearchPriceRanges {
            val content: MutableList<SearchPriceRange>?
            content = if (parcel.readInt() != 0) {
                // The stored count drives the loop, so reading consumes exactly as many ranges as
                // were written; for example, flag 1 and size 2 read two ranges.
                var size = parcel.readInt()
                val list = ArrayList<SearchPriceRange>(size)
                while (size != 0) {
                    list.add(SearchPriceRange.CREATOR.createFromParcel(parcel) as SearchPriceRange)
                    size--
                }
                list
            } else {
                // A zero flag restores a null list rather than an empty one.
                null
            }

            return SearchPriceRanges(content)
        }

        override fun newArray(size: Int): Array<SearchPriceRanges?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<SearchPriceRanges> = Creator()
    }
}
