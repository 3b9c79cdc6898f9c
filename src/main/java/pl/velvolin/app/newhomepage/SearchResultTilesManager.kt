/*
 * Adds a header tile in front of each sub-section of search results. Both attach methods let the
 * superclass build the tile list first. They then pass that list and the model's sub-section map
 * to handleSubSections, which edits the same list and returns it.
 */
package pl.velvolin.app.newhomepage

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.data.AdListItem
import com.norravia.common.data.openapi.Ad
import com.norravia.common.util.Tracker
import com.norravia.listing.AdListModel
import com.norravia.listing.tile.HeaderLabelTileString
import com.syletia.jobs.ad.helpers.JobAdHelper
import com.syletia.jobs.candidateprofile.CandidateProfileHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class SearchResultTilesManager @Inject constructor(
    @ApplicationContext context: Context,
    tracker: Tracker,
    override val experimentHelper: ExperimentHelper,
    override val candidateProfileHelper: CandidateProfileHelper,
    override val jobAdHelper: JobAdHelper
) : TilesManagerImpl(context, tracker) {

    // Inserts a header tile before the first ad of each sub-section, in place.
    private fun handleSubSections(
        adListItems: MutableList<AdListItem>,
        subSections: Map<String, List<Ad>>
    ): MutableList<AdListItem> {
        // Each entry looks up its index again, so headers inserted earlier shift later ads without
        // breaking their positions.
        subSections.entries.forEach { entry ->
            val indexToInsert = entry.value.firstOrNull()?.let { adListItems.indexOf(it) } ?: -1
            if (indexToInsert >= 0) {
                // If the first ad sits at index 3, the header takes index 3 and the ad moves to 4.
                adListItems.add(indexToInsert, HeaderLabelTileString(entry.key))
            }
        }
        return adListItems
    }

    override fun attachInitialTiles(adListModel: AdListModel, oldSize: Int): MutableList<AdListItem> {
        // If the metadata or its sub-sections are null, the empty map leaves the superclass list
        // unchanged.
        return handleSubSections(
            super.attachInitialTiles(adListModel, oldSize),
            adListModel.metadata?.subSections ?: mapOf()
        )
    }

    override fun attachTiles(adListModel: AdListModel, oldSize: Int): MutableList<AdListItem> {
        return handleSubSections(
            super.attachTiles(adListModel, oldSize),
            adListModel.metadata?.subSections ?: mapOf()
        )
    }
}
