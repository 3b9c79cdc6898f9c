/*
 * Carries a URL deep link's target, ad id and logged-in credentials, with the same JSON and
 * Parcelable handling as the conversation variant. Here it is an immutable data class with four
 * fields, so equality and copy() are based on those values.
 */
package pl.velvolin.data.deeplinking.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeepLinkingDataUrl(
    @SerialName("url")
    val urlData: String? = null,
    @SerialName("ad_id")
    val adId: String? = null,
    @SerialName("logged_id")
    override val loggedUserId: String? = null,
    @SerialName("logged_email")
    override val userEmail: String? = null
) : DeepLinkCredentials, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written as url, ad id, user id, email, the same order createFromParcel reads them back.
        out.writeString(urlData)
        out.writeString(adId)
        out.writeString(loggedUserId)
        out.writeString(userEmail)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DeepLinkingDataUrl> =
            object : Parcelable.Creator<DeepLinkingDataUrl> {

                override fun createFromParcel(parcel: Parcel): DeepLinkingDataUrl {
                    return DeepLinkingDataUrl(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                // The returned array's slots all start as null.
                override fun newArray(size: Int): Array<DeepLinkingDataUrl?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
