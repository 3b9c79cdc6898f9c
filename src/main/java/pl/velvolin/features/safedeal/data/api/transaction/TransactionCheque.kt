/*
 * Holds a cheque number and URL as non-null strings, built by Jackson through the constructor from
 * the "number" and "url" keys, and passed between Android components as a Parcelable.
 */
package pl.velvolin.features.safedeal.data.api.transaction

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class TransactionCheque(@JsonProperty("number") private val number: String,
                        @JsonProperty("url") private val url: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionCheque> = object : Parcelable.Creator<TransactionCheque> {
            override fun createFromParcel(`in`: Parcel): TransactionCheque {
                // Kotlin evaluates arguments left to right, so number is read before url, matching
                // the write order; the non-null assertions make a null string in the parcel throw
                // here.
                return TransactionCheque(`in`.readString()!!, `in`.readString()!!)
            }

            override fun newArray(size: Int): Array<TransactionCheque?> {
                return arrayOfNulls(size)
            }
        }
    }
}
