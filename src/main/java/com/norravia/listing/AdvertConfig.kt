/*
 * A Parcelable holder for a targeting map, written and read back as one Serializable value.
 */
package com.norravia.listing

import android.os.Parcel
import android.os.Parcelable

class AdvertConfig() : Parcelable {
    /**
     * Must read exactly what writeToParcel wrote, and the map's values must themselves be
     * Serializable for the write to succeed.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(source: Parcel) : this() {
        // A null map is written when targeting was never set
        targeting = source.readSerializable() as HashMap<String, Any?>?
    }

    var targeting: HashMap<String, Any?>? = null

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(targeting)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdvertConfig> = object : Parcelable.Creator<AdvertConfig> {
            override fun createFromParcel(source: Parcel): AdvertConfig = AdvertConfig(source)
            override fun newArray(size: Int): Array<AdvertConfig?> = arrayOfNulls(size)
        }
    }
}
