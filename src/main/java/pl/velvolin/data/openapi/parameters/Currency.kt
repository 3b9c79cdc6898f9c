/*
 * Carries a currency's symbol, code and default flag through Android Parcels and Java
 * serialization; CREATOR reads the Parcel fields back in the same order writeToParcel writes them.
 */
package pl.velvolin.data.openapi.parameters

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Currency(
    val symbol: String? = null,
    val code: String? = null,
    val isDefault: Boolean = false
) : Parcelable, Serializable {
    override fun describeContents(): Int = 0
    /**
     * The field order here must match createFromParcel. The boolean goes out as an int, 1 or 0,
     * and on reading any nonzero value counts as true.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(symbol)
        out.writeString(code)
        out.writeInt(if (isDefault) 1 else 0)
    }

    companion object {
        private const val serialVersionUID: Long = -7281779382328833658

        @JvmField
        val CREATOR = object : Parcelable.Creator<Currency> {
            override fun createFromParcel(parcel: Parcel): Currency = Currency(
                symbol = parcel.readString(),
                code = parcel.readString(),
                isDefault = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<Currency?> = arrayOfNulls(size)
        }
    }
}
