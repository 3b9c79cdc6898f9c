/*
 * A list item carrying one discount banner, parcelled as a single Parcelable whose class name is
 * written, so the Parcel constructor can rebuild it.
 */
package pl.velvolin.app.adslist.data

import android.os.Parcel
import android.os.Parcelable
import com.norravia.common.data.AdListItem
import pl.velvolin.settings.models.ExtendedProfile

class DiscountTile(val discountBanner: ExtendedProfile.DiscountBanner) : AdListItem() {

    /**
     * Uses the banner's class loader to find its creator; the cast to a non-null banner throws if
     * the parcel held null.
     */
    constructor(source: Parcel) : this(source.readParcelable<Parcelable>(ExtendedProfile.DiscountBanner::class.java.getClassLoader()) as ExtendedProfile.DiscountBanner)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(this.discountBanner, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountTile> = object : Parcelable.Creator<DiscountTile> {
            override fun createFromParcel(source: Parcel): DiscountTile {
                return DiscountTile(source)
            }

            override fun newArray(size: Int): Array<DiscountTile?> {
                return arrayOfNulls(size)
            }
        }
    }
}
