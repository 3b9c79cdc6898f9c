/*
 * Holds the categories an option applies to, its order, optional ranges and optional constraints,
 * and moves them through a Parcel. Because the parcel carries no field names, writeToParcel and
 * CREATOR must write and read the fields in exactly the same sequence.
 */
package pl.velvolin.data.openapi.parameters

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Option(
    var categories: List<String> = arrayListOf(),
    var order: Int = 0,
    var ranges: List<String>? = null,
    var constraints: Constraints? = null
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(categories)
        dest.writeInt(order)
        // ranges may be null; writeStringList writes a null list as a marker that
        // createStringArrayList reads back as null.
        dest.writeStringList(ranges)

        // Presence flag followed by the optional constraints
        if (constraints != null) {
            dest.writeInt(1)
            constraints!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        private const val serialVersionUID = -8702036510281230822L

        @JvmField
        val CREATOR: Parcelable.Creator<Option> = object : Parcelable.Creator<Option> {
            override fun createFromParcel(parcel: Parcel): Option {
                val categories = parcel.createStringArrayList()
                val order = parcel.readInt()
                val ranges = parcel.createStringArrayList()
                val constraints =
                    if (parcel.readInt() != 0) Constraints.CREATOR.createFromParcel(parcel) else null

                return Option(categories, order, ranges, constraints)
            }

            override fun newArray(size: Int): Array<Option?> {
                return arrayOfNulls(size)
            }
        }
    }
}
