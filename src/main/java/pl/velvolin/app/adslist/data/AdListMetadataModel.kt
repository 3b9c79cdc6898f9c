/*
 * Holds the metadata that comes with an ad list page and moves it through an Android Parcel. That
 * metadata covers the total count, promoted and new ad ids, campaign sources, tiles, the adverts
 * definition, the search suggestion, filter refinements and the search id. writeToParcel and
 * CREATOR.createFromParcel form one hand-written format: each nullable field except searchId is
 * preceded by an int flag, 0 for null and 1 for present, and each list and the map is preceded by
 * its size. The reader consumes values in exactly the order the writer emits them, so adding,
 * removing or reordering a field means changing both methods together, or every later field is
 * misread.
 */
package pl.velvolin.app.adslist.data

import android.os.Parcel
import android.os.Parcelable
import pl.velvolin.data.adverts.AdvertsDefinition
import pl.velvolin.data.openapi.MetadataModel
import pl.velvolin.data.suggestion.FilterRefinement
import pl.velvolin.data.suggestion.SearchSuggestion

class AdListMetadataModel(
    val totalElements: Int,
    val promoted: List<Int>?,
    val campaignSource: Map<String, List<String>?>?,
    val tiles: List<Tile>?,
    val adverts: AdvertsDefinition?,
    val newAds: List<Int>?,
    val searchSuggestion: SearchSuggestion?,
    val filterRefinements: List<FilterRefinement>?,
    val searchId: String?
) : MetadataModel() {

    /**
     * Example: promoted = [5, 9] writes 1, 2, 5, 9, while promoted = null writes a single 0; an
     * empty list writes 1, 0 and so reads back as an empty list rather than null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(totalElements)

        if (promoted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)

            out.writeInt(promoted.size)
            for (id in promoted) {
                out.writeInt(id)
            }
        }

        if (campaignSource == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)

            out.writeInt(campaignSource.size)
            for (entry in campaignSource.entries) {
                out.writeString(entry.key)
                // writeStringList handles a null position list itself, and createStringArrayList
                // on the reading side returns null for it, so a source with null positions
                // survives the round trip.
                out.writeStringList(entry.value)
            }
        }

        if (tiles == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)

            out.writeInt(tiles.size)
            for (tile in tiles) {
                // Each tile writes only its own fields, without a class name, which is why the
                // reader must rebuild every tile with Tile.CREATOR.
                tile.writeToParcel(out, flags)
            }
        }

        if (adverts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            adverts.writeToParcel(out, flags)
        }

        if (newAds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)

            out.writeInt(newAds.size)
            for (id in newAds) {
                out.writeInt(id)
            }
        }

        if (searchSuggestion == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            searchSuggestion.writeToParcel(out, flags)
        }

        if (filterRefinements == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)

            out.writeInt(filterRefinements.size)
            for (filterRefinement in filterRefinements) {
                filterRefinement.writeToParcel(out, flags)
            }
        }

        // Written last and without a flag, because writeString and readString carry null
        // themselves.
        out.writeString(searchId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdListMetadataModel> =
            object : Parcelable.Creator<AdListMetadataModel> {
                override fun createFromParcel(parcel: Parcel): AdListMetadataModel {
                    val totalElements = parcel.readInt()

                    var promotedAdIds: MutableList<Int>? = null
                    if (parcel.readInt() != 0) {
                        promotedAdIds = mutableListOf()
                        // The count is read once, when the range is built and before any element
                        // is read, which matches the size written ahead of the ids.
                        for (i in 0 until parcel.readInt()) {
                            promotedAdIds.add(parcel.readInt())
                        }
                    }

                    var campaignSources: MutableMap<String, List<String>?>? = null
                    if (parcel.readInt() != 0) {
                        campaignSources = mutableMapOf()
                        for (i in 0 until parcel.readInt()) {
                            // Keys were written from non-null String map keys, so a null here
                            // means the parcel is out of step with the writer.
                            val sourceKey = parcel.readString()!!
                            val sourceValue = parcel.createStringArrayList()
                            campaignSources[sourceKey] = sourceValue
                        }
                    }

                    var tiles: MutableList<Tile>? = null
                    if (parcel.readInt() != 0) {
                        tiles = mutableListOf()
                        for (i in 0 until parcel.readInt()) {
                            tiles.add(Tile.CREATOR.createFromParcel(parcel))
                        }
                    }

                    var adverts: AdvertsDefinition? = null
                    if (parcel.readInt() != 0) {
                        adverts = AdvertsDefinition.CREATOR.createFromParcel(parcel)
                    }

                    var newAdIds: MutableList<Int>? = null
                    if (parcel.readInt() != 0) {
                        newAdIds = mutableListOf()
                        for (i in 0 until parcel.readInt()) {
                            newAdIds.add(parcel.readInt())
                        }
                    }

                    var searchSuggestion: SearchSuggestion? = null
                    if (parcel.readInt() != 0) {
                        searchSuggestion = SearchSuggestion.CREATOR.createFromParcel(parcel)
                    }

                    var filterRefinements: MutableList<FilterRefinement>? = null
                    if (parcel.readInt() != 0) {
                        filterRefinements = mutableListOf()
                        for (i in 0 until parcel.readInt()) {
                            filterRefinements.add(FilterRefinement.CREATOR.createFromParcel(parcel))
                        }
                    }

                    val searchId = parcel.readString()

                    // The rebuilt lists and map are mutable, but they are exposed only through the
                    // read-only List and Map types of the constructor.
                    return AdListMetadataModel(
                        totalElements,
                        promotedAdIds,
                        campaignSources,
                        tiles,
                        adverts,
                        newAdIds,
                        searchSuggestion,
                        filterRefinements,
                        searchId
                    )
                }

                override fun newArray(size: Int): Array<AdListMetadataModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
