/*
 * Result of posting a delivery: a required id, an optional loading number and an optional map of
 * errors, carried between Android components as a Parcelable.
 */
package pl.velvolin.data.delivery.adding

import android.os.Parcel
import android.os.Parcelable

class DeliveryPostResult(

        val id: String,

        val loadingNum: String? = null,

        val errors: HashMap<String, String>? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(loadingNum)
        // A leading 0 or 1 marks whether the map exists, so a null map can be told apart from an
        // empty one.
        if (errors == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The entry count comes first, so the reader knows how many key and value strings
            // follow.
            dest.writeInt(errors.size)
            for ((key, value) in errors) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DeliveryPostResult?> {
        override fun createFromParcel(parcel: Parcel): DeliveryPostResult? {
            val id: String = parcel.readString()!!
            val loadingNum: String? = parcel.readString()
            var errors: HashMap<String, String>? = null
            if (parcel.readInt() != 0) {
                errors = HashMap()
                var mapElements = parcel.readInt()
                // Reads exactly the written number of pairs; with a count of 2, it reads two pairs
                // and stops at 0.
                while (mapElements != 0) {
                    errors[parcel.readString()!!] = parcel.readString()!!
                    mapElements--
                }
            }
            return DeliveryPostResult(
                    id = id,
                    loadingNum = loadingNum,
                    errors = errors
            )
        }

        override fun newArray(size: Int): Array<DeliveryPostResult?> {
            return arrayOfNulls(size)
        }
    }
}
