/*
 * Wraps a transaction result: an optional cheque plus a status code and status text. Jackson fills
 * the private fields, and parcelling nests the cheque inside; writing and reading both go cheque,
 * then code, then text.
 */
package pl.velvolin.features.safedeal.data.api.transaction

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class TransactionPackage() : Parcelable {

    @field:JsonProperty("cheque")
    private var cheque: TransactionCheque? = null
    @field:JsonProperty("statusCode")
    private var statusCode: Int = 0
    @field:JsonProperty("statusText")
    private var statusText: String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null cheque is written as a null marker, and readParcelable turns that back into null.
        parcel.writeParcelable(cheque, flags)
        parcel.writeInt(statusCode)
        parcel.writeString(statusText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionPackage> = object : Parcelable.Creator<TransactionPackage> {
            override fun createFromParcel(`in`: Parcel): TransactionPackage {
                return TransactionPackage().apply {
                    // TransactionCheque's class loader is passed so its CREATOR can be found when
                    // the nested object is read; a null status string below falls back to the
                    // field's empty default.
                    cheque = `in`.readParcelable(TransactionCheque::class.java.classLoader)
                    statusCode = `in`.readInt()
                    statusText = `in`.readString() ?: ""
                }
            }

            override fun newArray(size: Int): Array<TransactionPackage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
