/*
 * Declares what a tiles manager must provide: helpers for campaigns, extended search, jobs and
 * candidate profiles, a restored-filters flag and a nullable no-results suggestion flow. Its
 * methods take a page of ads plus the count of items already shown and return a mutable list with
 * tiles placed in it.
 */
package pl.velvolin.app.newhomepage

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.data.AdListItem
import com.norravia.listing.AdListModel
import com.norravia.listing.CampaignSourceHelper
import com.norravia.listing.ExtendedSearchHelper
import com.norravia.listing.SearchSuggestion
import com.syletia.jobs.ad.helpers.JobAdHelper
import com.syletia.jobs.candidateprofile.CandidateProfileHelper
import kotlinx.coroutines.flow.MutableStateFlow

interface TilesManager {
    val campaignSourceHelper: CampaignSourceHelper
    val extendedSearchHelper: ExtendedSearchHelper
    val baxterPageName: String?
    val experimentHelper: ExperimentHelper
    val jobAdHelper: JobAdHelper
    val candidateProfileHelper: CandidateProfileHelper
    var filtersWereRestored: Boolean
    val searchSuggestionNoResults: MutableStateFlow<SearchSuggestion?>

    fun clearExtendedSearchHelper()
    fun clearSearchSuggestion()
    /**
     * oldSize is the item count before this page; tiles are placed by their position within the
     * page itself.
     */
    fun attachInitialTiles(adListModel: AdListModel, oldSize: Int): MutableList<AdListItem>
    /**
     * Takes the same inputs as attachInitialTiles; the returned list is mutable, and that is the
     * kind of list handleExtendedSearch takes.
     */
    fun attachTiles(
        adListModel: AdListModel,
        oldSize: Int,
    ): MutableList<AdListItem>

    fun handleExtendedSearch(
        adListModel: AdListModel,
        adListItems: MutableList<AdListItem>,
        oldSize: Int
    ): String?
}
