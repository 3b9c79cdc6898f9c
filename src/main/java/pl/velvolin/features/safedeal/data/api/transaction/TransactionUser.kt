/*
 * Describes a transaction user by numeric id and an optional phone and email, built by Jackson
 * from the "id", "phone" and "email" keys and parcelled as one int and two strings.
 */
package pl.velvolin.features.safedeal.data.api.transaction

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class TransactionUser(@JsonProperty("id") private val userId: Int = 0,
                      @JsonProperty("phone") private val phone: String? = null,
                      @JsonProperty("email") private val email: String? = null) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        // writeString accepts null, so a missing phone or email comes back from the parcel as null
        // rather than an empty string.
        parcel.writeString(phone)
        parcel.writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionUser> = object : Parcelable.Creator<TransactionUser> {
            override fun createFromParcel(`in`: Parcel): TransactionUser {
                // The reads follow the write order: id, then phone, then email.
                return TransactionUser(`in`.readInt(), `in`.readString(), `in`.readString())
            }

            override fun newArray(size: Int): Array<TransactionUser?> {
                return arrayOfNulls(size)
            }
        }
    }
}
