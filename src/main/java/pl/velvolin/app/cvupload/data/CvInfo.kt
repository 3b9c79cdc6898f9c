/*
 * Carries a CV's name and an optional error message between Android components as a Parcelable.
 * writeToParcel writes name then error, and CREATOR reads them back in that same order, so both
 * sides must change together.
 */
package pl.velvolin.app.cvupload.data

import android.os.Parcel
import android.os.Parcelable

data class CvInfo(
    val name: String = "",
    val error: String? = null
) :
    Parcelable {
    /**
     * False for the default empty name.
     */
    val hasName: Boolean
        get() = !name.isNullOrEmpty()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(error)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CvInfo> = object : Parcelable.Creator<CvInfo> {
            override fun createFromParcel(parcel: Parcel): CvInfo {
                return CvInfo(parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<CvInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
