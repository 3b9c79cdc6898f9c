/*
 * Holds an ad id and the logged-in user's id and email, and writes them to a Parcel and rebuilds
 * them from one. Both directions use the order adId, loggedUserId, userEmail, so changing one side
 * alone would shift every field.
 */
package pl.velvolin.data.deeplinking.data

import android.os.Parcel
import android.os.Parcelable

class DeepLinkingDataAdId(
    val adId: String = "",
    override var loggedUserId: String? = null,
    override var userEmail: String? = null
) : DeepLinkCredentials, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(adId)
        writeString(loggedUserId)
        writeString(userEmail)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DeepLinkingDataAdId> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            DeepLinkingDataAdId(readString(), readString(), readString())
        }

        override fun newArray(size: Int) = arrayOfNulls<DeepLinkingDataAdId?>(size)
    }
}
