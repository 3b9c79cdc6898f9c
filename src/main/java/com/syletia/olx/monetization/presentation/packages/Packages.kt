/*
 * Renders a screen of paid packages as a tab row above a horizontal pager, where page 0 is tracked
 * as the active tab and any other page as expired. PackageTabs takes a list of (title string
 * resource id, products) pairs. It draws one tab per pair, and the pager's page index selects
 * which pair a page shows. A page with no products shows an empty state with a buy button;
 * otherwise it shows a lazy list of PaidProduct cards. The tab row and pager share one pager
 * state: tab clicks scroll the pager, and a collector on the current page reports views through
 * TrackingHelper.
 */
package com.syletia.olx.monetization.presentation.packages

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.norravia.common.category.CategoriesProvider
import com.norravia.common.util.TrackingHelper
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.syletia.olx.monetization.data.model.Description
import com.syletia.olx.monetization.domain.model.PaidProduct
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * These page indexes are shared by the tab row, the pager and the tracking helpers below. The
 * tracking helpers treat any page other than ACTIVE_TAB as expired, while the empty state picks
 * its expired texts only for EXPIRED_TAB.
 */
private const val ACTIVE_TAB = 0
private const val EXPIRED_TAB = 1

/**
 * Each data entry pairs a tab title resource id with that tab's products. The pager has a fixed
 * count of two pages and reads data[page], so data needs an entry at index 0 and at index 1.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PackageTabs(
    data: List<Pair<Int, List<PaidProduct>>>,
    categoriesProvider: CategoriesProvider,
    trackingHelper: TrackingHelper,
    onBuyPackageClicked: () -> Unit,
    onShowCategoriesForProduct: (List<Description>) -> Unit,
    onBuyAgainClicked: (packetId: String, megaPackageId: String?, zoneId: String?, isActive: Boolean) -> Unit,
) {
    // The interop connection passes nested scrolling from the pages' lists on to an enclosing
    // View-system scroll parent.
    Column(
        Modifier
            .nestedScroll(rememberNestedScrollInteropConnection()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The page count is fixed at two whatever data.size is. The tab row and the pager both
        // read this one state, so a tab selection and a swipe always agree.
        val pagerState = rememberPagerState(pageCount = { 2 })
        val coroutineScope = rememberCoroutineScope()

        TabRow(
            selectedTabIndex = pagerState.currentPage,
            backgroundColor = tokens.global.backgroundGlobalPrimary
        ) {
            // There is one tab per data entry, and the highlighted tab follows the pager's current
            // page rather than a separate selection state.
            data.forEachIndexed { index, item ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        coroutineScope.launch {
                            // The click is tracked first and then the pager scrolls, both inside
                            // the coroutine because scrollToPage suspends. A click is tracked even
                            // when the tapped tab is already selected.
                            trackTabClicked(trackingHelper, index)
                            pagerState.scrollToPage(index)
                        }
                    },
                    text = {
                        Text(
                            text = stringResource(item.first)
                        )
                    }
                )
            }
        }

        // The LaunchedEffect below is keyed only on pagerState, so it is not restarted when data
        // changes. Reading data through this updated state lets the collector judge emptiness
        // against the latest lists.
        val currentData by rememberUpdatedState(data)
        LaunchedEffect(pagerState) {
            // The flow emits the page present at launch and then each change, and repeats are
            // dropped. So every page shown, including the first, gives one view event; swiping
            // 0→1→0 tracks three views.
            snapshotFlow { pagerState.currentPage }.distinctUntilChanged().collect { page ->
                trackTabViewed(trackingHelper, page, currentData[page].second.isEmpty())
            }
        }

        // takeIf keeps the list only when it is empty, so the let branch draws the empty state.
        // That branch's Column returns a non-null Unit, so the run branch is reached only for a
        // non-empty list.
        HorizontalPager(
            state = pagerState,
        ) { page ->
            data[page].second.takeIf { it.isEmpty() }?.let {
                // The empty state scrolls vertically so its fixed spacers and image still fit on
                // short screens.
                Column(
                    Modifier
                        .fillMaxSize()
                        .padding(16.dp)
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.size(72.dp))
                    Image(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        imageVector = ImageVector.vectorResource(id = com.syletia.olx.monetization.R.drawable.ic_no_packages),
                        contentDescription = null,
                    )
                    Spacer(modifier = Modifier.size(50.dp))
                    Text(
                        text = when (page) {
                            // Page 1 gets the expired wording here and in the description below;
                            // every other page gets the default wording.
                            EXPIRED_TAB -> stringResource(id = com.norravia.ui.R.string.monetization_packages_empty_expired_title)
                            else -> stringResource(id = com.norravia.ui.R.string.monetization_packages_empty_title)
                        },
                        textAlign = TextAlign.Center,
                        style = h4
                            .bold()
                            .copy(color = tokens.text.textBrandPrimary),
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    )
                    Spacer(modifier = Modifier.size(16.dp))
                    Text(
                        text = when (page) {
                            EXPIRED_TAB -> stringResource(id = com.norravia.ui.R.string.monetization_packages_empty_expired_description)
                            else -> stringResource(id = com.norravia.ui.R.string.monetization_packages_empty_description)
                        },
                        textAlign = TextAlign.Center,
                        style = p2
                            .copy(color = tokens.text.textGlobalSecondary),
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    )
                    Spacer(modifier = Modifier.size(16.dp))
                    // Both tabs' empty states fire the same onBuyPackageClicked.
                    OlxPrimaryButton(
                        modifier = Modifier.defaultMinSize(minHeight = 48.dp),
                        text = stringResource(id = com.norravia.ui.R.string.monetization_packages_buy_package),
                        onClick = onBuyPackageClicked
                    )
                }
            } ?: run {
                // The 16dp content padding frames the list, and the spacer added after each card
                // separates the cards.
                LazyColumn(
                    Modifier
                        .fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    contentPadding = PaddingValues(16.dp)
                ) {
                    packageProducts(
                        data[page].second,
                        categoriesProvider = categoriesProvider,
                        trackingHelper = trackingHelper,
                        onShowCategoriesForProduct = onShowCategoriesForProduct,
                        onBuyAgainClicked = onBuyAgainClicked
                    )
                }
            }
        }
    }
}

/**
 * Draws one product as a flat card with 4dp rounded corners. Its content fills the width inside
 * 16dp of padding and is laid out in a constraint layout by productConstraints.
 */
@Composable
fun PaidProduct(
    paidProduct: PaidProduct,
    categoriesProvider: CategoriesProvider,
    trackingHelper: TrackingHelper,
    onShowCategoriesForProduct: (List<Description>) -> Unit,
    onBuyAgainClicked: (packetId: String, megaPackageId: String?, zoneId: String?, isActive: Boolean) -> Unit,
) {
    Card(shape = RoundedCornerShape(4.dp), elevation = 0.dp) {
        val modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)

        ConstraintLayout(
            modifier = modifier,
        ) {
            productConstraints(
                categoriesProvider, paidProduct, trackingHelper, onShowCategoriesForProduct, onBuyAgainClicked
            )
        }
    }
}

/** Each tab's click is tracked under its own event. */
private fun trackTabClicked(trackingHelper: TrackingHelper, page: Int) {
    if (page == ACTIVE_TAB) trackingHelper.trackActivePackagesClick() else trackingHelper.trackExpiredPackagesClick()
}

/** A tab's view is tracked as empty when it lists no package. */
private fun trackTabViewed(trackingHelper: TrackingHelper, page: Int, isEmpty: Boolean) {
    // Cases are checked in order, so emptiness is tested per tab. For example, page 1 with an
    // empty list skips the two ACTIVE_TAB cases and reaches trackEmptyExpiredPackagesView.
    when {
        page == ACTIVE_TAB && isEmpty -> trackingHelper.trackEmptyActivePackagesView()
        page == ACTIVE_TAB -> trackingHelper.trackActivePackagesView()
        isEmpty -> trackingHelper.trackEmptyExpiredPackagesView()
        else -> trackingHelper.trackExpiredPackagesView()
    }
}

/** One card a package, 16dp apart. */
private fun LazyListScope.packageProducts(
    products: List<PaidProduct>,
    categoriesProvider: CategoriesProvider,
    trackingHelper: TrackingHelper,
    onShowCategoriesForProduct: (List<Description>) -> Unit,
    onBuyAgainClicked: (packetId: String, megaPackageId: String?, zoneId: String?, isActive: Boolean) -> Unit,
) {
    // Items are keyed by product id so each card's composition state stays tied to its product
    // when the list changes. Ids must be unique within one list, because LazyColumn rejects
    // duplicate keys.
    items(products, key = { it.id }) {
        PaidProduct(it, categoriesProvider, trackingHelper, onShowCategoriesForProduct, onBuyAgainClicked)
        // A spacer follows every card, the last one too, so it adds to the list's bottom content
        // padding.
        Spacer(modifier = Modifier.size(16.dp))
    }
}

/** Lays out the package's card through [PaidProductLayout] in the card's constraint layout. */
@Composable
private fun ConstraintLayoutScope.productConstraints(
    categoriesProvider: CategoriesProvider,
    paidProduct: PaidProduct,
    trackingHelper: TrackingHelper,
    onShowCategoriesForProduct: (List<Description>) -> Unit,
    onBuyAgainClicked: (packetId: String, megaPackageId: String?, zoneId: String?, isActive: Boolean) -> Unit,
) {
    // PaidProductLayout is built from this constraint layout scope, an empty lambda as its second
    // argument and the card's data and callbacks. The result is invoked at once to emit the card's
    // content.
    PaidProductLayout(this, {}, categoriesProvider, paidProduct, trackingHelper, onShowCategoriesForProduct, onBuyAgainClicked)()
}
