/*
 * Holds an optional price range with a result count and writes it to a Parcel as plain ints, which
 * the CREATOR reads back in the same order.
 */
package pl.velvolin.fragments.dialogs.params

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class SearchPriceRange(
        val from: Int? = null,
        val to: Int? = null,
        val count: Int = 0
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Each nullable bound is written as a presence flag followed by its value only when set,
        // so from=null, to=500 writes 0, 1, 500.
        if (from != null) {
            writeInt(1)
            writeInt(from)
        } else {
            writeInt(0)
        }
        if (to != null) {
            writeInt(1)
            writeInt(to)
        } else {
            writeInt(0)
        }
        writeInt(count)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SearchPriceRange> = object : Parcelable.Creator<SearchPriceRange> {

            // Each flag read decides whether a second readInt happens, so these reads must mirror
            // writeToParcel's order or every later field shifts.
            override fun createFromParcel(source: Parcel): SearchPriceRange = with(source) {
                SearchPriceRange(
                        from = if (readInt() != 0) readInt() else null,
                        to = if (readInt() != 0) readInt() else null,
                        count = readInt()
                )
            }

            override fun newArray(size: Int): Array<SearchPriceRange?> = arrayOfNulls(size)
        }
    }

}
