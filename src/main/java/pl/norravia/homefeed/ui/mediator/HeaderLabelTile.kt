/*
 * A list item holding only a title resource id. It is parcelled as a single int, and CREATOR
 * rebuilds it by reading that int back.
 */
package pl.norravia.homefeed.ui.mediator

import android.os.Parcel
import android.os.Parcelable
import com.norravia.common.data.AdListItem

internal class HeaderLabelTile(val titleRes: Int) : AdListItem() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads only this one int, so any new field must be written here and read
        // there in the same order.
        out.writeInt(titleRes)
    }

    companion object {
        private class ParcelCreator : Parcelable.Creator<HeaderLabelTile> {
            override fun createFromParcel(parcel: Parcel): HeaderLabelTile {
                return HeaderLabelTile(parcel.readInt())
            }

            override fun newArray(size: Int): Array<HeaderLabelTile?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<HeaderLabelTile> = ParcelCreator()
    }
}
