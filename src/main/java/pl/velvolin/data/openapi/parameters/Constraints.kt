/*
 * Wraps a single ConstraintsType so it can pass through a Parcel or Java serialization. The parcel
 * form is only the enum constant's name, which writeToParcel writes and CREATOR turns back into
 * the constant.
 */
package pl.velvolin.data.openapi.parameters

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import pl.velvolin.data.openapi.parameters.enums.ConstraintsType

data class Constraints(val type: ConstraintsType) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
    }

    companion object {
        private const val serialVersionUID = -5394765535567629848L

        @JvmField
        val CREATOR: Parcelable.Creator<Constraints> = object : Parcelable.Creator<Constraints> {
            override fun createFromParcel(parcel: Parcel): Constraints {
                // valueOf throws if the name read back matches no constant, and the !! throws if
                // the string is null, so both sides must share the same enum.
                return Constraints(ConstraintsType.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<Constraints?> {
                return arrayOfNulls(size)
            }

        }
    }
}
