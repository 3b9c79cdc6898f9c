/*
 * Wraps one AdvertConfig in a Parcelable that adds no data of its own. Writing is handed to the
 * config, and reading rebuilds the config through AdvertConfig.CREATOR, so the parcel layout is
 * exactly AdvertConfig's.
 */
package pl.velvolin.data.adverts

import android.os.Parcel
import android.os.Parcelable

class AdvertsDefinition(val config: AdvertConfig) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = config.writeToParcel(out, flags)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdvertsDefinition> = object : Parcelable.Creator<AdvertsDefinition> {
            override fun createFromParcel(parcel: Parcel): AdvertsDefinition {
                // Reads back exactly what config.writeToParcel wrote, so the two must stay in
                // step.
                return AdvertsDefinition(AdvertConfig.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<AdvertsDefinition?> {
                return arrayOfNulls(size)
            }
        }
    }
}
