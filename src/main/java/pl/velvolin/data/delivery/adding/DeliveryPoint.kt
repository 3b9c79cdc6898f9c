/*
 * Domain delivery point that can be passed between Android components as a Parcelable or through
 * Java serialization; machine is an integer flag that isMachine reads as a boolean.
 */
package pl.velvolin.data.delivery.adding

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class DeliveryPoint(
        val name: String? = null,
        val officeCode: String? = null,
        val machine: Int = 0,
) : Parcelable, Serializable {

    /**
     * True only when machine is 1; 0 or any other value counts as not a machine.
     */
    val isMachine: Boolean
        get() = machine == 1

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(officeCode)
        dest.writeInt(machine)
    }

    companion object CREATOR : Parcelable.Creator<DeliveryPoint?> {
        override fun createFromParcel(parcel: Parcel): DeliveryPoint {
            return DeliveryPoint(
                    name = parcel.readString(),
                    officeCode = parcel.readString(),
                    machine = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DeliveryPoint?> {
            return arrayOfNulls(size)
        }
    }
}
