/*
 * Supplies the RecyclerView row for CategoryTile. The row is a full-width ComposeView whose
 * content is set once, when the holder is created. After that the content keeps itself current by
 * collecting the category and colour flows from CategoriesProvider, so binding an item does
 * nothing. Taps are forwarded to the TilesCallback passed in through Factory. A category scroll
 * event is sent to the tracker when the component reports that the scroll is trackable.
 */
package pl.norravia.homefeed.ui.mediator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norravia.common.category.CategoriesProvider
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.util.Tracker
import com.norravia.design.core.compose.OlxTheme
import com.norravia.homefeed.category.compose.HorizontalCategories
import com.norravia.listing.Paddable
import com.norravia.listing.recycler.ViewHolderFactory
import com.norravia.listing.tile.TilesCallback
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import pl.norravia.cee.R

/**
 * Built through Factory so that each list can supply its own TilesCallback. The other dependencies
 * come from injection.
 */
class HorizontalCategoriesTileView @AssistedInject constructor(
    private val categories: CategoriesProvider,
    private val tracker: Tracker,
    @Assisted
    private val callback: TilesCallback,
    private val experimentHelper: ExperimentHelper
) : ViewHolderFactory<HorizontalCategoriesTileView.ViewHolder, CategoryTile> {

    override fun getViewHolder(viewGroup: ViewGroup): ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)

        val viewHolder = ViewHolder(
            layoutInflater.inflate(R.layout.olx_homefeed_view_categories, viewGroup, false)
        )

        with(viewHolder) {
            (itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the row is detached. A row that scrolls off screen and back keeps its composition.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                CategoriesContent()
            }
        }

        return viewHolder
    }

    override fun populateViewHolder(
        viewHolder: ViewHolder,
        position: Int,
        item: CategoryTile
    ) {
        // Content is driven by the composable set up in getViewHolder; nothing to bind here.
    }

    @Composable
    private fun CategoriesContent() {
        OlxTheme {
            val categoriesState = categories.categoriesFlow.collectAsStateWithLifecycle()
            val categoriesColorsState = categories.categoriesColors.collectAsStateWithLifecycle()
            // The colours are remapped to Compose Color only when the number of foreground colours
            // changes.
            val iconColors = remember(categoriesColorsState.value.foregroundColors.size) {
                categoriesColorsState.value.foregroundColors.map { Color(it) }
            }
            // The same rule applies here: this list is rebuilt only when the count of background
            // colours changes.
            val categoryBackgroundColors = remember(categoriesColorsState.value.backgroundColors.size) {
                categoriesColorsState.value.backgroundColors.map { Color(it) }
            }
            // A null category list from the flow is rendered as an empty list.
            HorizontalCategories(
                categories = categoriesState.value ?: emptyList(),
                promoCategory = categories.promoCategory,
                iconColors = iconColors,
                categoryBackgroundColors = categoryBackgroundColors,
                onSeeAllClick = { callback.onSeeAllClicked() },
                onCategoryClick = { callback.onCategorySelected(it) },
                onPromoCategoryClick = { callback.onPromoCategorySelected(it) },
                trackScroll = { trackable ->
                    if (trackable) {
                        // Only scrolls that the component marks as trackable produce this event.
                        tracker.event("category_scroll")
                    }
                },
                experimentHelper.isFeatureFlagEnabled("MART-734"),
                onFeedTheDogCategoryClicked = { callback.onFeedTheDogCategoryClicked() },
            )
        }
    }
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view), Paddable {

        /**
         * The cast holds only if the root of the inflated layout is a ComposeView. Otherwise
         * constructing the holder throws ClassCastException.
         */
        val composeView = view as ComposeView

        /**
         * Returns false, so this row opts out of Paddable padding.
         */
        override fun shouldAddPadding(): Boolean {
            return false
        }
    }

    @AssistedFactory
    interface Factory {
        /**
         * The given callback receives every tap from the row built by the returned factory.
         */
        fun create(callback: TilesCallback): HorizontalCategoriesTileView
    }
}
