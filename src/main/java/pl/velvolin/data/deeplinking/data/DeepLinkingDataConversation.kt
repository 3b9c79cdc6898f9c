/*
 * Carries the identifiers of a conversation deep link, decoded from JSON by kotlinx.serialization
 * under snake_case keys and passed between Android components as a Parcelable. writeToParcel
 * writes the five strings in a fixed order, and CREATOR reads them back by position into the
 * constructor, so the two sequences must stay aligned. The logged-in user's id and email are
 * mutable and are exposed through DeepLinkCredentials.
 */
package pl.velvolin.data.deeplinking.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DeepLinkingDataConversation(
    @SerialName("conversation_id")
    val conversationId: String? = null,
    @SerialName("ad_id")
    val adId: String? = null,
    @SerialName("seller_id")
    val sellerId: String? = null,
    @SerialName("logged_id")
    override var loggedUserId: String? = null,
    @SerialName("logged_email")
    override var userEmail: String? = null
) : DeepLinkCredentials, Parcelable {

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order must match the constructor's parameter order because reading is purely
        // positional. Null fields are written as null strings and come back as null.
        out.writeString(conversationId)
        out.writeString(adId)
        out.writeString(sellerId)
        out.writeString(loggedUserId)
        out.writeString(userEmail)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DeepLinkingDataConversation> =
            object : Parcelable.Creator<DeepLinkingDataConversation> {

                override fun createFromParcel(parcel: Parcel): DeepLinkingDataConversation {
                    return DeepLinkingDataConversation(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<DeepLinkingDataConversation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
