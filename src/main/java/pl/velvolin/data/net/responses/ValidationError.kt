/*
 * Holds one validation error's field, title and detail strings, any of which may be null, so the
 * error can travel in a Parcel. The companion object is itself the CREATOR, and it must read the
 * three strings back in the same order that writeToParcel writes them.
 */
package pl.velvolin.data.net.responses

import android.os.Parcel
import android.os.Parcelable

class ValidationError(
    val field: String? = null,
    val title: String? = null,
    val detail: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(field)
        out.writeString(title)
        out.writeString(detail)
    }

    companion object CREATOR : Parcelable.Creator<ValidationError> {
        override fun createFromParcel(parcel: Parcel): ValidationError {
            return ValidationError(
                field = parcel.readString(),
                title = parcel.readString(),
                detail = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ValidationError?> {
            return arrayOfNulls(size)
        }
    }
}
