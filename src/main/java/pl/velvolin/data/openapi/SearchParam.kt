/*
 * Describes one search filter: a name, optional display labels and a map of values that can be
 * joined into one semicolon-separated string. The map is treated as a range when it holds the name
 * plus ":from" or ":to"; otherwise all its values are joined, and ArrayList values are expanded
 * item by item. Parceling writes label, name, the values as a HashMap and valueLabel, and CREATOR
 * reads them back in that order.
 */
package pl.velvolin.data.openapi

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.HashMap

class SearchParam<T>(val label: String?, val name: String, val value: Map<String, T>, val valueLabel: String?) : Parcelable where T : Any?, T : Serializable? {
    private val isFromToValue: Boolean
        /**
         * True when either range key exists, even if the other one is missing.
         */
        private get() = value.containsKey(name + SUFFIX_FROM) || value.containsKey(name + SUFFIX_TO)

    fun getStringValue(): String? {
        val joiner = StringBuilder()
        if (isFromToValue) {
            // The range output always contains the separator, so this branch never returns null.
            // For name "price", {"price:from"=10} gives "10;", and a lone "price:to" of 50 gives
            // ";50".
            joiner.append(if (value.containsKey(name + SUFFIX_FROM)) value[name + SUFFIX_FROM] else "")
            joiner.append(SEMICOLON)
            joiner.append(if (value.containsKey(name + SUFFIX_TO)) value[name + SUFFIX_TO] else "")
        } else {
            // Values are joined in the map's iteration order. A separator is added only once
            // something has been written, so {"a"="x","b"=[1,2]} gives "x;1;2".
            for (`object` in value.values) {
                if (`object` is ArrayList<*>) for (objectVal in `object`) { // in case this is a list
                    if (joiner.length > 0) joiner.append(SEMICOLON)
                    joiner.append(objectVal.toString())
                } else {
                    if (joiner.length > 0) joiner.append(SEMICOLON)
                    joiner.append(`object`.toString())
                }
            }
        }
        // Null results only from the non-range branch, for an empty map or one holding only empty
        // ArrayLists.
        return if (joiner.isNotEmpty()) joiner.toString() else null
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(name)
        // Copied into a HashMap so writeSerializable receives a Serializable map whatever Map
        // implementation was passed in.
        dest.writeSerializable(HashMap(value))
        dest.writeString(valueLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private const val SUFFIX_FROM = ":from"
        private const val SUFFIX_TO = ":to"
        private const val SEMICOLON = ";"
        @JvmField
        val CREATOR: Parcelable.Creator<SearchParam<*>> =
            object : Parcelable.Creator<SearchParam<*>> {
                // T is not stored in the parcel, so restored instances are typed as
                // SearchParam<Serializable>. A null name or value map makes requireNotNull throw
                // IllegalArgumentException.
                override fun createFromParcel(source: Parcel): SearchParam<Serializable> {
                    return SearchParam<Serializable>(
                        source.readString(),
                        requireNotNull(source.readString()),
                        requireNotNull(source.readSerializable()) as Map<String, Serializable>,
                        source.readString()
                    )
                }

                override fun newArray(size: Int): Array<SearchParam<*>?> {
                    return arrayOfNulls<SearchParam<*>?>(size)
                }
            } as Parcelable.Creator<SearchParam<*>>
    }
}
