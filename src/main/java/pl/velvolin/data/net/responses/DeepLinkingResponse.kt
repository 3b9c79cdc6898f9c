/*
 * Carries a deep-link result as a Parcelable so it can be passed through Android bundles;
 * writeToParcel and CREATOR must handle the same three fields in the same order.
 */
package pl.velvolin.data.net.responses

import android.os.Parcel
import android.os.Parcelable

class DeepLinkingResponse(val type: String?, val data: String?, val needLogin: Boolean) :
    Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(data)
        // The Boolean is stored as an int, 1 or 0, and createFromParcel reads any nonzero value
        // back as true.
        parcel.writeInt(if (needLogin) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeepLinkingResponse> =
            object: Parcelable.Creator<DeepLinkingResponse> {
                override fun createFromParcel(parcel: Parcel) = DeepLinkingResponse(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )

                override fun newArray(size: Int): Array<DeepLinkingResponse?> = arrayOfNulls(size)
            }
    }
}
