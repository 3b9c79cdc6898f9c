/*
 * Carries an optional logged user id and email, read from JSON with unknown keys skipped and
 * passed between Android components as a Parcelable.
 */
package pl.velvolin.data.deeplinking.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class DeepLinkingData(
        @field:JsonProperty("logged_id") val loggedUserId : String? = null,
        @field:JsonProperty("logged_email") val userEmail : String? = null
) : Parcelable {

    /**
     * Reads the two strings in the same order writeToParcel writes them; swapping either side
     * would put the email into the id and the id into the email.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(loggedUserId)
            writeString(userEmail)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeepLinkingData> = object : Parcelable.Creator<DeepLinkingData> {
            override fun createFromParcel(source: Parcel): DeepLinkingData = DeepLinkingData(source)
            override fun newArray(size: Int): Array<DeepLinkingData?> = arrayOfNulls(size)
        }
    }
}
