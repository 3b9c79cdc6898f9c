/*
 * Holds a plain key/label pair for an ad parameter, built directly, from a map with "key" and
 * "label" entries, or from a Parcel. Both label methods return the label, falling back to the key
 * and then to an empty string.
 */
package com.syletia.chat.network.models.ad

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

class SimpleValueParam constructor(private var value: String? = null, private var label: String? = null) :
    ValueParam {

    /**
     * Entries that are missing or not Strings become null rather than throwing, so a number stored
     * under "label" leaves the label null.
     */
    constructor(values: Map<String, Any>) : this() {
        this.label = String.castToString(values["label"])
        this.value = String.castToString(values["key"])
    }

    private fun String.Companion.castToString(value: Any?, default: String? = null): String? = try {
        value as String?
    } catch (classCastException: ClassCastException) {
        default
    }

    override fun getLabel(): String = label ?: value ?: ""

    override fun getFormattedLabel(context: Context): String = label ?: value ?: ""

    override fun describeContents(): Int = 0

    /**
     * Writes value before label, the order in which Creator reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(label)
    }

    class Creator : Parcelable.Creator<SimpleValueParam> {
        /**
         * The first readString fills value and the second fills label, matching the primary
         * constructor's parameter order.
         */
        override fun createFromParcel(input: Parcel): SimpleValueParam =
            SimpleValueParam(input.readString(), input.readString())

        override fun newArray(size: Int): Array<SimpleValueParam?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleValueParam> = Creator()
    }
}
