package com.norravia.listing

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.util.HashMap

/**
 * Search params for url
 */
class SearchParam<T : Serializable> : Parcelable {
    /**
     * get label for url data
     *
     * @return label
     */
    val label: String?

    /**
     * get name of param
     *
     * @return name
     */
    val name: String

    /**
     * get value of param
     *
     * @return map name : value or name:from/name:to: value
     */
    val value: Map<String, T>

    /**
     * get label for value (if is)
     *
     * @return value label
     */
    val valueLabel: String?

    /**
     * Basic url parameter
     *
     * @param label      for url data
     * @param name       of param
     * @param value      map name : value or name:from/name:to: value
     * @param valueLabel if is
     */
    constructor(label: String?, name: String, value: Map<String, T>, valueLabel: String?) {
        this.label = label
        this.name = name
        this.value = value
        this.valueLabel = valueLabel
    }

    /**
     * A range param stores its bounds under name + ":from" and name + ":to"; either key alone is
     * enough to treat it as a range.
     */
    private val isFromToValue: Boolean
        /**
         * check if value is associated with name:from and name:to
         *
         * @return true when it is
         */
        private get() = value.containsKey(name + SUFFIX_FROM) || value.containsKey(name + SUFFIX_TO)

    /**
     * get the value of param as one string
     *
     * @return value
     */
    val stringValue: String?
        get() {
            // Example for a range with only the lower bound: name "price", {"price:from": 100}
            // gives "100;", and with only the upper bound, ";500".
            val out = StringBuilder()
            if (isFromToValue) {
                out.append(
                    if (value.containsKey(name + SUFFIX_FROM)) value[name + SUFFIX_FROM] else ""
                )
                out.append(SEMICOLON)
                out.append(if (value.containsKey(name + SUFFIX_TO)) value[name + SUFFIX_TO] else "")
            } else {
                // Plain values and the items of any ArrayList value are flattened into one
                // semicolon-separated string, e.g. {"a": [1, 2], "b": 3} gives "1;2;3" if the map
                // keeps that order.
                for (o in value.values) {
                    if (o is java.util.ArrayList<*>) {
                        for (sub in o) {
                            if (out.length > 0) out.append(SEMICOLON)
                            // A null element inside the list throws here.
                            out.append(sub!!.toString())
                        }
                    } else {
                        if (out.length > 0) out.append(SEMICOLON)
                        out.append(o.toString())
                    }
                }
            }
            // Null, not an empty string, when nothing was written, e.g. for an empty map or empty
            // lists.
            return if (out.length > 0) out.toString() else null
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(name)
        // Copied into a HashMap so the map written is Serializable whatever Map type was passed
        // in.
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
        val CREATOR: Parcelable.Creator<SearchParam<*>> = object : Parcelable.Creator<SearchParam<*>> {
            // Fields must be read in the same order writeToParcel writes them: label, name, value
            // map, valueLabel.
            public override fun createFromParcel(source: Parcel): SearchParam<Serializable> {
                val label = source.readString()
                // A missing name or value map fails fast with IllegalArgumentException.
                val name = requireNotNull(source.readString())
                val value = requireNotNull(source.readSerializable()) as Map<String, Serializable>
                val valueLabel = source.readString()
                return SearchParam(label, name, value, valueLabel)
            }

            public override fun newArray(size: Int): Array<SearchParam<*>?> {
                return arrayOfNulls(size)
            }
        }
    }
}
