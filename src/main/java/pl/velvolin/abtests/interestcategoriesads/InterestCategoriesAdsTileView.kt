/*
 * Builds a home-feed tile that shows up to three horizontal ad rows, one per interest category,
 * inside a Compose view hosted by a RecyclerView view holder. getViewHolder inflates the holder
 * and sets its content once. populateViewHolder does nothing, so the composable loads its own
 * data. A LaunchedEffect keyed on lastRefresh takes categories and ads from
 * InterestCategoriesHelper's cache when it has them, otherwise from the two API services on the IO
 * dispatcher. Calling refresh() changes that key and reruns the load for every composed holder of
 * this factory.
 */
package pl.velvolin.abtests.interestcategoriesads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norravia.actions.Actions
import com.norravia.common.config.PhotoConfiguration
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.data.ad.PhotoSize
import com.norravia.common.data.openapi.Ad
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.tracker.TrackerSession
import com.norravia.design.core.compose.OlxTheme
import com.norravia.listing.Paddable
import com.norravia.listing.api.CarrouselApiService
import com.norravia.listing.api.InterestCategoriesApiService
import com.norravia.listing.model.InterestCategory
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.listing.recycler.BaseRecyclerViewHolder
import com.norravia.listing.recycler.ViewHolderFactory
import com.norravia.listing.tile.InterestCategoriesAdsTile
import com.norravia.listing.tile.TilesCallback
import com.norravia.listing.ui.HorizontalAdsList
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Named
import javax.inject.Provider
import kotlinx.coroutines.withContext
import pl.velvolin.app.categoriesofinterest.InterestCategoriesHelper
import pl.velvolin.helpers.DateUtils
import pl.velvolin.helpers.managers.UserNameProvider

/**
 * Created through Factory, so only the TilesCallback is supplied per tile and the rest comes from
 * injection; favorite and header clicks are forwarded to that callback.
 */
class InterestCategoriesAdsTileView @AssistedInject constructor(
    @ActivityContext private val context: Context,
    private val observedAdsManager: ObservedAdsManager,
    private val userNameProvider: UserNameProvider,
    private val photoConfiguration: PhotoConfiguration,
    private val trackerSession: Provider<TrackerSession>,
    private val carrouselApi: CarrouselApiService,
    private val interestCategoriesApiService: InterestCategoriesApiService,
    private val interestCategoriesHelper: InterestCategoriesHelper,
    private val dispatchers: AppCoroutineDispatchers,
    private val experimentHelper: ExperimentHelper,
    @Assisted private val callback: TilesCallback,
    @Named("BRAND_NAME") private val brandName: String,
    @Named("connection_config_language") private val languageCode: String,
    @Named("DELIVERY_AVAILABLE") private val deliveryAvailable: Boolean,
) : ViewHolderFactory<InterestCategoriesAdsTileView.TileViewHolder, InterestCategoriesAdsTile> {

    /**
     * Lazy, so the experiment is queried once per factory instance, on first composition, and
     * later variant changes are not seen.
     */
    private val isCategoryTitleClickEnabled by lazy { experimentHelper.isBVariantOfABExperiment("MART-691") }

    private val photoSize: PhotoSize
        get() = photoConfiguration.getImageSize(1)

    /**
     * Opens the single-ad screen with the ad id, whether the current user owns the ad, and
     * CATEGORIES_AD_REASON as the reason string.
     */
    private fun launchAd(ad: Ad) =
        context.startActivity(
            Actions.singleAdActivity(
                context,
                ad.id,
                userNameProvider.isOwnAd(ad),
                false,
                CATEGORIES_AD_REASON,
            ),
        )

    override fun getViewHolder(viewGroup: ViewGroup): TileViewHolder =
        TileViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(pl.norravia.cee.R.layout.olx_homefeed_interest_categories_ads, viewGroup, false),
        ).apply {
            (itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true

            composeView.apply {
                // Disposes the composition when the view leaves the window or is released from the
                // recycler pool, which also cancels a running LaunchedEffect.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
                setContent {
                    InterestCategoriesAdsContent()
                }
            }
        }

    @Composable
    private fun InterestCategoriesAdsContent() {
        OlxTheme {
            // Both lists live in remember, so they survive recomposition but start empty again for
            // a newly created composition.
            var categories by remember { mutableStateOf(emptyList<InterestCategory>()) }
            var ads by remember { mutableStateOf(emptyList<List<Ad>>()) }

            // Reruns whenever refresh() writes a new timestamp; the previous run is cancelled
            // first.
            LaunchedEffect(lastRefresh) {
                // Falls back to the network only when the helper's cached category list is empty;
                // a failed fetch also gives an empty list, and then no rows show.
                val loadedCategories = interestCategoriesHelper.interestCategories.ifEmpty { getInterestCategories() }
                // For example, with three categories the order might be [2, 0, 1], so categories
                // becomes [c2, c0, c1].
                val order = loadedCategories.indices.shuffled()
                categories = order.map { loadedCategories[it] }

                // Cached ads are reordered with the same shuffle, so each row stays under the
                // title of its category.
                if (interestCategoriesHelper.interestCategoriesAds.isNotEmpty()) {
                    // getOrElse yields an empty row when the cache holds fewer ad lists than there
                    // are categories, and the row filter below then drops it.
                    ads = order.map { interestCategoriesHelper.interestCategoriesAds.getOrElse(it) { emptyList() } }
                } else {
                    // Categories are fetched one after another, and ads is assigned only after
                    // every request finishes; a failed request leaves that category with an empty
                    // row.
                    ads = categories.map { category -> fetchInterestCategoriesAds(category.categoryId.toString()) }
                }
            }

            // Top-level layout = vertical stack
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Read here so the date formatter below uses the Compose-provided context rather
                // than the injected activity context.
                val context = LocalContext.current

                // Empty rows are dropped before the cut to MAX_ROWS_SHOWN, so a later non-empty
                // row moves up in place of an empty one.
                ads.withIndex().filter { it.value.isNotEmpty() }.take(MAX_ROWS_SHOWN).forEach { (index, list) ->
                    if (list.isNotEmpty()) {
                        HorizontalAdsList(
                            adsList = list,
                            title = categories[index].name.orEmpty(),
                            subtitle = stringResource(com.norravia.ui.R.string.interest_categories_homescreen_title),
                            photoSize = photoSize,
                            launchAd = ::launchAd,
                            isFavoriteAd = ::isFavoriteAd,
                            onFavoriteAdClick = ::onFavoriteAdClick,
                            onHeaderClick = if (isCategoryTitleClickEnabled) ({ onHeaderClick(categories[index]) }) else null,
                            generateShortDateInfo = { date ->
                                DateUtils.generateShortDateInfo(context, date)
                            },
                            observedAdsUiStateFlow = observedAdsManager.observedUiState,
                            deliveryAvailable = deliveryAvailable,
                        )
                    }
                }
            }
        }
    }

    private fun isFavoriteAd(adId: String) = observedAdsManager.isFavorited(adId)

    private fun onFavoriteAdClick(ad: Ad) = callback.onFavoriteButtonPressed(ad)

    private fun onHeaderClick(category: InterestCategory) = callback.onAdsListTitleClicked(category)

    @VisibleForTesting
    suspend fun fetchInterestCategoriesAds(category: String): List<Ad> =
        withContext(dispatchers.io) {
            // runCatching turns any thrown exception, including the IllegalStateException that
            // checkNotNull throws on null data, into an empty list.
            runCatching {
                checkNotNull(
                    carrouselApi.getCategoriesOfInterestAds(
                        trackerSession.get().sessionLong,
                        category,
                    ).data,
                )
            }.getOrDefault(emptyList())
        }

    @VisibleForTesting
    suspend fun getInterestCategories(): List<InterestCategory> =
        withContext(dispatchers.io) {
            // Same pattern as above: a null response or any exception yields an empty list instead
            // of failing the effect.
            runCatching { checkNotNull(interestCategoriesApiService.getCategoriesOfInterest(brandName, languageCode)) }
                .getOrDefault(emptyList())
        }

    /**
     * Compose state, so reading it as the LaunchedEffect key ties each composition to refresh();
     * it is initialised at construction, before any holder is composed.
     */
    private var lastRefresh by mutableStateOf(System.currentTimeMillis())

    /**
     * Content is driven by the composable's own loading, so the bound item and position are not
     * used.
     */
    override fun populateViewHolder(
        viewHolder: TileViewHolder,
        position: Int,
        item: InterestCategoriesAdsTile,
    ) {
        // No-op
    }

    /**
     * Any new value restarts loading in every currently composed tile from this factory.
     */
    fun refresh() { lastRefresh = System.currentTimeMillis() }

    @AssistedFactory
    fun interface Factory {
        fun create(callback: TilesCallback): InterestCategoriesAdsTileView
    }

    companion object {
        private const val CATEGORIES_AD_REASON = "hp|choice_of_interest"
        private const val MAX_ROWS_SHOWN = 3
    }

    class TileViewHolder(view: View) : BaseRecyclerViewHolder(view), Paddable {
        override fun shouldAddPadding() = false

        /**
         * The inflated layout's root must be a ComposeView; any other root makes this cast throw
         * when the holder is created.
         */
        val composeView: ComposeView = view as ComposeView
    }
}
