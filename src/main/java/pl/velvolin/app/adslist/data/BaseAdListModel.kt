/*
 * Shared base for ad list responses: it parcels the inherited metadata, pagination and error, and
 * it exposes the AdListMetadataModel fields through null-safe accessors. Several accessors fall
 * back to an empty list, 0 or an empty string when metadata or the field is missing. AdListModel
 * appends its items after super.writeToParcel and reads them after this Parcel constructor, so
 * these three fields must stay first and in this order.
 */
package pl.velvolin.app.adslist.data

import android.os.Parcel
import android.os.Parcelable
import com.norravia.common.data.AdListItem
import pl.norravia.base.data.BaseError
import pl.velvolin.data.adverts.AdvertsDefinition
import pl.velvolin.data.openapi.Pagination
import pl.velvolin.data.suggestion.FilterRefinement
import pl.velvolin.data.suggestion.SearchSuggestion
import shared.base.data.model.BaseResponse

abstract class BaseAdListModel<T : AdListItem> : BaseResponse<T, AdListMetadataModel>, Parcelable {
    constructor() : super()

    /**
     * Reads in the same order as writeToParcel; each class loader lets the parcel rebuild the
     * stored type.
     */
    constructor(source: Parcel) : super() {
        metadata = source.readParcelable(AdListMetadataModel::class.java.getClassLoader())
        pagination = source.readParcelable(Pagination::class.java.getClassLoader())
        error = source.readParcelable(BaseError::class.java.getClassLoader())
    }

    fun getAdvertsDefinition(): AdvertsDefinition? {
        return metadata?.adverts
    }

    // Maps every position listed for a campaign source back to that source
    val reverseCampaignSources: Map<String?, String>
        get() {
            // Example: sources {a: ["3", "7"], b: ["7"]} map "3" to a, and map "7" to whichever
            // source comes later in the map's iteration, since a later put overwrites an earlier
            // one; sources with null position lists add nothing.
            val reverseSources = HashMap<String?, String>()

            val sources = metadata?.campaignSource
            if (sources != null) {
                for (source in sources.keys) {
                    val positions = sources[source]

                    if (positions != null) {
                        for (position in positions) {
                            reverseSources[position] = source
                        }
                    }
                }
            }

            return reverseSources
        }

    fun getFilterRefinements(): List<FilterRefinement> {
        return metadata?.filterRefinements ?: emptyList()
    }

    val firstCampaignSource: String
        get() {
            // Returns the first non-empty key in the map's iteration order; null metadata, a null
            // map or only empty keys give an empty string.
            val sources = metadata?.campaignSource
            if (sources != null) {
                for (source in sources.keys) {
                    if (source.isNotEmpty()) {
                        return source
                    }
                }
            }

            return ""
        }

    val newAdIds: List<Int>
        get() = metadata?.newAds ?: emptyList()

    val promotedAdIds: List<Int>
        get() = metadata?.promoted ?: emptyList()

    val searchId: String?
        get() = metadata?.searchId

    val searchSuggestion: SearchSuggestion?
        get() = metadata?.searchSuggestion

    val tiles: List<Tile>?
        get() = metadata?.tiles

    val totalElements: Int
        get() = metadata?.totalElements ?: 0

    val hasSearchSuggestion: Boolean
        get() = metadata?.searchSuggestion != null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(metadata, flags)
        dest.writeParcelable(pagination, flags)
        dest.writeParcelable(error, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    val hasTiles: Boolean
        get() = !this.tiles.isNullOrEmpty()
}
