/*
 * A grid advertisement list item that holds no data of its own, so its parcel form is a single
 * marker int.
 */
package pl.velvolin.fragments.recycler

import ads.list.grid.marker.GridAdvertisementMarker
import android.os.Parcel
import android.os.Parcelable
import pl.velvolin.data.AdListItem

class AdvertisementForGrid : AdListItem(), GridAdvertisementMarker {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Always writes 1, so the CREATOR rebuilds a fresh instance.
        dest.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AdvertisementForGrid> = object : Parcelable.Creator<AdvertisementForGrid> {
            override fun createFromParcel(source: Parcel): AdvertisementForGrid? = when (source.readInt()) {
                // A 0 marker restores to null instead of an item.
                0 -> null
                else -> AdvertisementForGrid()
            }

            override fun newArray(size: Int): Array<AdvertisementForGrid?> = arrayOfNulls(size)
        }
    }
}
