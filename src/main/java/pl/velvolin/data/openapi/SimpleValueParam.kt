/*
 * Holds a single string value and an optional label, built from a map keyed by "key" and "label",
 * from the primary constructor or from a Parcel. A missing label falls back to the value, and a
 * missing value reads as an empty string, so neither getter returns null. The formatted labels
 * ignore the context and return the plain label.
 */
package pl.velvolin.data.openapi

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import pl.velvolin.extensions.fromAny

class SimpleValueParam(private var _value: String? = null, private var _label: String? = null) : ValueParam {

    constructor(values: Map<String, Any?>) : this() {
        _label = String.fromAny(values[VALUE_LABEL])
        _value = String.fromAny(values[VALUE_KEY])
    }

    override fun getValue(): String {
        return _value.orEmpty()
    }

    override fun getLabel(): String {
        // Only a null label falls back, so a label of "" stays "" even when a value exists.
        return _label ?: _value.orEmpty()
    }

    override fun getFormattedLabel(context: Context): String {
        return label
    }

    override fun getShortFormattedLabel(context: Context): String {
        return getFormattedLabel(context)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getLabelSuffix(context: Context): String? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The value is written before the label, the same order createFromParcel reads them into
        // its named arguments.
        dest.writeString(_value)
        dest.writeString(_label)
    }

    class Creator : Parcelable.Creator<SimpleValueParam> {
        override fun newArray(size: Int): Array<SimpleValueParam?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): SimpleValueParam {
            return SimpleValueParam(_value = parcel.readString(), _label = parcel.readString())
        }
    }

    companion object {

        private const val VALUE_KEY = "key"
        private const val VALUE_LABEL = "label"

        @JvmField
        val CREATOR: Parcelable.Creator<SimpleValueParam> = Creator()
    }
}
