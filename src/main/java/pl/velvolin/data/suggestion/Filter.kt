/*
 * Holds a search filter (name, label, a string-to-string value map and a label for that value) and
 * flattens it into a Parcel field by field. createFromParcel must read in exactly the write order:
 * name, label, map size, key/value pairs, then valueLabel, because the Parcel stores no field
 * names.
 */
package pl.velvolin.data.suggestion

import android.os.Parcel
import android.os.Parcelable

class Filter(
    var name: String? = null,
    var label: String? = null,
    var value: HashMap<String, String> = HashMap(),
    var valueLabel: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(label)
        // The entry count goes first so the reader knows how many key/value string pairs follow;
        // an empty map writes 0 and no pairs.
        dest.writeInt(value.size)
        value.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
        dest.writeString(valueLabel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Filter> = object : Parcelable.Creator<Filter> {
            override fun createFromParcel(source: Parcel): Filter {
                val name = source.readString()
                val label = source.readString()
                val size = source.readInt()
                val value = HashMap<String, String>(size)
                var index = 0
                while (index < size) {
                    value[source.readString()] = source.readString()
                    index++
                }
                val valueLabel = source.readString()
                return Filter(name, label, value, valueLabel)
            }

            override fun newArray(size: Int): Array<Filter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
