/*
 * Carries an optional targeting map across a Parcel as one serialized value. The Parcel
 * constructor and CREATOR rebuild it, and a null map comes back as null.
 */
package pl.velvolin.data.adverts

import android.os.Parcel
import android.os.Parcelable

class AdvertConfig() : Parcelable {
    var targeting: HashMap<String, Any?>? = null

    constructor(source: Parcel) : this() {
        // The cast accepts a null targeting written out, restoring it as null on read.
        targeting = source.readSerializable() as HashMap<String, Any?>?
    }

    /**
     * Every key and value in the map has to be Serializable, or this write fails.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(targeting)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdvertConfig> = object : Parcelable.Creator<AdvertConfig> {
            override fun createFromParcel(source: Parcel): AdvertConfig {
                return AdvertConfig(source)
            }

            override fun newArray(size: Int): Array<AdvertConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
