/*
 * Delivery details for a purchase: city, post office, order, amount and the nested Buyer, read
 * from JSON with unknown keys ignored and carried through an Android Parcel. writeToParcel and
 * CREATOR share one order: the four strings first, then the amount behind a presence flag, then
 * the buyer's own parcel data last, so both sides must change together.
 */
package pl.velvolin.data.openapi.safedeal

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class Delivery(@JsonProperty("city_name")       val cityName: String?           = "",
               @JsonProperty("number")          val number: String?             = "",
               @JsonProperty("postoffice_name") val postOfficeName: String?     = "",
               @JsonProperty("deliveryorder")   val deliveryOrder: String?      = "",
               @JsonProperty("delivery_amount") val deliveryAmount: Float?      = 0F,
               @JsonProperty("buyer")           val buyer: Buyer) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cityName)
        dest.writeString(number)
        dest.writeString(postOfficeName)
        dest.writeString(deliveryOrder)
        // The nullable amount gets a 1 or 0 flag so that createFromParcel can tell a null amount
        // from a written float.
        deliveryAmount?.let {
            dest.writeInt(1)
            dest.writeFloat(it)
        } ?: dest.writeInt(0)
        buyer.writeToParcel(dest, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Gives an empty string when there is no post office name. Otherwise it joins the name and
     * city with a comma, so "Office 5" and "Kyiv" give "Office 5, Kyiv".
     */
    fun getPostOfficeAddress(): String? = if (postOfficeName.isNullOrEmpty()) "" else "$postOfficeName, $cityName"

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Delivery> = object : Parcelable.Creator<Delivery> {
            override fun createFromParcel(source: Parcel): Delivery {
                return Delivery(cityName = source.readString(),
                        number = source.readString(),
                        postOfficeName = source.readString(),
                        deliveryOrder = source.readString(),
                        deliveryAmount = if (source.readInt() != 0) source.readFloat() else null,
                        buyer = Buyer.CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int): Array<Delivery?> = arrayOfNulls(size)
        }
    }
}
