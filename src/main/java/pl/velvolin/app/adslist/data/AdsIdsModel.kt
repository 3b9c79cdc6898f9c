/*
 * Wraps a nullable list of ad ids and parcels it as a presence flag, a count and the ids, then
 * reads them back in the same order.
 */
package pl.velvolin.app.adslist.data

import android.os.Parcel
import android.os.Parcelable

class AdsIdsModel(val data: List<Int>?) : Parcelable {
    /**
     * True for any non-null list, including an empty one; null input gives false.
     */
    val hasIds: Boolean = data != null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: [12, 40] writes 1, 2, 12, 40, and null writes only 0, which createFromParcel turns
     * back into null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(data.size)
            for (adId in data) {
                out.writeInt(adId)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdsIdsModel> = object : Parcelable.Creator<AdsIdsModel> {
            override fun createFromParcel(parcel: Parcel): AdsIdsModel {
                var adIds: MutableList<Int>? = null
                if (parcel.readInt() != 0) {
                    adIds = mutableListOf()
                    for (i in 0 until parcel.readInt()) {
                        adIds.add(parcel.readInt())
                    }
                }

                return AdsIdsModel(adIds)
            }

            override fun newArray(size: Int): Array<AdsIdsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
