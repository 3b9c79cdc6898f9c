/*
 * Pairs an optional Filter with an optional list of RefinerType values and parcels both. An int
 * flag of 0 for null or 1 for present comes before each part, so the reader can restore nulls. The
 * filter is embedded by calling its own writeToParcel and CREATOR directly rather than as a nested
 * Parcelable, so no class name is written for it.
 */
package pl.velvolin.data.suggestion

import android.os.Parcel
import android.os.Parcelable

class FilterRefinement(var filter: Filter? = null, var refiners: List<RefinerType>? = null) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val realFilter = filter
        if (realFilter == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            realFilter.writeToParcel(dest, flags)
        }
        val realRefiners = refiners
        if (realRefiners == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Refiners are stored by enum constant name, not by their value string, and read back
            // with valueOf, so renaming a constant makes older parcels throw on read.
            dest.writeInt(realRefiners.size)
            realRefiners.forEach {
                dest.writeString(it.name)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterRefinement> = object : Parcelable.Creator<FilterRefinement> {
            override fun createFromParcel(source: Parcel): FilterRefinement {
                val filterNull = source.readInt()
                val filter: Filter? = if (filterNull == 0) null else Filter.CREATOR.createFromParcel(source)

                val refinersNull = source.readInt()
                val refiners: MutableList<RefinerType>?
                if (refinersNull == 0) {
                    refiners = null
                } else {
                    val size = source.readInt()
                    refiners = ArrayList(size)
                    var index = 0
                    while (index < size) {
                        refiners.add(RefinerType.valueOf(source.readString()))
                        index++
                    }
                }
                return FilterRefinement(filter, refiners)
            }

            override fun newArray(size: Int): Array<FilterRefinement?> {
                return arrayOfNulls(size)
            }
        }
    }
}
