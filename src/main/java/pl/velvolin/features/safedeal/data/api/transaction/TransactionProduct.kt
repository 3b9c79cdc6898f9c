/*
 * Holds a price and a weight as integers, built by Jackson through the constructor from the
 * "price" and "weight" keys, and parcelled as two ints.
 */
package pl.velvolin.features.safedeal.data.api.transaction

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class TransactionProduct(@JsonProperty("price") private val price: Int,
                         @JsonProperty("weight") private val weight: Int) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(price)
        parcel.writeInt(weight)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionProduct> = object : Parcelable.Creator<TransactionProduct> {
            override fun createFromParcel(`in`: Parcel): TransactionProduct {
                // Arguments are evaluated left to right, so the first int becomes price and the
                // second becomes weight, the same order writeToParcel uses.
                return TransactionProduct(`in`.readInt(), `in`.readInt())
            }

            override fun newArray(size: Int): Array<TransactionProduct?> {
                return arrayOfNulls(size)
            }
        }
    }
}
