/*
 * Address record that can be passed between Android components as a Parcelable and also implements
 * java.io.Serializable. writeToParcel writes the seventeen strings first, then the office points
 * list behind a presence flag and a size, then the two booleans as ints. Creator.createFromParcel
 * reads the values back in exactly that order by position. Adding, removing or reordering a field
 * therefore means changing both methods together.
 */
package pl.velvolin.data.delivery.adding

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class DeliveryUserAddress(
    var id: String? = null,
    var title: String? = null,
    var value: String? = null,
    var cityId: String? = null,
    var cityName: String? = null,
    var streetName: String? = null,
    var streetId: String? = null,
    var quarterId: String? = null,
    var quarterName: String? = null,
    var officeCode: String? = null,
    var phoneNum: String? = null,
    var streetNum: String? = null,
    var streetBl: String? = null,
    var streetEt: String? = null,
    var streetVh: String? = null,
    var streetAp: String? = null,
    var streetOther: String? = null,
    var officePoints: List<DeliveryPoint>? = null,
    var doorToDoor: Boolean = false,
    var courier: Boolean = false
) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied into a local because a var property cannot be smart cast, so the null check, size
        // and iteration all see the same list.
        val points = officePoints
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(value)
        parcel.writeString(cityId)
        parcel.writeString(cityName)
        parcel.writeString(streetName)
        parcel.writeString(streetId)
        parcel.writeString(quarterId)
        parcel.writeString(quarterName)
        parcel.writeString(officeCode)
        parcel.writeString(phoneNum)
        parcel.writeString(streetNum)
        parcel.writeString(streetBl)
        parcel.writeString(streetEt)
        parcel.writeString(streetVh)
        parcel.writeString(streetAp)
        parcel.writeString(streetOther)
        // A leading flag tells whether the list is present
        if (points != null) {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many points to consume. An
            // empty list writes flag 1 and size 0 and reads back as an empty list, not null.
            parcel.writeInt(points.size)
            points.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        // Booleans are stored as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (doorToDoor) 1 else 0)
        parcel.writeInt(if (courier) 1 else 0)
    }

    class Creator : Parcelable.Creator<DeliveryUserAddress> {
        override fun createFromParcel(source: Parcel): DeliveryUserAddress =
            DeliveryUserAddress(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) {
                    // Reads the count, then that many points in order through DeliveryPoint's
                    // creator, which must consume exactly what its writeToParcel wrote.
                    List(source.readInt()) { DeliveryPoint.CREATOR.createFromParcel(source) }
                } else null,
                source.readInt() != 0,
                source.readInt() != 0
            )

        override fun newArray(size: Int): Array<DeliveryUserAddress?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Fixed version for java.io.Serializable. Changing it makes previously serialized
         * instances unreadable.
         */
        private const val serialVersionUID: Long = -1580112325389623821

        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryUserAddress> = Creator()
    }
}
