/*
 * Carries a map position (latitude, longitude, zoom, radius) and a detailed-view flag through
 * Parcels, defaulting to zoom 13 at 0,0 with no radius. writeToParcel and Creator must keep the
 * same field order: zoom, lat, lon, radius, flag.
 */
package pl.velvolin.data.openapi

import android.os.Parcel
import android.os.Parcelable

data class MapLocation(
    val zoom: Int = 13,
    val lat: Float = 0f,
    val lon: Float = 0f,
    val radius: Float = 0f,
    val isShowDetailed: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(zoom)
        dest.writeFloat(lat)
        dest.writeFloat(lon)
        dest.writeFloat(radius)
        // The Boolean travels as an int: 1 for true and 0 for false, and reading treats any
        // nonzero value as true.
        dest.writeInt(if (isShowDetailed) 1 else 0)
    }

    class Creator : Parcelable.Creator<MapLocation> {
        override fun createFromParcel(parcel: Parcel): MapLocation {
            return MapLocation(
                zoom = parcel.readInt(),
                lat = parcel.readFloat(),
                lon = parcel.readFloat(),
                radius = parcel.readFloat(),
                isShowDetailed = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MapLocation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapLocation> = Creator()
    }
}
