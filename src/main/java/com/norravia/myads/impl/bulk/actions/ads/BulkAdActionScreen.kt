/*
 * Renders the bulk ad action screen in two stages: an outer state picks an error view, a spinner
 * or the paged ad list, and the paged list's own load state then picks the content, a spinner, an
 * empty view or an error. The content is a column with a header holding a select-all checkbox, the
 * ad cards and a submit button. That column sits inside a modal bottom sheet that asks whether the
 * action applies to all ads. Selection lives in loadedAds, keyed by ad id and owned by the caller;
 * the screen only reports clicks through callbacks and derives the toolbar count from that map.
 * Submit progress arrives as a flow whose state enables the button and shows a blocking loader
 * dialog.
 */
package com.norravia.myads.impl.bulk.actions.ads

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.norravia.common.paging.compose.refreshError
import com.norravia.common.paging.compose.isAppending
import com.norravia.common.paging.compose.isAppendingError
import com.norravia.common.paging.compose.isEmpty
import com.norravia.common.paging.compose.isError
import com.norravia.common.paging.compose.isLoading
import com.norravia.common.paging.compose.isSuccess
import com.norravia.design.components.ButtonVariant
import com.norravia.design.components.OlxCheckbox
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.getH4
import com.norravia.design.core.compose.typography.getP2
import com.norravia.design.core.compose.typography.getP3
import com.norravia.design.core.compose.typography.link
import com.norravia.myads.impl.bulk.actions.ads.models.BulkAdAction
import com.norravia.myads.impl.bulk.actions.ads.models.BulkAdActionAd
import com.norravia.myads.impl.bulk.actions.ads.ui.BulkAdActionAdCard
import com.norravia.myads.impl.bulk.actions.ads.ui.sheet.BulkAdActionBottomSheetContent
import com.norravia.myads.impl.utils.paging.ListAppendError
import com.norravia.myads.impl.utils.paging.ListAppendLoader
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.R
import com.norravia.ui.view.OlxError

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

import pl.norravia.android.controller.toOlxError

/**
 * Milliseconds the visible-items flow in AdList must stay unchanged before the end-of-list check
 * runs, so onAdsVisible is checked only once scrolling settles.
 */
private const val LOADING_DEBOUNCE = 500L

/**
 * Chooses the view from the outer load state and, on success, forwards every callback unchanged to
 * the paged list. Here onRefresh is used only by the error view's retry.
 */
@Suppress("LongParameterList")
@Composable
internal fun BulkAdActionScreen(
    modifier: Modifier = Modifier,
    bulkAdAction: BulkAdAction,
    state: BulkAdActionState,
    uiState: BulkAdActionUiState,
    loadedAds: Map<Int, LoadedAd>,
    submitStateFlow: Flow<SubmitState>,
    setToolbarTitle: (title: String) -> Unit,
    onSubmit: (selectedAdsIds: Boolean) -> Unit,
    onRefresh: () -> Unit,
    onMyAdsNavigation: () -> Unit,
    onBulkAdActionNavigation: (bulkAdAction: BulkAdAction) -> Unit,
    onEmptyScreenButtonClick: () -> Unit,
    onAdsVisible: () -> Unit,
    onTrackEvent: (name: String, params: Map<String, Any>) -> Unit,
    onSelectAllClicked: () -> Unit,
    onSelectAdClicked: (index: Int) -> Unit,
    onAllAdsInfoClicked: () -> Unit
) {
    // An outer Error turns its throwable into an error view whose retry calls onRefresh.
    when (state) {
        is BulkAdActionState.Error -> OlxError(
            modifier = modifier,
            error = state.throwable.toOlxError(onRefresh)
        )

        BulkAdActionState.Loading -> Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            OlxProgressIndicator()
        }

        is BulkAdActionState.Success -> BulkAdActionPagingList(
            success = state,
            state = uiState,
            loadedAds = loadedAds,
            submitStateFlow = submitStateFlow,
            action = bulkAdAction,
            setToolbarTitle = setToolbarTitle,
            onSubmit = onSubmit,
            onMyAdsNavigation = onMyAdsNavigation,
            onBulkAdActionNavigation = onBulkAdActionNavigation,
            onEmptyScreenButtonClick = onEmptyScreenButtonClick,
            onAdsVisible = onAdsVisible,
            onTrackEvent = onTrackEvent,
            onSelectAllClicked = onSelectAllClicked,
            onSelectAdClicked = onSelectAdClicked,
            onAllAdsInfoClicked = onAllAdsInfoClicked,
            modifier = modifier
        )
    }
}

/**
 * Second stage of loading: Success carries only a flow of paged ads, and that flow's own state
 * decides what is drawn.
 */
@Suppress("LongParameterList")
@Composable
private fun BulkAdActionPagingList(
    success: BulkAdActionState.Success,
    state: BulkAdActionUiState,
    loadedAds: Map<Int, LoadedAd>,
    submitStateFlow: Flow<SubmitState>,
    action: BulkAdAction,
    setToolbarTitle: (title: String) -> Unit,
    onSubmit: (selectedAdsIds: Boolean) -> Unit,
    onMyAdsNavigation: () -> Unit,
    onBulkAdActionNavigation: (BulkAdAction) -> Unit,
    onEmptyScreenButtonClick: () -> Unit,
    onAdsVisible: () -> Unit,
    onTrackEvent: (String, Map<String, Any>) -> Unit,
    onSelectAllClicked: () -> Unit,
    onSelectAdClicked: (Int) -> Unit,
    onAllAdsInfoClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Collects the paging flow into LazyPagingItems; its load state drives the branches below and
    // its items feed AdList.
    val ads = success.adsFlow.collectAsLazyPagingItems()
    // Branches are tried in order and the first true one wins. If more than one state is reported
    // at once, content takes priority, then the spinner, the empty view and the error. If none
    // holds, nothing is drawn.
    when {
        // Submit state starts as a default SubmitState() until the flow emits, and it is collected
        // only while the lifecycle is at least started.
        ads.isSuccess -> BulkAdActionContent(
            action = action,
            ads = ads,
            state = state,
            loadedAds = loadedAds,
            submitState = submitStateFlow.collectAsStateWithLifecycle(
                SubmitState()
            ),
            setToolbarTitle = setToolbarTitle,
            onSubmit = onSubmit,
            onMyAdsNavigation = onMyAdsNavigation,
            onBulkAdActionNavigation = onBulkAdActionNavigation,
            onEmptyScreenButtonClick = onEmptyScreenButtonClick,
            onAdsVisible = onAdsVisible,
            onTrackEvent = onTrackEvent,
            onSelectAllClicked = onSelectAllClicked,
            onSelectAdClicked = onSelectAdClicked,
            onAllAdsInfoClicked = onAllAdsInfoClicked,
            modifier = modifier
        )

        ads.isLoading -> Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            OlxProgressIndicator()
        }

        // This empty view is drawn on its own, without the sheet and the submit button that
        // BulkAdActionContent adds around its own empty view.
        ads.isEmpty -> BulkAdActionEmpty(
            action = action,
            onMyAdsNavigation = onMyAdsNavigation,
            onEmptyScreenButtonClick = onEmptyScreenButtonClick,
            modifier = modifier
        )

        ads.isError -> OlxError(
            modifier = modifier,
            error = ads.refreshError
                .toOlxError {
                    // Retry refreshes only the paged ads through ads.refresh(); the outer state's
                    // onRefresh is not called.
                    ads.refresh()
                }
        )
    }
}

/**
 * Lays out the loaded screen inside a modal bottom sheet. The submit button and the header's info
 * row can both open that sheet, and the sheet content can submit or navigate.
 */
@Suppress("LongParameterList")
@Composable
private fun BulkAdActionContent(
    action: BulkAdAction,
    ads: LazyPagingItems<BulkAdActionAd>,
    state: BulkAdActionUiState,
    loadedAds: Map<Int, LoadedAd>,
    submitState: State<SubmitState>,
    setToolbarTitle: (title: String) -> Unit,
    onSubmit: (selectedAdsIds: Boolean) -> Unit,
    onMyAdsNavigation: () -> Unit,
    onBulkAdActionNavigation: (BulkAdAction) -> Unit,
    onEmptyScreenButtonClick: () -> Unit,
    onAdsVisible: () -> Unit,
    onTrackEvent: (String, Map<String, Any>) -> Unit,
    onSelectAllClicked: () -> Unit,
    onSelectAdClicked: (Int) -> Unit,
    onAllAdsInfoClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    val scope = rememberCoroutineScope()
    // The sheet may only be Hidden or Expanded: half expansion is skipped and any change to
    // HalfExpanded is refused, so the all-ads question always opens in full.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = true
    )

    // show() and hide() suspend while they animate, so each toggle runs in a coroutine from the
    // composition's scope. Click handlers return at once while the animation continues.
    val toggleSheetAction: (displayed: Boolean) -> Unit = { displayed ->
        scope.launch {
            if (displayed) sheetState.show() else sheetState.hide()
        }
    }
    // Only the top corners are rounded, matching a sheet that rises from the bottom edge.
    val shape = RoundedCornerShape(
        topStart = 4.dp,
        topEnd = 4.dp
    )

    // While the sheet is visible, its back handler hides the sheet instead of letting back leave
    // the screen. Once the sheet is hidden the handler is disabled. The sheet gets the same
    // onSubmit as the button path, plus a hide callback.
    ModalBottomSheetLayout(
        sheetContent = {
            BackHandler(
                enabled = sheetState.isVisible,
                onBack = { toggleSheetAction(false) }
            )
            BulkAdActionBottomSheetContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(getTokens().global.backgroundGlobalPrimary)
                    .padding(
                        horizontal = 24.dp,
                        vertical = 16.dp
                    ),
                uiState = state,
                hideBottomSheet = { toggleSheetAction(false) },
                onBulkAdActionNavigation = onBulkAdActionNavigation,
                onSubmit = onSubmit
            )
        },
        modifier = modifier,
        sheetState = sheetState,
        sheetShape = shape
    ) {
        Column(
            modifier = modifier
                .background(getTokens().global.backgroundGlobalSecondary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A submit in progress puts a dialog over the whole screen. The dialog ignores dismiss
            // requests, so it stays until isLoading turns false.
            if (submitState.value.isLoading) {
                SubmitLoader()
            }

            // A successful load can still hold no ads. The empty view then takes the weight, so
            // the submit button below stays at the bottom.
            if (ads.isEmpty) {
                BulkAdActionEmpty(
                    action = action,
                    onMyAdsNavigation = onMyAdsNavigation,
                    onEmptyScreenButtonClick = onEmptyScreenButtonClick,
                    modifier = Modifier.weight(1f)
                )
            } else {
                // Counts only map entries whose isSelected is true; e.g. three entries with two
                // selected gives 2. Paged ads that have no map entry do not count.
                val numberOfSelectedAds =
                    loadedAds.filter { entry -> entry.value.isSelected }.size
                // This runs during composition, so the title is sent again on each recomposition
                // of this branch and follows every change to loadedAds.
                setToolbarTitle(
                    stringResource(
                        R.string.bulk_actions_number_selected,
                        numberOfSelectedAds
                    )
                )
                Spacer(modifier = Modifier.height(16.dp))
                AdListHeader(
                    action = action,
                    state = state,
                    toggleSheetAction = toggleSheetAction,
                    onSelectAllClicked = onSelectAllClicked,
                    onAllAdsInfoClicked = onAllAdsInfoClicked
                )
                Spacer(modifier = Modifier.height(8.dp))
                // weight(1f) gives the list all the height left after the header, so it scrolls
                // while the submit button stays visible below it.
                AdList(
                    ads = ads,
                    action = action,
                    loadedAds = loadedAds,
                    onAdsVisible = onAdsVisible,
                    onSelectAdClicked = onSelectAdClicked,
                    onTrackEvent = onTrackEvent,
                    modifier = Modifier.weight(1f)
                )
            }

            // The button is drawn in both the empty and the non-empty case; its enabled flag comes
            // only from the submit state.
            SubmitButton(
                enabled = submitState.value.enabled,
                onClick = {
                    if (action.isAllAdsQuestionDisplayed) {
                        // When the action asks about all ads, submitting goes through the sheet,
                        // which receives onSubmit and chooses the argument.
                        toggleSheetAction(true)
                    } else {
                        // With no all-ads question, onSubmit(false) is sent at once.
                        onSubmit(false)
                    }
                },
                action = action,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Header above the list: an optional all-ads info row, then a tri-state select-all row.
 */
@Composable
private fun AdListHeader(
    action: BulkAdAction,
    state: BulkAdActionUiState,
    toggleSheetAction: (displayed: Boolean) -> Unit,
    onSelectAllClicked: () -> Unit,
    onAllAdsInfoClicked: () -> Unit
) {
    if (action.isAllAdsQuestionDisplayed) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.olx_ic_myolx_info),
                contentDescription = null,
                modifier = Modifier
                    .size(width = 16.dp, height = 16.dp)
                    .clickable {
                        // The icon and the text use the same handler: the click is reported first,
                        // then the sheet opens.
                        onAllAdsInfoClicked()
                        toggleSheetAction(true)
                    },
                colorFilter = ColorFilter.tint(getTokens().icon.iconGlobalPrimary)
            )
            Text(
                text = stringResource(R.string.my_ads_bulk_actions_all_ads_question),
                style = getP3().link(),
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .clickable {
                        onAllAdsInfoClicked()
                        toggleSheetAction(true)
                    }
            )
        }
        // This gap is added only together with the info row.
        Spacer(modifier = Modifier.height(16.dp))
    }
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checkbox mirrors selectAllButtonState: On checks it, Indeterminate shows the partial
        // mark, and Off leaves both flags false. Its new value is ignored; a tap only calls
        // onSelectAllClicked, and the caller updates the state.
        OlxCheckbox(
            checked = state.selectAllButtonState == ToggleableState.On,
            indeterminate = state.selectAllButtonState == ToggleableState.Indeterminate,
            enabled = true,
            onCheckedChange = { onSelectAllClicked() }
        )
        // The label triggers the same callback as the checkbox.
        Text(
            text = stringResource(R.string.bulk_actions_select_all),
            style = getP2(),
            modifier = Modifier
                .padding(start = 16.dp)
                .clickable { onSelectAllClicked() }
        )
    }
}

@Composable
private fun SubmitLoader() {
    // onDismissRequest does nothing, so back presses and taps outside cannot close the loader. It
    // leaves composition only when the caller's submit state stops loading.
    Dialog(onDismissRequest = {}) {
        OlxProgressIndicator(
            modifier = Modifier
                .background(
                    getTokens().global.backgroundGlobalPrimary,
                    RoundedCornerShape(16.dp)
                )
                .padding(16.dp)
        )
    }
}

/**
 * Shows the paged ad cards with footer rows for appending and append errors, and calls
 * onAdsVisible when the row after the last ad comes into view.
 */
@Composable
private fun AdList(
    action: BulkAdAction,
    ads: LazyPagingItems<BulkAdActionAd>,
    loadedAds: Map<Int, LoadedAd>,
    onAdsVisible: () -> Unit,
    onSelectAdClicked: (index: Int) -> Unit,
    onTrackEvent: (String, Map<String, Any>) -> Unit,
    modifier: Modifier = Modifier
) {
    val listState = rememberLazyListState()
    // Keyed on listState, which is remembered, so the collector starts once and runs for as long
    // as this list stays composed.
    LaunchedEffect(listState) {
        // Reacts only to changes in which items are visible, and only after they have stayed the
        // same for LOADING_DEBOUNCE ms.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo }
            .distinctUntilChanged()
            .debounce(LOADING_DEBOUNCE)
            .collect {
                // The first check stops last() from running on a list with no items, where it
                // would throw. The second compares the last visible index with ads.itemCount,
                // which can match only a row placed after the ads: with 20 ads at indices 0 to 19,
                // a footer at index 20 matches. So onAdsVisible fires when the appending loader or
                // the error row is on screen.
                if (listState.layoutInfo.totalItemsCount != 0 &&
                    ads.itemCount == listState.layoutInfo.visibleItemsInfo.last().index
                ) {
                    onAdsVisible()
                }
            }
    }
    LazyColumn(
        modifier = modifier,
        state = listState
    ) {
        // A null item is a placeholder not loaded yet, so no row is drawn for it. The card selects
        // its ad by id, which loadedAds is keyed by.
        items(count = ads.itemCount) { index ->
            ads[index]?.let {
                AdRow(
                    ad = it,
                    loadedAds = loadedAds,
                    index = index,
                    action = action,
                    onAdClick = onSelectAdClicked,
                    onTrackEvent = onTrackEvent
                )
            }
        }
        // The footer conditions are checked independently, so both rows appear if both flags are
        // true.
        if (ads.isAppending) {
            item { AppendingLoader() }
        }
        if (ads.isAppendingError) {
            item {
                // Retry calls ads.retry() to repeat the failed load without reloading the pages
                // already shown.
                AppendingError(
                    onRetry = { ads.retry() }
                )
            }
        }
    }
}

@Suppress("UNUSED_PARAMETER")
@Composable
private fun AdRow(
    ad: BulkAdActionAd,
    loadedAds: Map<Int, LoadedAd>,
    index: Int,
    action: BulkAdAction,
    onAdClick: (id: Int) -> Unit,
    onTrackEvent: (String, Map<String, Any>) -> Unit
) {
    // The card gets the map entry for this ad's id, or null when loadedAds has no entry for it.
    BulkAdActionAdCard(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth(),
        bulkAdAction = action,
        ad = ad,
        loadedAd = loadedAds[ad.id],
        onSelectAdClicked = onAdClick,
        onTrackEvent = onTrackEvent
    )
}

@Composable
private fun AppendingLoader() {
    // Full-width loader row shown while the next page loads.
    ListAppendLoader(modifier = Modifier.fillMaxWidth())
}

@Composable
private fun AppendingError(onRetry: () -> Unit) {
    // Full-width error row whose button retries the failed append.
    ListAppendError(onRetry = onRetry, modifier = Modifier.fillMaxWidth())
}

/**
 * Empty view: the title is always shown, while the description and the secondary button appear
 * only when the action provides their string resources.
 */
@Composable
private fun BulkAdActionEmpty(
    action: BulkAdAction,
    onMyAdsNavigation: () -> Unit,
    onEmptyScreenButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val title = stringResource(id = action.emptyScreenTitle)
    // verticalScroll keeps the centred content reachable when it is taller than the space it gets,
    // e.g. on small screens or with large fonts.
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier
            .padding(16.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.olx_ic_no_ads_1),
            contentDescription = null,
            modifier = Modifier.size(120.dp)
        )
        Text(
            text = title,
            modifier = Modifier.padding(top = 16.dp),
            style = getH4().bold().copy(color = getTokens().text.textGlobalPrimary),
            textAlign = TextAlign.Center
        )
        action.emptyScreenDescription?.let {
            Text(
                text = stringResource(it),
                modifier = Modifier.padding(top = 16.dp),
                style = getP3().copy(color = getTokens().text.textGlobalPrimary),
                textAlign = TextAlign.Center
            )
        }
        // The primary button's label is fixed rather than taken from the action, and it always
        // calls onMyAdsNavigation.
        OlxPrimaryButton(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(R.string.bulk_delivery_status_cta),
            variant = ButtonVariant.BIG,
            onClick = onMyAdsNavigation
        )
        action.emptyScreenButtonLabel?.let {
            OlxTertiaryButton(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(it),
                variant = ButtonVariant.BIG,
                onClick = onEmptyScreenButtonClick
            )
        }
    }
}

/**
 * Submit bar: the full-width box draws the primary background behind the padded button, and the
 * label comes from the action's ctaLabel.
 */
@Composable
private fun SubmitButton(
    enabled: Boolean,
    onClick: () -> Unit,
    action: BulkAdAction,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.background(getTokens().global.backgroundGlobalPrimary),
        contentAlignment = Alignment.TopStart
    ) {
        OlxPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 10.dp
                ),
            text = stringResource(id = action.ctaLabel),
            enabled = enabled,
            onClick = onClick
        )
    }
}

/**
 * Preview of the submit loader dialog in light and dark themes; it repeats SubmitLoader's content
 * inside OlxTheme.
 */
@PreviewLightDark
@Composable
fun BulkAdActionScreenLoadingPreview() {
    OlxTheme {
        Dialog(onDismissRequest = {}) {
            OlxProgressIndicator(
                modifier = Modifier
                    .background(
                        getTokens().global.backgroundGlobalPrimary,
                        RoundedCornerShape(16.dp)
                    )
                    .padding(16.dp)
            )
        }
    }
}
