/*
 * Carries a delivery address (city, street, quarter and office fields, a phone number, optional
 * office points and two delivery-mode flags) between Android components as a Parcelable, and also
 * declares Java Serializable. writeToParcel writes every field in one fixed order and CREATOR
 * reads them back in that same order, so the two must always change together. Office points are
 * nested through DeliveryPoint's own writeToParcel and CREATOR. The id stays private, so it is
 * only reachable through parceling and serialization.
 */
package com.norravia.delivery.bg.data.adding

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class DeliveryUserAddress(
    private val id: String? = null,
    val title: String? = null,
    val value: String? = null,
    val cityId: String? = null,
    val cityName: String? = null,
    var streetName: String? = null,
    var streetId: String? = null,
    var quarterId: String? = null,
    var quarterName: String? = null,
    var officeCode: String? = null,
    val phoneNum: String? = null,
    var streetNum: String? = null,
    var streetBl: String? = null,
    var streetEt: String? = null,
    var streetVh: String? = null,
    var streetAp: String? = null,
    var streetOther: String? = null,
    val officePoints: List<DeliveryPoint>? = null,
    val doorToDoor: Boolean = false,
    val courier: Boolean = false
) : Parcelable, Serializable {


    /**
     * Returns 0, flagging no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Strings go out in constructor order; writeString accepts null, so an absent field comes
        // back as null.
        out.writeString(id)
        out.writeString(title)
        out.writeString(value)
        out.writeString(cityId)
        out.writeString(cityName)
        out.writeString(streetName)
        out.writeString(streetId)
        out.writeString(quarterId)
        out.writeString(quarterName)
        out.writeString(officeCode)
        out.writeString(phoneNum)
        out.writeString(streetNum)
        out.writeString(streetBl)
        out.writeString(streetEt)
        out.writeString(streetVh)
        out.writeString(streetAp)
        out.writeString(streetOther)
        // A presence flag precedes the list, then its size and items
        if (officePoints == null) {
            // Flag 0 means null, while an empty list writes 1 and then size 0, so null and empty
            // stay distinct after reading.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(officePoints.size)
            // Each point is written inline with the same flags; if DeliveryPoint's read and write
            // disagree, doorToDoor, courier and any later points are read from the wrong place.
            officePoints.forEach { it.writeToParcel(out, flags) }
        }

        // Booleans are stored as ints, 1 for true and 0 for false.
        out.writeInt(if (doorToDoor) 1 else 0)
        out.writeInt(if (courier) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryUserAddress> = object : Parcelable.Creator<DeliveryUserAddress> {
            override fun createFromParcel(source: Parcel): DeliveryUserAddress {
                // Reads must follow writeToParcel's order exactly; swapping two reads would, for
                // example, put the title into id.
                return DeliveryUserAddress(
                    id = source.readString(),
                    title = source.readString(),
                    value = source.readString(),
                    cityId = source.readString(),
                    cityName = source.readString(),
                    streetName = source.readString(),
                    streetId = source.readString(),
                    quarterId = source.readString(),
                    quarterName = source.readString(),
                    officeCode = source.readString(),
                    phoneNum = source.readString(),
                    streetNum = source.readString(),
                    streetBl = source.readString(),
                    streetEt = source.readString(),
                    streetVh = source.readString(),
                    streetAp = source.readString(),
                    streetOther = source.readString(),
                    officePoints = (if (source.readInt() == 0) null else {
                        // Read only when the flag is non-zero; the size sets both capacity and
                        // loop count, so a size of 2 reads two points.
                        val size = source.readInt()
                        ArrayList<DeliveryPoint>(size).apply {
                            for (i in 0 until size) {
                                add(DeliveryPoint.CREATOR.createFromParcel(source))
                            }
                        }
                    }),
                    doorToDoor = source.readInt() != 0,
                    courier = source.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<DeliveryUserAddress?> {
                // Returns an all-null array for the framework to fill.
                return arrayOfNulls(size)
            }
        }

        /**
         * A fixed ID keeps Java deserialization independent of a computed class hash; changing it
         * makes previously serialized instances fail to load.
         */
        private const val serialVersionUID = -1580112325389623821L
    }
}
