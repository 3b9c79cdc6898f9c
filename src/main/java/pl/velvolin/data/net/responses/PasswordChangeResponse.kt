/*
 * Holds the status and message of a password change reply. It is decoded with
 * kotlinx.serialization and passed between Android components as a Parcelable. Success is read
 * from the status string through the imported ResponseStatus.
 */
package pl.velvolin.data.net.responses

import android.os.Parcel
import android.os.Parcelable
import com.norravia.common.legacy.i2Api.responses.ResponseStatus
import kotlinx.serialization.Serializable

@Serializable
class PasswordChangeResponse(
    val status: String? = null,
    val message: String? = null
) : Parcelable {

    val statusType by lazy { ResponseStatus.fromName(status) }

    val isSucceeded get() = statusType == ResponseStatus.Success

    /**
     * Writes status and then message; createFromParcel must read them back in this same order, or
     * the two fields swap.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(message)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PasswordChangeResponse> {
            override fun createFromParcel(parcel: Parcel) =
                PasswordChangeResponse(
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<PasswordChangeResponse?> = arrayOfNulls(size)
        }
    }
}
