/*
 * Carries one integer amount, which Jackson builds from the "amount" JSON key while ignoring any
 * other keys, and which passes between Android components as a Parcelable holding a single int.
 */
package pl.velvolin.features.safedeal.data.api.delivery

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class Discount(@JsonProperty("amount") private val amount: Int) : Parcelable {

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Discount> = object : Parcelable.Creator<Discount> {
            override fun createFromParcel(`in`: Parcel): Discount {
                return Discount(`in`.readInt())
            }

            override fun newArray(size: Int): Array<Discount?> {
                return arrayOfNulls(size)
            }
        }
    }
}
