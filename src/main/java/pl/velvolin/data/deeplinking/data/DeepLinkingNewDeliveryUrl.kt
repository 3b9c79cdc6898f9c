/*
 * Holds a deep link's title with the logged-in user's id and email, decoded by
 * kotlinx.serialization from the JSON keys logged_id and logged_email and passed between Android
 * components as a Parcelable. The Parcel is written as title, id, email, and the creator rebuilds
 * the object positionally in that same order.
 */
package pl.velvolin.data.deeplinking.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DeepLinkingNewDeliveryUrl(
    val title: String? = null,
    @SerialName("logged_id") override var loggedUserId: String? = null,
    @SerialName("logged_email") override var userEmail: String? = null
) : DeepLinkCredentials, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(loggedUserId)
        dest.writeString(userEmail)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeepLinkingNewDeliveryUrl> {
            override fun createFromParcel(parcel: Parcel): DeepLinkingNewDeliveryUrl {
                return DeepLinkingNewDeliveryUrl(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<DeepLinkingNewDeliveryUrl?> {
                return arrayOfNulls(size)
            }
        }
    }
}
