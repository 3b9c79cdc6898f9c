/*
 * Wraps an integer distance and a default flag so it can travel in a Parcel or through Java
 * serialization, using two ints that writeToParcel and CREATOR handle in the same order.
 */
package pl.velvolin.data.openapi.parameters

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Distance(val value: Int, val isDefault: Boolean) : Parcelable, Serializable {
    override fun describeContents(): Int = 0
    /**
     * The value goes first, then the flag as 1 or 0. createFromParcel reads them in that order and
     * treats any nonzero flag as true.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(value)
        out.writeInt(if (isDefault) 1 else 0)
    }

    companion object {
        private const val serialVersionUID: Long = -1918296168965380262

        @JvmField
        val CREATOR = object : Parcelable.Creator<Distance> {
            override fun createFromParcel(parcel: Parcel): Distance = Distance(
                value = parcel.readInt(),
                isDefault = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<Distance?> = arrayOfNulls(size)
        }
    }
}
