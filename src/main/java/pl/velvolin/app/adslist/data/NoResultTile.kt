/*
 * Wraps a single SearchSuggestion as an ads-list item. Its parcel form is just the suggestion's
 * own form: writeToParcel hands the parcel to the suggestion, and the creators read it back
 * through SearchSuggestion.CREATOR. Because nothing else is written, any change to
 * SearchSuggestion's parcel layout carries straight through to this tile.
 */
package pl.velvolin.app.adslist.data

import android.os.Parcel
import android.os.Parcelable
import com.norravia.common.data.AdListItem
import pl.velvolin.data.suggestion.SearchSuggestion

class NoResultTile(val searchSuggestion: SearchSuggestion) : AdListItem() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        searchSuggestion.writeToParcel(out, flags)
    }

    private class NoResultTileCreator : Parcelable.Creator<NoResultTile> {
        override fun createFromParcel(parcel: Parcel): NoResultTile {
            return NoResultTile(SearchSuggestion.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<NoResultTile?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Delegates to a new NoResultTileCreator on each call, so both creators read the same way.
     */
    companion object CREATOR : Parcelable.Creator<NoResultTile> {

        override fun createFromParcel(parcel: Parcel): NoResultTile {
            return NoResultTileCreator().createFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<NoResultTile?> {
            return arrayOfNulls(size)
        }
    }
}
