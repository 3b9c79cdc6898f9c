/*
 * Pairs an original query string with a Filter as an ads-list item. It parcels the query first and
 * then the filter in the filter's own format, and the creator reads them back in that same order.
 * CorrectionListener lets a handler receive a chosen query string.
 */
package pl.velvolin.app.adslist.data

import android.os.Parcel
import android.os.Parcelable
import com.norravia.common.data.AdListItem
import pl.velvolin.data.suggestion.Filter

class SpellingCorrectionTile(val originalQuery: String, val filter: Filter) : AdListItem() {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The query must come first: the creator reads a string before passing the rest of the parcel
     * to Filter.CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(originalQuery)
        filter.writeToParcel(out, flags)
    }

    interface CorrectionListener {
        fun onQuerySelected(query: String)
    }

    private class SpellingCorrectionTileCreator : Parcelable.Creator<SpellingCorrectionTile> {
        override fun createFromParcel(parcel: Parcel): SpellingCorrectionTile {
            return SpellingCorrectionTile(parcel.readString(), Filter.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SpellingCorrectionTile?> {
            return arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<SpellingCorrectionTile> {

        override fun createFromParcel(parcel: Parcel): SpellingCorrectionTile {
            return SpellingCorrectionTileCreator().createFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<SpellingCorrectionTile?> {
            return arrayOfNulls(size)
        }
    }
}
