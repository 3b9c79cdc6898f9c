/*
 * Builds the home feed's first page. Four fixed tiles come first, in the order of the attach
 * calls. Then, when ads are present, a "recommended" header follows, then any tiles sent in the
 * model's metadata, then whatever the flag-gated feed step adds. The ads come last. Every tile is
 * added to one mutable list, and the ads are appended after the apply block.
 */
package pl.norravia.homefeed.ui.mediator

import android.content.Context
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.data.AdListItem
import com.norravia.common.util.Tracker
import com.norravia.listing.AdListModel
import com.norravia.listing.tile.HeaderLabelTileRes
import com.norravia.listing.tile.ObservedAdsTile
import com.norravia.listing.tile.RecentAdsTile
import com.syletia.jobs.candidateprofile.CandidateProfileHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import pl.norravia.cee.R
import pl.velvolin.app.baxterads.BaxterAdTile
import pl.velvolin.app.newhomepage.TilesManagerImpl

class HomeFeedTilesManager @Inject constructor(
    @ApplicationContext context: Context,
    tracker: Tracker,
    override val experimentHelper: ExperimentHelper,
    override val candidateProfileHelper: CandidateProfileHelper,
) : TilesManagerImpl(context, tracker) {

    override val baxterPageName: String? = null

    override fun attachInitialTiles(adListModel: AdListModel, oldSize: Int): List<AdListItem> {
        val adList = prepareAdList(adListModel)

        // The order of these calls is the on-screen order, so the ad slot is always the first
        // item.
        val result = mutableListOf<AdListItem>().apply {
            attachBaxterAdTile(this)
            attachOlxCategoriesTile(this)
            attachRecentAdsTile(this)
            attachObservedAdsTile(this)

            // The header is added only when there is at least one ad, so an empty feed shows no
            // heading.
            if (adList.isNotEmpty()) {
                add(HeaderLabelTileRes(R.string.recommended))
            }
            // Null metadata or an empty tile list adds nothing. Otherwise each tile is added in
            // its received order.
            adListModel.metadata?.tiles
                ?.takeIf { it.isNotEmpty() }
                ?.forEach(::add)
            // The same flag key also switches on the matching category entry in
            // HorizontalCategoriesTileView.
            if (experimentHelper.isFeatureFlagEnabled("MART-734")) {
                attachFeedTheDog(adList)
            }
        }
        // Example: with no metadata tiles and nothing added by the flag step, 20 ads give 4 fixed
        // tiles, 1 header and then the 20 ads, which is 25 items.
        result.addAll(adList)
        return result
    }

    private fun attachOlxCategoriesTile(result: MutableList<AdListItem>) {
        result.add(CategoryTile())
    }

    private fun attachBaxterAdTile(result: MutableList<AdListItem>) {
        val baxterAd = BaxterAdTile("home", listOf("homepage_top"), true)
        result.add(baxterAd)
    }

    private fun attachRecentAdsTile(result: MutableList<AdListItem>) {
        result.add(RecentAdsTile())
    }

    private fun attachObservedAdsTile(result: MutableList<AdListItem>) {
        result.add(ObservedAdsTile())
    }
}
