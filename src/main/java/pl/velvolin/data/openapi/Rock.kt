/*
 * Parcels an offer id, a nullable active flag and a delivery mode. The nullable Boolean is written
 * as a presence int, followed by its value only when it is present, and the mode is written by its
 * enum name.
 */
package pl.velvolin.data.openapi

import android.os.Parcel
import android.os.Parcelable

class Rock(
    val offerId: String? = null,
    val active: Boolean? = null,
    val mode: DeliveryMode = DeliveryMode.NOT_APPLICABLE_OR_UNDEFINED_VALUE
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(offerId)
        // presence marker followed by the value for the nullable flag
        if (active != null) {
            dest.writeInt(1)
            dest.writeInt(if (active) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        // This writes the enum constant name, not its mode string, because createFromParcel uses
        // valueOf.
        dest.writeString(mode.name)
    }

    class Creator : Parcelable.Creator<Rock> {
        override fun newArray(size: Int): Array<Rock?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): Rock {
            return Rock(
                offerId = parcel.readString(),
                active = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                mode = DeliveryMode.valueOf(parcel.readString()!!)
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rock> = Creator()
    }
}
