/*
 * Moves an id, an optional loading number and an optional string map through an Android Parcel.
 * writeToParcel and PostResultCreator must agree on one layout: id, then loadingNum, then a
 * presence flag, then the map's size and its key/value pairs.
 */
package com.norravia.delivery.bg.data.adding

import android.os.Parcel
import android.os.Parcelable

class DeliveryPostResult(
    val id: String,
    val loadingNum: String?,
    val errors: HashMap<String, String>?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(loadingNum)
        // The 0/1 flag keeps a null map distinct from an empty one: null writes only 0, while an
        // empty map writes 1 and then size 0.
        if (errors == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(errors.size)
            for ((key, value) in errors) {
                out.writeString(key)
                out.writeString(value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryPostResult> = PostResultCreator()
    }

    private class PostResultCreator : Parcelable.Creator<DeliveryPostResult> {
        override fun createFromParcel(parcel: Parcel): DeliveryPostResult {
            val id = parcel.readString()
            val loadingNum = parcel.readString()
            var errors: HashMap<String, String>? = null
            // Any non-zero flag means a size and that many pairs follow; for example, flag 1 and
            // size 2 read four more strings.
            val hasErrors = parcel.readInt() != 0
            if (hasErrors) {
                val size = parcel.readInt()
                // Parcel strings may be null; entries are stored as read
                val map = HashMap<String?, String?>(size)
                for (i in 0 until size) {
                    map[parcel.readString()] = parcel.readString()
                }
                @Suppress("UNCHECKED_CAST")
                errors = map as HashMap<String, String>
            }
            // id!! throws NullPointerException if the parcel held a null id, while loadingNum and
            // errors are passed on as nullable values.
            return DeliveryPostResult(id!!, loadingNum, errors)
        }

        override fun newArray(size: Int): Array<DeliveryPostResult?> {
            return arrayOfNulls(size)
        }
    }
}
