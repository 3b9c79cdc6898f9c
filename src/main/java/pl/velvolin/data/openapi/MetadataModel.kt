/*
 * Parcelable type with no fields of its own. writeToParcel writes one int marker, and
 * createFromParcel reads that int before it returns a new instance.
 */
package pl.velvolin.data.openapi

import android.os.Parcel
import android.os.Parcelable

open class MetadataModel() : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MetadataModel> =
            object : Parcelable.Creator<MetadataModel> {
                override fun createFromParcel(source: Parcel): MetadataModel {
                    // The value is ignored, but the int still has to be read. Otherwise any later
                    // read from the same parcel would pick up this marker as its first value.
                    source.readInt()
                    return MetadataModel()
                }

                override fun newArray(size: Int): Array<MetadataModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
