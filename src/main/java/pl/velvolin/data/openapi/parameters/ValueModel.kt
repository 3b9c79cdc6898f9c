/*
 * Pairs a display label with an optional raw value. Both strings are written into a Parcel in
 * label-then-value order, and CREATOR reads them back the same way.
 */
package pl.velvolin.data.openapi.parameters

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ValueModel(
    var label: String = "",
    var value: String? = null
) : Parcelable, Serializable {

    /**
     * Falls back to the value when the label is empty, and to an empty string when the value is
     * also null; for example, ("", "5") shows "5" and ("kg", "5") shows "kg".
     */
    override fun toString(): String {
        return if (label.isEmpty()) value.orEmpty() else label
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(value)
    }

    companion object {
        private const val serialVersionUID = -1302499792520525006L

        @JvmField
        val CREATOR: Parcelable.Creator<ValueModel> = object : Parcelable.Creator<ValueModel> {
            override fun createFromParcel(parcel: Parcel): ValueModel {
                return ValueModel(parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<ValueModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
