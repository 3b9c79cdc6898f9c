/*
 * Carries a transaction id, ad id and the logged user's id and email, decoded from snake_case JSON
 * keys and passed between Android components as a Parcelable. writeToParcel and CREATOR must keep
 * the same field order, because parcel values are read back by position.
 */
package pl.velvolin.data.deeplinking.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DeeplinkingSafedealTransaction(
    @SerialName("transaction_id")
    val transactionId: String? = null,
    @SerialName("ad_id")
    val adId: String? = null,
    @SerialName("logged_id")
    override var loggedUserId: String? = null,
    @SerialName("logged_email")
    override var userEmail: String? = null,
) : DeepLinkCredentials, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written in constructor order; swapping any two writes would silently swap those fields
        // on the receiving side.
        dest.writeString(transactionId)
        dest.writeString(adId)
        dest.writeString(loggedUserId)
        dest.writeString(userEmail)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeeplinkingSafedealTransaction> {
            override fun createFromParcel(source: Parcel): DeeplinkingSafedealTransaction {
                // Arguments are positional, so the four reads fill transactionId, adId,
                // loggedUserId and userEmail in write order.
                return DeeplinkingSafedealTransaction(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<DeeplinkingSafedealTransaction?> {
                // Returns an array of the requested size filled with nulls.
                return arrayOfNulls(size)
            }
        }
    }
}
