/*
 * Renders the bulk delivery-management screen. A screen-level state picks a spinner, an error view
 * or a paged ad list, and the paged list then branches again on the paging load state. On success
 * the ads sit under a modal bottom sheet that shares one remembered data holder: the "turn on all"
 * link and each ad tap write into it before opening the sheet, and the sheet's callbacks edit it
 * and pass results to onApplyAll and onSelectionChanged. While scrolling, the screen reports the
 * visible ads through onAdsVisible after a debounce. A collected submit-state flow enables the
 * submit button and shows a blocking loader during submission.
 */
package com.norravia.myads.impl.bulk.actions.manage

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.norravia.common.paging.compose.isAppending
import com.norravia.common.paging.compose.isAppendingError
import com.norravia.common.paging.compose.isEmpty
import com.norravia.common.paging.compose.isError
import com.norravia.common.paging.compose.isLoading
import com.norravia.common.paging.compose.isSuccess
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.link
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.myads.impl.bulk.actions.filters.Filters
import com.norravia.myads.impl.bulk.actions.manage.domain.DeliveryOptions
import com.norravia.myads.impl.bulk.actions.manage.models.DeliveryData
import com.norravia.myads.impl.bulk.actions.manage.models.MyAdBulkUi
import com.norravia.myads.impl.bulk.actions.manage.ui.ManageDeliveryFilters
import com.norravia.myads.impl.bulk.actions.manage.ui.sheet.BulkOptInBottomSheetContent
import com.norravia.ui.R
import com.norravia.ui.view.OlxError
import com.norravia.ui.view.OlxErrorGeneric
import pl.norravia.android.controller.toOlxError
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Quiet period in milliseconds that the first visible row index must hold before visible ads are
 * reported; with 500, a scroll that settles at 1.2 s reports once, at about 1.7 s.
 */
private const val BANDS_LOADING_DEBOUNCE = 500L

/**
 * Wraps the filters, list and submit button in a ModalBottomSheetLayout whose sheet always renders
 * from optInSheetData.value, so whatever opened the sheet last decides what it shows.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ManageDeliveryContent(
    ads: LazyPagingItems<MyAdBulkUi>,
    deliveryOptionsData: DeliveryOptions,
    filters: Filters,
    filteringAvailable: Boolean,
    submitState: State<SubmitState>,
    emptyByFilters: Boolean,
    onSelectionChanged: (OptInSelection) -> Unit,
    onApplyAll: (Int?, List<MyAdBulkUi>, DeliveryData?) -> Unit,
    onSubmit: () -> Unit,
    onOpenFilters: () -> Unit,
    onFilterRemoved: () -> Unit,
    onAdsVisible: (List<MyAdBulkUi>) -> Unit,
    onRefreshBand: (MyAdBulkUi) -> Unit,
    onTrackEvent: (String, Map<String, Any>?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The sheet's and cards' events may carry empty values (no ad when the sheet is for all ads); those are not sent.
    val trackEvent: (String, Map<String, Any?>?) -> Unit = { name, data ->
        onTrackEvent(name, data?.mapNotNull { (key, value) -> value?.let { key to it } }?.toMap())
    }
    // The scope is bound to this composition, so a sheet animation still running when the content
    // leaves composition is cancelled with it.
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden and skips the half-expanded stop, so it is either fully open or
    // closed; confirmValueChange lets ManageDeliveryBottomSheetStateCheck accept or reject each
    // requested state change.
    val bottomSheetState =
        rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            confirmValueChange = ManageDeliveryBottomSheetStateCheck,
            skipHalfExpanded = true,
        )
    // Remembered without keys, so the same holder survives recompositions but is recreated if this
    // content leaves and re-enters composition; it is the only channel between the openers and the
    // sheet.
    val optInSheetData = remember(calculation = ManageDeliveryOptInSheetDataInitializer)
    // Sheet show and hide are suspending, so they run in the composition's scope; each opening
    // writes the sheet's data first (the ad's, or all ads').
    val toggleSheet: (Boolean) -> Unit = { show ->
        coroutineScope.launch {
            // Qualified with the package so the call reaches the package-level toggleSheet
            // function and not the local lambda of the same name being defined here.
            com.norravia.myads.impl.bulk.actions.manage.toggleSheet(show, bottomSheetState, optInSheetData)
        }
    }

    // Back presses are captured only while the sheet is visible, so the first back closes the
    // sheet and a later one falls through to the normal back handling.
    ModalBottomSheetLayout(
        modifier = modifier,
        sheetContent = {
            BackHandler(
                enabled = bottomSheetState.isVisible,
                onBack = ManageDeliveryCloseSheetAction(toggleSheet),
            )
            BulkOptInBottomSheetContent(
                data = optInSheetData.value,
                options = deliveryOptionsData,
                onBandClick = BandClickHandler(optInSheetData),
                onBandOptionClick = BandSelectionHandler(optInSheetData),
                onWeightChange = WeightInputHandler(deliveryOptionsData, trackEvent, optInSheetData),
                onApply = ApplyAllOrSelectionHandler(onApplyAll, ads, onSelectionChanged, toggleSheet, optInSheetData),
                onClose = ManageDeliveryCloseSheetAction(toggleSheet),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = tokens.global.backgroundGlobalPrimary)
                    .padding(horizontal = 24.dp, vertical = 16.dp),
            )
        },
        sheetState = bottomSheetState,
        sheetShape = RoundedCornerShape(
            topStart = 4.dp,
            topEnd = 4.dp
        ),
    ) {
        // submitState.value is read inside this lambda, so each emission of the submit flow
        // recomposes the loader and the button state.
        Column(modifier = Modifier.fillMaxSize().background(tokens.global.backgroundGlobalSecondary)) {
            // The loader is a dialog, so it is drawn above this column and blocks input to the
            // list and sheet until isSubmitting turns false.
            if (submitState.value.isSubmitting) {
                SubmitLoader()
            }
            // The filter bar is composed above both the list and the filtered-empty view, so a
            // filter that empties the list can still be removed from here.
            if (filteringAvailable) {
                ManageDeliveryFilters(
                    filters = filters,
                    openFilters = onOpenFilters,
                    onFilterRemoved = onFilterRemoved,
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp
                    )
                )
            }
            // A filter that matches nothing replaces both the "turn on all" link and the list, but
            // the submit button below is still rendered.
            if (emptyByFilters) {
                ManageDeliveryEmpty(modifier = Modifier.weight(1f), emptyByFilters = true)
            } else {
                // "Turn on all" opens the sheet for every ad.
                Text(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .clickable(onClick = EnableAllClickHandler(trackEvent, toggleSheet, optInSheetData)),
                    text = stringResource(id = R.string.bulk_delivery_turn_on_all),
                    style = p3.link(),
                )
                // Tapping one ad opens the sheet for that ad with its current delivery preset.
                ManageDeliveryList(
                    ads = ads,
                    onDeliveryUpdate = AdDeliveryEditHandler(toggleSheet, optInSheetData),
                    onRefreshBand = onRefreshBand,
                    onAdsVisible = onAdsVisible,
                    onTrackEvent = trackEvent,
                    modifier = Modifier.weight(1f),
                )
            }
            // Enabled only when there are unsaved changes and no submission is running;
            // hasChangesToSave true with isSubmitting true gives disabled, which stops a second
            // submit while the first is in flight.
            SubmitButton(
                enabled = submitState.value.hasChangesToSave && !submitState.value.isSubmitting,
                onClick = onSubmit,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Shared empty view with two texts: the filtered variant when a delivery-status filter is active,
 * the default variant when nothing is eligible at all.
 */
@Composable
private fun ManageDeliveryEmpty(
    modifier: Modifier = Modifier,
    emptyByFilters: Boolean = false,
) {
    val title = stringResource(
        id = if (emptyByFilters) R.string.bulk_delivery_empty_filters_title else R.string.bulk_delivery_empty_eligible_title
    )
    val description = stringResource(
        id = if (emptyByFilters) R.string.bulk_delivery_empty_filters_description else R.string.bulk_delivery_empty_eligible_description
    )
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        modifier = modifier.padding(16.dp),
    ) {
        // The image has no content description because the title and description below carry the
        // message.
        Image(
            painter = painterResource(R.drawable.olx_ic_no_ads_1),
            contentDescription = null,
            modifier = Modifier.size(120.dp),
        )
        Text(
            modifier = Modifier.padding(top = 24.dp),
            text = title,
            style = h4.bold().copy(color = tokens.text.textGlobalPrimary),
            textAlign = TextAlign.Center
        )
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = description,
            style = p2.copy(color = tokens.text.textGlobalPrimary),
            textAlign = TextAlign.Center,
        )
    }
}

@OptIn(FlowPreview::class)
@Composable
private fun ManageDeliveryList(
    ads: LazyPagingItems<MyAdBulkUi>,
    onDeliveryUpdate: (MyAdBulkUi) -> Unit,
    onRefreshBand: (MyAdBulkUi) -> Unit,
    onAdsVisible: (List<MyAdBulkUi>) -> Unit,
    onTrackEvent: (String, Map<String, Any?>?) -> Unit,
    modifier: Modifier = Modifier
) {
    // The list state is remembered here and also drives the visible-ads reporter, so the effect
    // and the LazyColumn see the same scroll position.
    val listState = rememberLazyListState()
    // Keyed on the remembered list state, so the collector starts once and keeps running for as
    // long as this list stays in composition.
    LaunchedEffect(key1 = listState) {
        // Visible ads are reported only after the first visible row has stopped changing for
        // BANDS_LOADING_DEBOUNCE ms. distinctUntilChanged comes first, so an unchanged row does
        // not reset the debounce window; fast scrolling therefore triggers no band loads until it
        // settles.
        snapshotFlow(FirstVisibleItemIndex(listState))
            .distinctUntilChanged()
            .debounce(BANDS_LOADING_DEBOUNCE)
            .collect(VisibleAdsReporter(listState, ads, onAdsVisible))
    }
    // Built once per composition from the paging items and callbacks; each row below is rendered
    // through it by index.
    val adItem = AdItemContent(ads, { name, data -> onTrackEvent(name, data) }, onDeliveryUpdate, onRefreshBand)
    LazyColumn(modifier = modifier, state = listState) {
        // The row count follows ads.itemCount, and rows are addressed by index rather than by
        // item.
        items(ads.itemCount) { index ->
            adItem.Item(this, index)
        }
        // Footer rows are added after the ad rows, so they never shift the indices of the ads
        // themselves.
        if (ads.isAppending) {
            item {
                Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                    OlxProgressIndicator()
                }
            }
        }
        // An append failure adds a row at the end while the ads already loaded stay visible above
        // it.
        if (ads.isAppendingError) {
            item { AppendErrorItem(ads).Item(this) }
        }
    }
}

/**
 * Turns the ads flow into paging items and chooses between the full content, a spinner, the empty
 * view or a retryable error from their load state.
 */
@Composable
private fun ManageDeliveryPagingList(
    state: ManageDeliveryState.Success,
    filters: Filters,
    filteringAvailable: Boolean,
    submitStateFlow: Flow<SubmitState>,
    onSelectionChanged: (OptInSelection) -> Unit,
    onApplyAll: (Int?, List<MyAdBulkUi>, DeliveryData?
    ) -> Unit,
    onSubmit: () -> Unit,
    onOpenFilters: () -> Unit,
    onFilterRemoved: () -> Unit,
    onAdsVisible: (List<MyAdBulkUi>
    ) -> Unit,
    onRefreshBand: (MyAdBulkUi
    ) -> Unit,
    onTrackEvent: (String, Map<
            String,
            Any>?
    ) -> Unit,
    modifier: Modifier = Modifier,
) {
    val ads = state.adsFlow.collectAsLazyPagingItems()
    // An empty result counts as filter-caused only when the status filter is not All; with All,
    // zero ads falls through to the eligible-empty branch further down.
    val emptyByFilters = ads.isEmpty && filters.deliveryStatus != Filters.DeliveryStatus.All
    when {
        // Branch order matters: a filter-caused empty result shows the content, which keeps the
        // filter bar, instead of the plain empty view; later, isLoading is tested before isEmpty,
        // so when both hold the spinner wins.
        ads.isSuccess || emptyByFilters -> {
            // Collected only inside this branch; until the flow emits, a default SubmitState() is
            // used for the button and loader.
            val submitState = submitStateFlow.collectAsStateWithLifecycle(
                initialValue = SubmitState()
            )
            ManageDeliveryContent(
                ads = ads,
                deliveryOptionsData = state.deliveryOptions,
                filters = filters,
                filteringAvailable = filteringAvailable,
                submitState = submitState,
                emptyByFilters = emptyByFilters,
                onSelectionChanged = onSelectionChanged,
                onApplyAll = onApplyAll,
                onSubmit = onSubmit,
                onOpenFilters = onOpenFilters,
                onFilterRemoved = onFilterRemoved,
                onAdsVisible = onAdsVisible,
                onRefreshBand = onRefreshBand,
                onTrackEvent = onTrackEvent,
                modifier = modifier,
            )
        }

        ads.isLoading -> {
            Box(modifier = modifier, contentAlignment = Alignment.Center) {
                OlxProgressIndicator()
            }
        }

        ads.isEmpty -> {
            ManageDeliveryEmpty(modifier = modifier)
        }

        // Retry calls refresh on the paging items, reloading the list from its first page rather
        // than going through the screen's onRefresh.
        ads.isError -> {
            OlxError(
                modifier = modifier,
                error = OlxErrorGeneric(
                    onRetry = { ads.refresh() }
                ),
            )
        }
    }
}

/**
 * Public entry point; the screen-level state is settled first, and only a Success carries the ads
 * flow and the delivery options used below.
 */
@Composable
fun ManageDeliveryScreen(
    state: ManageDeliveryState,
    filters: Filters,
    filteringAvailable: Boolean,
    submitStateFlow: Flow<SubmitState>,
    onSelectionChanged: (OptInSelection) -> Unit,
    onApplyAll: (Int?, List<MyAdBulkUi>, DeliveryData?) -> Unit,
    onSubmit: () -> Unit,
    onRefresh: () -> Unit,
    onOpenFilters: () -> Unit,
    onFilterRemoved: () -> Unit,
    onAdsVisible: (List<MyAdBulkUi>) -> Unit,
    onRefreshBand: (MyAdBulkUi) -> Unit,
    onTrackEvent: (String, Map<String, Any>?) -> Unit,
    modifier: Modifier = Modifier,
) {
    when (state) {
        is ManageDeliveryState.Success -> {
            ManageDeliveryPagingList(
                state = state,
                filters = filters,
                filteringAvailable = filteringAvailable,
                submitStateFlow = submitStateFlow,
                onSelectionChanged = onSelectionChanged,
                onApplyAll = onApplyAll,
                onSubmit = onSubmit,
                onOpenFilters = onOpenFilters,
                onFilterRemoved = onFilterRemoved,
                onAdsVisible = onAdsVisible,
                onRefreshBand = onRefreshBand,
                onTrackEvent = onTrackEvent,
                modifier = modifier
            )
        }

        is ManageDeliveryState.Error -> {
            // The throwable is turned into an error view whose retry action is onRefresh, which
            // reloads the screen-level state.
            OlxError(
                modifier = modifier,
                error = state.throwable.toOlxError(onRefresh)
            )
        }

        // Loading has no `is` check because it is matched by equality as a single value, unlike
        // the Success and Error cases.
        ManageDeliveryState.Loading -> {
            Box(modifier = modifier, contentAlignment = Alignment.Center) {
                OlxProgressIndicator()
            }
        }
    }
}

/**
 * The full-width background box keeps the primary background behind the padded button along the
 * bottom of the column.
 */
@Composable
private fun SubmitButton(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.background(tokens.global.backgroundGlobalPrimary)) {
        OlxPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            text = stringResource(id = R.string.bulk_delivery_submit_cta),
            enabled = enabled,
            onClick = onClick,
        )
    }
}

/**
 * Composed only while submitState reports isSubmitting, so the dialog closes by leaving
 * composition when submission ends and not by dismissal.
 */
@Composable
private fun SubmitLoader() {
    // Non-dismissable dialog shown while the submission is in progress
    Dialog(onDismissRequest = {}) {
        OlxProgressIndicator()
    }
}
