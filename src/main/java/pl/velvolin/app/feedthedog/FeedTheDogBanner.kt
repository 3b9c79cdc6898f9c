/*
 * List item for the feed-the-dog banner, with no state of its own.
 */
package pl.velvolin.app.feedthedog

import android.os.Parcel
import android.os.Parcelable
import com.norravia.common.data.AdListItem

class FeedTheDogBanner : AdListItem() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<FeedTheDogBanner> {
        override fun createFromParcel(parcel: Parcel): FeedTheDogBanner {
            // Consumes the placeholder int from writeToParcel so the parcel position stays paired
            // with the writer.
            parcel.readInt()
            return FeedTheDogBanner()
        }

        override fun newArray(size: Int): Array<FeedTheDogBanner?> {
            return arrayOfNulls(size)
        }
    }

}
