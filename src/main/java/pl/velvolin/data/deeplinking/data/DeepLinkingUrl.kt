/*
 * Domain form of a deep link URL with the user's credentials, moved through Parcels in the order
 * url, id, email.
 */
package pl.velvolin.data.deeplinking.data

import android.os.Parcel
import android.os.Parcelable

class DeepLinkingUrl(
    val url: String = "",
    override val loggedUserId: String? = null,
    override val userEmail: String? = null
) : DeepLinkCredentials, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(loggedUserId)
        dest.writeString(userEmail)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeepLinkingUrl> {
        override fun createFromParcel(parcel: Parcel): DeepLinkingUrl {
            // The !! fails only if a null url is read; writeToParcel always writes the non-null
            // url, so a round trip succeeds.
            return DeepLinkingUrl(parcel.readString()!!, parcel.readString(), parcel.readString())
        }
        override fun newArray(size: Int): Array<DeepLinkingUrl?> = arrayOfNulls(size)
    }
}
