/*
 * Holds a commission and a price as integers. Jackson fills the private fields directly after the
 * no-argument constructor runs, and the object passes between Android components as a Parcelable.
 */
package pl.velvolin.features.safedeal.data.api.delivery

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class Product() : Parcelable {

    @field:JsonProperty("commission")
    private var commission: Int = 0
    @field:JsonProperty("price")
    private var price: Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Commission goes first and price second, and createFromParcel reads them in that order;
        // swapping either side would mix up the two values.
        parcel.writeInt(commission)
        parcel.writeInt(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
            override fun createFromParcel(`in`: Parcel): Product {
                return Product().apply {
                    commission = `in`.readInt()
                    price = `in`.readInt()
                }
            }

            override fun newArray(size: Int): Array<Product?> {
                return arrayOfNulls(size)
            }
        }
    }
}
