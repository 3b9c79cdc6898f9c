/*
 * Holds one integer as an ads-list item and parcels it as a single int. writeToParcel writes that
 * int, and createFromParcel reads it back. The companion CREATOR delegates to the private creator.
 */
package pl.velvolin.app.adslist.data

import android.os.Parcel
import android.os.Parcelable
import com.norravia.common.data.AdListItem

class SimpleTile(val message: Int) : AdListItem() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(message)
    }

    private class SimpleTileCreator : Parcelable.Creator<SimpleTile> {
        override fun createFromParcel(parcel: Parcel): SimpleTile {
            return SimpleTile(parcel.readInt())
        }

        override fun newArray(size: Int): Array<SimpleTile?> {
            return arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<SimpleTile> {

        override fun createFromParcel(parcel: Parcel): SimpleTile {
            return SimpleTileCreator().createFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<SimpleTile?> {
            return arrayOfNulls(size)
        }
    }
}
