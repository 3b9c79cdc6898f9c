/*
 * Holds whether an SMS verification succeeded and parcels that flag as an int, 1 for true and 0
 * for false.
 */
package pl.velvolin.data.openapi

import android.os.Parcel
import android.os.Parcelable

class SmsVerification(
    val isValid: Boolean
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isValid) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmsVerification> = object : Parcelable.Creator<SmsVerification> {
            override fun createFromParcel(source: Parcel): SmsVerification {
                return SmsVerification(source)
            }

            override fun newArray(size: Int): Array<SmsVerification?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Any nonzero int restores true, so only 0 restores false.
     */
    private constructor(`in`: Parcel) : this(
        `in`.readInt() != 0
    )
}
