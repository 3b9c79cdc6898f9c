/*
 * Holds a deep link type string with the logged-in user's id and email; kotlinx.serialization
 * reads the credentials from the keys logged_id and logged_email. The Parcel is written as type,
 * id, email, and the creator reads back in that order, so reordering either side would swap
 * fields.
 */
package pl.velvolin.data.deeplinking.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DeepLinkingTypeData(
    val type: String? = null,
    @SerialName("logged_id") override val loggedUserId: String? = null,
    @SerialName("logged_email") override var userEmail: String? = null,
) : DeepLinkCredentials, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(loggedUserId)
        parcel.writeString(userEmail)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeepLinkingTypeData> {
            override fun createFromParcel(parcel: Parcel): DeepLinkingTypeData {
                // Any of the three strings may come back null, which the nullable fields accept.
                return DeepLinkingTypeData(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<DeepLinkingTypeData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
