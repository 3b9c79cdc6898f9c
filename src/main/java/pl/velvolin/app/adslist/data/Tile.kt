/*
 * Holds the data for one promotional-style list entry: ids, texts, position, search parameters,
 * optional photo URLs, a campaign source and an endpoint path. It parcels them as a flat sequence
 * that the private creator reads back field by field. Nullable strings go through
 * writeString/readString, which keep null. The parameter list is count-prefixed so that the reader
 * knows how many parcelables follow.
 */
package pl.velvolin.app.adslist.data

import android.os.Parcel
import android.os.Parcelable
import com.norravia.common.data.AdListItem
import pl.velvolin.data.openapi.SearchParam

class Tile(val tileId: String?,
           val type: String?,
           val position: Int,
           val title: String,
           val subtitle: String,
           val description: String?,
           val buttonLabel: String?,
           val parameters: ArrayList<SearchParam<*>>,
           val photos: ArrayList<String>?,
           val campaignSource: String,
           val endpointPath: String?) : AdListItem() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tileId)
        out.writeString(type)
        out.writeInt(position)
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(description)
        out.writeString(buttonLabel)
        // Each SearchParam is written with its class name through writeParcelable, so the reader
        // can rebuild the concrete subtype.
        out.writeInt(parameters.size)
        parameters.forEach {
            out.writeParcelable(it, flags)
        }
        // writeStringList records a null list differently from an empty one, and
        // createStringArrayList returns null for it, so photos keeps its null.
        out.writeStringList(photos)
        out.writeString(campaignSource)
        out.writeString(endpointPath)
    }

    private class TileCreator : Parcelable.Creator<Tile> {
        override fun createFromParcel(parcel: Parcel): Tile {

            val tileId = parcel.readString()
            val type = parcel.readString()
            val position = parcel.readInt()
            val title = parcel.readString()
            val subtitle = parcel.readString()
            val description = parcel.readString()
            val buttonLabel = parcel.readString()
            val searchParamsSize = parcel.readInt()
            val searchParams = ArrayList<SearchParam<*>>()
            for (i in 0 until searchParamsSize) {
                // readParcelable needs a class loader that can see the SearchParam classes named
                // in the parcel. The one that loaded Tile is used here.
                searchParams.add(parcel.readParcelable(Tile::class.java.classLoader))
            }
            val photos = parcel.createStringArrayList()
            val campaignSource = parcel.readString()
            val endpointPath = parcel.readString()

            return Tile(tileId,
                    type,
                    position,
                    title,
                    subtitle,
                    description,
                    buttonLabel,
                    searchParams,
                    photos,
                    campaignSource,
                    endpointPath)
        }

        override fun newArray(size: Int): Array<Tile?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Both creators share one reading path, because CREATOR delegates to a new TileCreator on each
     * call.
     */
    companion object CREATOR : Parcelable.Creator<Tile> {

        override fun createFromParcel(parcel: Parcel): Tile {
            return TileCreator().createFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<Tile?> {
            return arrayOfNulls(size)
        }
    }
}
