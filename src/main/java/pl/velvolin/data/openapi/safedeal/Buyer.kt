/*
 * Buyer id, names and phone, read from JSON by Jackson with unknown keys ignored, and carried
 * through an Android Parcel. The constructor defaults every field to an empty string. Parceling
 * uses the fixed order user id, first name, last name, phone on both the write and the read side.
 */
package pl.velvolin.data.openapi.safedeal

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class Buyer(@JsonProperty("user_id")    val userId: String?    = "",
            @JsonProperty("firstname")  val firstName: String? = "",
            @JsonProperty("lastname")   val lastName: String?  = "",
            @JsonProperty("phone")      val phone: String?     = "") : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Buyer> = object : Parcelable.Creator<Buyer> {
            override fun createFromParcel(source: Parcel): Buyer {
                return Buyer(userId = source.readString(),
                        firstName = source.readString(),
                        lastName = source.readString(),
                        phone = source.readString())
            }

            override fun newArray(size: Int): Array<Buyer?> = arrayOfNulls(size)
        }
    }

    /**
     * Joins the first and last name with one space, so a first name "A" and a last name "B" give
     * "A B".
     */
    fun getName(): String = "$firstName $lastName"
}
