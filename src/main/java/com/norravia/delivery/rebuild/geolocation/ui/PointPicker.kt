/*
 * Shows a screen for choosing a service point, with a list tab and a map tab, laid out as a
 * portrait column or as a landscape side column. PointPicker initialises four view models,
 * collects their state and links them with LaunchedEffects. The chosen address goes to both the
 * list and the map. A list selection is reported straight to onServicePointSelected. A map
 * selection fetches details, and a Confirmed details state is reported the same way. One
 * PagerState drives the tabs and the pager, while AdaptivePointPicker only places the slots it is
 * given, so the previews can fill them with stubs.
 */
package com.norravia.delivery.rebuild.geolocation.ui

import android.content.res.Configuration
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TabRow
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.delivery.rebuild.geolocation.PointPickerViewModel
import com.norravia.delivery.rebuild.geolocation.list.ListViewModel
import com.norravia.delivery.rebuild.geolocation.map.MapViewModel
import com.norravia.delivery.rebuild.geolocation.map.details.ServicePointDetailsState
import com.norravia.delivery.rebuild.geolocation.map.details.ServicePointDetailsViewModel
import com.norravia.delivery.rebuild.publicApi.ServicePoint
import com.norravia.design.components.OlxTopAppBar
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.ui.R
import kotlinx.coroutines.launch

/**
 * Places the given slots by orientation. Portrait puts the top bar in the Scaffold slot and stacks
 * the search field, the tab row and the pager. Any other orientation puts the bar, search and tabs
 * in a 200dp column beside the pager.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AdaptivePointPicker(
    behavior: TopAppBarScrollBehavior,
    state: PagerState,
    topBar: @Composable () -> Unit,
    searchField: @Composable () -> Unit,
    listTab: @Composable (Modifier) -> Unit,
    mapTab: @Composable (Modifier) -> Unit,
    pager: @Composable () -> Unit,
) {
    val configuration = LocalConfiguration.current
    // Anything not reported as portrait, including an undefined orientation, takes the landscape
    // branch.
    val isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    // The nested scroll connection lets scrolling inside the pager collapse the top bar, which
    // uses the same behavior.
    Scaffold(
        modifier = Modifier.nestedScroll(behavior.nestedScrollConnection),
        topBar = { if (isPortrait) topBar() },
    ) { innerPadding ->

        if (isPortrait) {
            // The fixed 16dp top padding is applied before innerPadding, so the two add up: with a
            // 64dp bar the content starts 80dp down.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 16.dp)
                    .padding(innerPadding),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                searchField()

                // The selected index follows the pager, and the row draws no indicator, so only
                // each Tab's own selected flag shows the choice.
                TabRow(
                    selectedTabIndex = state.currentPage,
                    modifier = Modifier
                        .height(48.dp)
                        .padding(horizontal = 16.dp)
                        .clip(MaterialTheme.shapes.small),
                    backgroundColor = tokens.global.backgroundGlobalSecondary,
                    indicator = {},
                ) {
                    // Tabs get a plain Modifier here because the row already carries the height,
                    // padding and clipping.
                    listTab(Modifier)
                    mapTab(Modifier)
                }

                pager()
            }
        } else {
            // The Scaffold's topBar slot is empty in this branch and innerPadding is not applied,
            // so the row starts at the top edge.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The fixed 200dp width holds the top bar as well, so the title has only that
                // width.
                Column(
                    modifier = Modifier
                        .width(200.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    topBar()
                    searchField()
                    // Stands in for the spacedBy(16.dp) gap that the portrait column uses.
                    Spacer(modifier = Modifier.height(16.dp))
                    // With no TabRow in this branch, each tab gets the same height, padding and
                    // clipping that the portrait row has.
                    listTab(
                        Modifier
                            .height(48.dp)
                            .padding(horizontal = 16.dp)
                            .clip(MaterialTheme.shapes.small)
                    )
                    mapTab(
                        Modifier
                            .height(48.dp)
                            .padding(horizontal = 16.dp)
                            .clip(MaterialTheme.shapes.small)
                    )
                }

                // This spacer sits in a Row, so its width sets the horizontal gap between the
                // column and the pager.
                Spacer(modifier = Modifier.width(16.dp))
                // Receives whatever width is left after the 200dp column and the 16dp gap.
                pager()
            }
        }
    }
}

/**
 * @param titleId string res id used as the top app bar title
 * @param listViewModel view model for the list tab
 * @param mapViewModel view model for the map tab
 * @param servicePointDetailsViewModel view model for the service point details
 * @param onSearchAddress invoked from the search field
 * @param onServicePointSelected invoked when a service point is selected on the list tab or confirmed in the details
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PointPicker(
    @StringRes
    titleId: Int,
    pointPickerViewModel: PointPickerViewModel,
    listViewModel: ListViewModel,
    mapViewModel: MapViewModel,
    servicePointDetailsViewModel: ServicePointDetailsViewModel,
    onSearchAddress: () -> Unit,
    onServicePointSelected: ((ServicePoint) -> Unit),
) {
    // rememberSaveable runs init only on first composition and stores the dummy 1, so this view
    // model is initialised once and not again on recomposition, rotation or process restore (its
    // address comes back from saved state).
    rememberSaveable { pointPickerViewModel.init(); 1 }
    // Uses the same once-only guard as the call above. Unlike the map and details calls below, it
    // has no key tied to the view model instance.
    rememberSaveable { listViewModel.init(); 1 }
    // Keyed on the view model itself: a rotation keeps the view model and skips init, while a
    // process restore brings fresh view models with nothing saved, which load again.
    rememberSaveable(key = "map@${System.identityHashCode(mapViewModel)}") { mapViewModel.init(); 1 }
    rememberSaveable(key = "details@${System.identityHashCode(servicePointDetailsViewModel)}") { servicePointDetailsViewModel.init(); 1 }

    // This state is shared with the Scaffold's nested scroll connection and with the top bar, so
    // pager scrolling collapses the bar until it is fully hidden.
    val behavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
        state = rememberTopAppBarState(),
    )

    // Scoped to this composition and used only by the tab clicks to run the pager animation, which
    // is a suspending call.
    val coroutineScope = rememberCoroutineScope()

    // Each state flow is collected only while the lifecycle is at least started. Every new value
    // recomposes this function and can restart the effects keyed on it.
    val selectedAddress by pointPickerViewModel.state.collectAsStateWithLifecycle()
    val listState by listViewModel.state.collectAsStateWithLifecycle()
    val mapState by mapViewModel.state.collectAsStateWithLifecycle()
    val servicePointDetailsState by servicePointDetailsViewModel.state.collectAsStateWithLifecycle()

    // Whenever the selected address changes, notify both children
    LaunchedEffect(selectedAddress) {
        // A null address, meaning none chosen yet, is skipped, so the children only ever receive a
        // real address.
        selectedAddress?.let { address ->
            listViewModel.selectAddress(address)
            mapViewModel.selectAddress(address)
        }
    }

    // Service point selected on the list tab
    val listSelectedServicePoint = listState.selectedServicePoint
    // Restarts only when the selection differs from the previous key. It also runs on first
    // composition, so a selection already in listState is reported again when the screen enters
    // composition.
    LaunchedEffect(listSelectedServicePoint) {
        listState.selectedServicePoint?.let { onServicePointSelected(it) }
    }

    // Picking a point on the map does not finish the flow. It loads that point's details by id,
    // and the flow finishes only when the details state turns Confirmed below.
    LaunchedEffect(mapState.selectedServicePoint) {
        mapState.selectedServicePoint?.let {
            servicePointDetailsViewModel.fetchServicePointDetails(it.id)
        }
    }

    // Keyed on the whole details state, so any change restarts it, but only the Confirmed case
    // reports a point. This is the map-side counterpart of the list path above.
    LaunchedEffect(servicePointDetailsState) {
        val state = servicePointDetailsState
        if (state is ServicePointDetailsState.Confirmed) {
            onServicePointSelected(state.servicePoint)
        }
    }

    // The page count equals the number of PointPickerTab entries, and page 0 is shown first.
    val pagerState = rememberPagerState(
        initialPage = 0,
        initialPageOffsetFraction = 0f,
        pageCount = { PointPickerTab.values().size },
    )

    // Report the current page to the view model
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page at once and then again only when it changes, so the
        // view model also hears about the initial page.
        snapshotFlow { pagerState.currentPage }
            .collect { page -> pointPickerViewModel.onTabSelected(page) }
    }

    // The list and map tabs mark themselves selected from pagerState.currentPage, and a click
    // animates the pager to that tab's index. The pager gets the collected states and callbacks
    // built from small handler objects that wrap the view models.
    AdaptivePointPicker(
        behavior = behavior,
        state = pagerState,
        topBar = {
            OlxTopAppBar(
                text = stringResource(titleId),
                scrollBehavior = behavior,
                navigationIconResourceId = R.drawable.olx_ic_chevron_left_thick,
            )
        },

        searchField = {
            SearchField(
                selectedAddress = selectedAddress,
                onSearchAddress = onSearchAddress,
            )
        },
        listTab = { modifier ->
            Tab(
                selected = pagerState.currentPage == PointPickerTab.List.index,
                onSelected = {
                    coroutineScope.launch { pagerState.animateScrollToPage(PointPickerTab.List.index) }
                },
                text = stringResource(R.string.dlv_service_point_nearby_list),
                modifier = modifier
            )
        },
        mapTab = { modifier ->
            Tab(
                selected = pagerState.currentPage == PointPickerTab.Map.index,
                onSelected = {
                    coroutineScope.launch { pagerState.animateScrollToPage(PointPickerTab.Map.index) }
                },
                text = stringResource(R.string.dlv_service_point_map),
                modifier = modifier
            )
        },
        pager = {
            PointPickerPager(
                pagerState = pagerState,
                flow = pointPickerViewModel.flow,
                listState = listState,
                onListNearbyPointClick = NearbyPointSelector(listViewModel)::invoke,
                mapState = mapState,
                servicePointDetailsState = servicePointDetailsState,
                onMapRetryFetchServicePoints = MapRetryAction(mapViewModel)::invoke,
                onMapServicePointClick = ServicePointSelector(mapViewModel)::invoke,
                onClearServicePointSelection = DismissServicePointDetails(mapViewModel, servicePointDetailsViewModel)::invoke,
                onServicePointConfirmed = ServicePointConfirmAction(servicePointDetailsViewModel)::invoke,
            )
        },
    )
}

/**
 * The spec sets a landscape orientation, so LocalConfiguration sends this preview through the Row
 * branch. The top bar and pager are empty stubs, so only the side column is shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Preview(
    device = "spec:width=300dp,height=600dp,dpi=420,isRound=false,chinSize=0dp,orientation=landscape"
)
internal fun PointPickerLandscapePreview() {
    OlxTheme {
        AdaptivePointPicker(
            behavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState()),
            state = rememberPagerState { PointPickerTab.values().size },
            topBar = {},
            searchField = { SearchField(selectedAddress = null, onSearchAddress = {}) },
            listTab = { modifier ->
                Tab(
                    selected = true,
                    onSelected = {},
                    text = stringResource(R.string.dlv_service_point_nearby_list),
                    modifier = modifier
                )
            },
            mapTab = { modifier ->
                Tab(
                    selected = false,
                    onSelected = {},
                    text = stringResource(R.string.dlv_service_point_map),
                    modifier = modifier
                )
            },
            pager = {},
        )
    }
}

/**
 * Uses the default preview device, and the top bar and pager are empty stubs, so only the search
 * field and tabs are laid out.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Preview
internal fun PointPickerPreview() {
    OlxTheme {
        AdaptivePointPicker(
            behavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState()),
            state = rememberPagerState { PointPickerTab.values().size },
            topBar = {},
            searchField = { SearchField(selectedAddress = null, onSearchAddress = {}) },
            listTab = { modifier ->
                Tab(
                    selected = true,
                    onSelected = {},
                    text = stringResource(R.string.dlv_service_point_nearby_list),
                    modifier = modifier
                )
            },
            mapTab = { modifier ->
                Tab(
                    selected = false,
                    onSelected = {},
                    text = stringResource(R.string.dlv_service_point_map),
                    modifier = modifier
                )
            },
            pager = {},
        )
    }
}
