/*
 * Holds an ad's optional city, district and region name pairs, picks the most specific non-empty
 * name for display, and flattens itself into an Android Parcel. Each part is written as a 1 or 0
 * presence flag, followed after a 1 by that pair's own parcel data. CREATOR reads them back in the
 * same city, district, region order, so writeToParcel and createFromParcel must change together.
 */
package pl.velvolin.data.openapi

import android.os.Parcel
import android.os.Parcelable

data class AdLocation(val city: IdNamePair? = null,
                      val district: IdNamePair? = null,
                      val region: IdNamePair? = null) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AdLocation> = object : Parcelable.Creator<AdLocation> {
            override fun createFromParcel(source: Parcel): AdLocation {
                return AdLocation(
                    city = if (source.readInt() != 0) IdNamePair.CREATOR.createFromParcel(source) else null,
                    district = if (source.readInt() != 0) IdNamePair.CREATOR.createFromParcel(source) else null,
                    region = if (source.readInt() != 0) IdNamePair.CREATOR.createFromParcel(source) else null
                )
            }

            override fun newArray(size: Int): Array<AdLocation?> = arrayOfNulls(size)
        }
    }

    /**
     * Falls back from city to district to region, skipping null or empty names. For example, an
     * empty city name and a district named "Centre" give "Centre". When all three are missing the
     * result is an empty string, never null.
     */
    fun getLocationName(): String? {
        var locationName: String? = city?.name
        if(locationName.isNullOrEmpty()) {
            locationName = district?.name
            if(locationName.isNullOrEmpty()) {
                locationName = region?.name
                if(locationName.isNullOrEmpty()) {
                    locationName = ""
                }
            }
        }

        return locationName
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        city?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)

        district?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)

        region?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

}
