/*
 * Holds an ad id with an optional title and the logged-in user's id and email, and flattens them
 * into an Android Parcel and back. writeToParcel and createFromParcel must keep the same
 * four-string order: title, adId, loggedUserId, userEmail.
 */
package pl.velvolin.data.deeplinking.data

import android.os.Parcel
import android.os.Parcelable

class DeepLinkingAdIdTitle(
    val title: String? = null,
    val adId: String = "",
    override val loggedUserId: String? = null,
    override val userEmail: String? = null
) : DeepLinkCredentials, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeString(adId)
        writeString(loggedUserId)
        writeString(userEmail)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DeepLinkingAdIdTitle> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            DeepLinkingAdIdTitle(readString(), readString(), readString(), readString())
        }

        override fun newArray(size: Int) = arrayOfNulls<DeepLinkingAdIdTitle?>(size)
    }
}
