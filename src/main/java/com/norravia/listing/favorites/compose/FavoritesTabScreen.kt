/*
 * Builds a favorites screen with a top bar, a two-tab row and a horizontal pager that shows the
 * caller's saved-ads or saved-searches content. A single PagerState ties these together: tab
 * clicks scroll it, and the tab row, top bar and pager all read its current page. An optional
 * effect reports page changes back to the caller. The view-type button appears only on the ads
 * page and passes the user's choice up through onViewTypeSelected. Counts and the selected view
 * type come in as parameters, and the only state held here is the dropdown's expanded flag.
 */
package com.norravia.listing.favorites.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h2
import com.norravia.design.core.compose.typography.p3
import com.norravia.listing.ListItemType
import com.norravia.listing.ui.DEFAULT_VIEW_TYPE_OPTION
import com.norravia.listing.ui.VIEW_TYPE_OPTIONS
import com.norravia.listing.ui.ViewTypeDropdownMenu
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import kotlinx.coroutines.launch

/**
 * These page indices must match the tab order in the indicator and the branches of the pager's
 * when.
 */
private const val INDEX_ADS = 0
private const val INDEX_SEARCHES = 1
/**
 * Used as the pager's page count, so it must stay in step with the two index constants; a page
 * with no matching when branch would render empty.
 */
const val PAGER_TAB_COUNT = 2 // Number of pager tabs

/**
 * Renders one tab that counts as selected while the pager's current page equals index.
 * animateScrollToPage suspends, so the click launches it in a scope tied to this composition. The
 * label gets a count suffix only when currentCount is positive: 3 with maxCount 150 yields title +
 * " (3/150)", while 0 leaves the title bare. The selected tab is drawn in medium weight and the
 * others in normal weight.
 */
@Composable
private fun FavoritesPagerTab(
    state: PagerState,
    title: String,
    currentCount: Int,
    maxCount: Int,
    index: Int
) {
    val coroutineScope = rememberCoroutineScope()
    val selected = state.currentPage == index
    Tab(
        selected,
        onClick = { coroutineScope.launch { state.animateScrollToPage(index) } },
        text = {
            val tabTitle = title +
                if (currentCount > 0) " ($currentCount/$maxCount)" else ""
            val textStyle = p3.copy(
                fontWeight = if (selected) {
                    FontWeight.Medium
                } else {
                    FontWeight.Normal
                }
            )
            Text(
                tabTitle,
                style = textStyle
            )
        }
    )
}

/**
 * Lays out both tabs with selection driven by state.currentPage. The limits 150 and 50 only appear
 * in the label text and are not enforced here.
 */
@Composable
private fun FavoritesTabIndicator(
    state: PagerState,
    savedAdsCount: Int = 0,
    savedSearchesCount: Int = 0
) {
    TabRow(
        selectedTabIndex = state.currentPage,
        backgroundColor = tokens.global.backgroundGlobalPrimary
    ) {
        FavoritesPagerTab(
            state,
            stringResource(R.string.obs_ads),
            savedAdsCount,
            maxCount = 150,
            INDEX_ADS
        )
        FavoritesPagerTab(
            state,
            stringResource(R.string.obs_searches),
            savedSearchesCount,
            maxCount = 50,
            INDEX_SEARCHES
        )
    }
}

/**
 * Every parameter has a default, so the screen can render on its own, as the preview does. Passing
 * pagerState in lets the caller read or drive the current page.
 */
@Composable
fun FavoritesTabScreen(
    modifier: Modifier = Modifier,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    pagerState: PagerState = rememberPagerState { PAGER_TAB_COUNT },
    savedAdsCount: Int = 0,
    savedSearchesCount: Int = 0,
    selectedViewType: ListItemType = ListItemType.Compact,
    savedAdsContent: @Composable () -> Unit = {},
    savedSearchesContent: @Composable () -> Unit = {},
    onPageChange: ((Int) -> Unit)? = null,
    onViewTypeSelected: (ListItemType) -> Unit = {}
) {
    Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = {
            FavoritesTopBar(
                showViewType = pagerState.currentPage == INDEX_ADS,
                selectedViewType = selectedViewType,
                onViewTypeSelected = onViewTypeSelected
            )
        },
        backgroundColor = tokens.global.backgroundGlobalSecondary
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            FavoritesTabIndicator(pagerState, savedAdsCount, savedSearchesCount)
            HorizontalPager(state = pagerState) { page ->
                when (page) {
                    INDEX_ADS -> savedAdsContent()
                    INDEX_SEARCHES -> savedSearchesContent()
                }
            }
            // No effect is started when onPageChange is null.
            onPageChange?.let {
                // Keyed on both the pager state and the callback, so the collection restarts if
                // either one changes.
                LaunchedEffect(pagerState, it) {
                    // snapshotFlow emits the current page when collection starts and again on each
                    // change, so the caller also receives the initial page.
                    snapshotFlow { pagerState.currentPage }.collect { page -> it(page) }
                }
            }
        }
    }
}

/**
 * Draws a fixed 90dp-high row with the title aligned to the bottom and the optional view-type
 * button aligned to the top.
 */
@Composable
private fun FavoritesTopBar(
    showViewType: Boolean = true,
    selectedViewType: ListItemType,
    onViewTypeSelected: (ListItemType) -> Unit = {}
) {
    Surface {
        Row(
            modifier = Modifier
                .height(90.dp)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.menu_favourites),
                modifier = Modifier.align(Alignment.Bottom),
                style = bold(h2)
            )
            // Takes up all the remaining width, which pushes the button to the end of the row.
            Spacer(Modifier.weight(1f))
            if (showViewType) {
                ViewTypeButton(
                    Modifier.align(Alignment.Top),
                    selectedViewType = selectedViewType,
                    onViewTypeSelect = onViewTypeSelected
                )
            }
        }
    }
}

/**
 * Renders with all defaults: empty pages, zero counts so neither tab shows a suffix, and the
 * Compact view type.
 */
@PreviewLightDark
@Composable
private fun Preview() {
    OlxTheme {
        FavoritesTabScreen()
    }
}

/**
 * Shows an icon for the selected view type that opens the dropdown when tapped. The dropdown
 * receives the same MutableState object, so it can both read and change the expanded flag.
 */
@Composable
private fun ViewTypeButton(
    modifier: Modifier = Modifier,
    selectedViewType: ListItemType,
    onViewTypeSelect: (ListItemType) -> Unit = {},
) {
    val expanded = remember { mutableStateOf(false) }
    // A view type with no entry in the options map falls back to the default option. Here the
    // triple's second and third values are used as the icon's vector resource and its
    // content-description string resource.
    val viewTypeInfo = VIEW_TYPE_OPTIONS.getOrDefault(
        selectedViewType,
        DEFAULT_VIEW_TYPE_OPTION
    )
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        IconButton(onClick = { expanded.value = true }) {
            Icon(
                ImageVector.vectorResource(viewTypeInfo.second),
                stringResource(id = viewTypeInfo.third),
                modifier = Modifier.size(20.dp)
            )
        }
        ViewTypeDropdownMenu(
            expanded = expanded,
            offset = DpOffset(x = 8.dp, y = 2.dp),
            selectedViewType = selectedViewType,
            onViewTypeSelected = onViewTypeSelect
        )
    }
}
