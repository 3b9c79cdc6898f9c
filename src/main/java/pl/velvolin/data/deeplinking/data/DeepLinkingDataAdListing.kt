/*
 * Carries a listing deep link (category, optional search parameters, location label and the
 * logged-in user's id and email) and parcels it for Android. The params may be null, so they are
 * written behind an int flag that tells the reader whether to rebuild them.
 */
package pl.velvolin.data.deeplinking.data

import android.os.Parcel
import android.os.Parcelable

import pl.velvolin.data.observed.DeepLinkingSearchParameters

data class DeepLinkingDataAdListing(
    val category: String? = null,
    val params: DeepLinkingSearchParameters? = null,
    val locationLabel: String? = null,
    override val loggedUserId: String? = null,
    override val userEmail: String? = null
) : DeepLinkCredentials, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(category)
        // 0 marks absent params and 1 means nested DeepLinkingSearchParameters data follows.
        // createFromParcel reads this flag right after category, so the two sides must stay in
        // step.
        if (params == null) {
            writeInt(0)
        } else {
            writeInt(1)
            params.writeToParcel(parcel, flags)
        }
        writeString(locationLabel)
        writeString(loggedUserId)
        writeString(userEmail)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DeepLinkingDataAdListing> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            DeepLinkingDataAdListing(
                readString(),
                if (readInt() == 0) null else DeepLinkingSearchParameters.CREATOR.createFromParcel(
                    parcel
                ),
                readString(),
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<DeepLinkingDataAdListing?> = arrayOfNulls(size)
    }
}
