/*
 * Holds a list-valued ad parameter made of an optional label and a list of keys, built from a map
 * or restored from a Parcel. When no label is set, the keys joined by commas stand in as the
 * label, and the formatted label is that text or an empty string.
 */
package com.syletia.chat.network.models.ad

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

class ListValueParam : ValueParam {
    private var label: String?
    private var keys: List<String>?

    override fun getLabel(): String? = label ?: value

    override fun getFormattedLabel(context: Context): String = getLabel() ?: ""

    /**
     * Joins the keys with commas, so ["a", "b"] gives "a,b"; null keys give null.
     */
    val value: String?
        get() = keys?.joinToString(",")

    override fun describeContents(): Int = 0

    /**
     * The Parcel constructor reads label first and then keys, so this write order must match it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeStringList(keys)
    }

    protected constructor(input: Parcel) {
        label = input.readString()
        keys = input.createStringArrayList()
    }

    /**
     * The as? casts turn a missing or wrongly typed entry into null instead of throwing.
     */
    constructor(values: Map<String, Any>) {
        label = values["label"] as? String?
        keys = values["key"] as? List<String>?
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListValueParam?> = object : Parcelable.Creator<ListValueParam?> {
            override fun createFromParcel(source: Parcel): ListValueParam? {
                return ListValueParam(source)
            }

            override fun newArray(size: Int): Array<ListValueParam?> {
                return arrayOfNulls(size)
            }
        }
    }
}
