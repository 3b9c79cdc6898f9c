/*
 * Holds a parameter whose value is a list of strings plus an optional label, built either from a
 * map keyed by "key" and "label" or from a Parcel. The list is exposed as one comma-joined string,
 * and that string stands in for the label when none is set. writeToParcel writes the label and
 * then the list, the same order the Parcel constructor reads them back.
 */
package pl.velvolin.data.openapi

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

class ListValueParam : ValueParam {
    private var _label: String? = null
        get() = field
        set(value) {
            field = value
        }

    private var _value: List<String>? = null
        get() = field
        set(value) {
            field = value
        }

    constructor(values: Map<String, Any?>) {
        // The casts throw if the entries are not a String or a List, but list elements are not
        // checked one by one.
        _label = values[VALUE_LABEL] as String?
        @Suppress("UNCHECKED_CAST")
        _value = values[VALUE_KEY] as List<String>?
    }

    override fun getValue(): String {
        val values = _value
        // A null or empty list gives "", so ["a","b"] yields "a,b" and [] yields "".
        return if (values.isNullOrEmpty()) {
            ""
        } else {
            values.joinToString(",")
        }
    }

    override fun getLabel(): String {
        // Only a null label falls back to the joined value; an empty label stays "".
        return _label ?: value
    }

    override fun getFormattedLabel(context: Context): String {
        return label
    }

    override fun getShortFormattedLabel(context: Context): String {
        return getFormattedLabel(context)
    }

    constructor(source: Parcel) {
        _label = source.readString()
        _value = source.createStringArrayList()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this._label)
        dest.writeStringList(this._value)
    }

    override fun getLabelSuffix(context: Context): String? = null

    companion object {

        private const val VALUE_KEY = "key"
        private const val VALUE_LABEL = "label"

        @JvmField
        val CREATOR: Parcelable.Creator<ListValueParam> = object : Parcelable.Creator<ListValueParam> {
            override fun createFromParcel(source: Parcel): ListValueParam = ListValueParam(source)
            override fun newArray(size: Int): Array<ListValueParam?> = arrayOfNulls(size)
        }
    }
}
