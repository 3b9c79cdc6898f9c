/*
 * Renders the ad report screen in Jetpack Compose from the view model's UI state and its selected
 * reason. MultiReportMainView shows a centred progress indicator while loading, a generic error
 * view with the state's retry callback on failure, and the reasons once loaded. For loaded data,
 * Reasons builds a navigation graph: the start screen lists the top-level reasons, and every
 * reason at any depth has its own screen listing its children through ReasonsListContent. One view
 * model instance is passed from MultiReportMainView down to the lists, footer and submit area, so
 * they all read the same selectedReason flow.
 */
package com.norravia.adreport.views

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.norravia.adreport.AdReportViewModel
import com.norravia.adreport.data.model.Reason
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p4
import com.norravia.design.utils.rememberViewInteropNestedScrollConnection
import com.norravia.ui.view.OlxError
import com.norravia.ui.view.OlxErrorGeneric

/**
 * Test tags on the main list, the error view and the information text, so UI tests can find those
 * nodes.
 */
internal const val MAIN_REPORT_VIEW = "MainReportView"
internal const val AD_REASONS_LIST = "AdReasonsList"
internal const val ERROR_SCREEN = "ErrorScreen"
internal const val DSA_REPORT_INFORMATION_TEXT = "DsaReportInformationText"

@Composable
internal fun LoadingBarComponent() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        OlxProgressIndicator()
    }
}

/**
 * Two previews of the same component: light mode with a drawn background, and night mode.
 */
@Preview(showBackground = true)
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
fun LoadingBarComponentPreview() {
    OlxTheme {
        LoadingBarComponent()
    }
}

@Composable
internal fun MainReason(
    reasons: List<Reason>,
    cancelAction: () -> Unit,
    viewModel: AdReportViewModel = viewModel(),
    state: AdReportViewModel.UiState,
    navController: NavController
) {
    // This is the start screen: the top-level reasons under a bar that gets only the cancel
    // callback, with validation errors taken from the passed state.
    Column(modifier = Modifier.testTag(MAIN_REPORT_VIEW)) {
        MainReasonMenuTopNavigationBar(
            cancelAction = { cancelAction() },
        )
        ReasonsListContent(
            reasonList = reasons,
            navController = navController,
            viewModel = viewModel,
            validationErrors = state.validationErrors,
        )
    }
}

@Preview(showBackground = true)
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
fun MainViewMenuPreview() {
    OlxTheme {
        MainReason(
            reasons = listOf(PreviewReason),
            cancelAction = {},
            state = AdReportViewModel.UiState.Loaded(emptyList()),
            navController = rememberNavController()
        )
    }
}

@Composable
fun MultiReportMainView(
    cancelAction: () -> Unit,
    viewModel: AdReportViewModel = viewModel(),
) {
    // Insets for the system bars and the on-screen keyboard are applied before fillMaxSize, so
    // content stays clear of both.
    Surface(
        color = tokens.global.backgroundGlobalPrimary,
        modifier = Modifier
            .systemBarsPadding()
            .imePadding()
            .fillMaxSize()
    ) {
        // collectAsStateWithLifecycle reads the latest state and recomposes on each new value
        // while the lifecycle is at least started.
        val uiLoaded = viewModel.uiState.collectAsStateWithLifecycle().value
        when (uiLoaded) {
            is AdReportViewModel.UiState.Loading -> {
                LoadingBarComponent()
            }

            is AdReportViewModel.UiState.Error -> {
                OlxError(modifier = Modifier.testTag(ERROR_SCREEN), error = OlxErrorGeneric(onRetry = uiLoaded.retry))
            }

            is AdReportViewModel.UiState.Loaded -> {
                Reasons(cancelAction, uiLoaded, viewModel)
            }
        }
    }
}

@Composable
private fun Reasons(
    cancelAction: () -> Unit,
    state: AdReportViewModel.UiState,
    viewModel: AdReportViewModel = viewModel(),
) {
    // One controller serves every destination below and is passed to each screen and list item.
    val navController = rememberNavController()
    // A worked example: if A has children [A1, A2], A1 has child A1a and B has none, then [A, B]
    // flattens to [A, B, A1, A2, A1a], so A1a still gets a route.
    val allReasons = flattenReasons(state.data)
    NavHost(navController, startDestination = "mainReason") {
        composable("mainReason") {
            MainReason(
                reasons = state.data,
                cancelAction = cancelAction,
                viewModel = viewModel,
                state = state,
                navController = navController
            )
        }
        // Every reason at any depth gets its own destination, keyed by the reason key
        allReasons.forEach { current ->
            composable(current.key) {
                // parentReason is the first flattened reason whose children contain this one,
                // compared by equality. No reason contains a top-level reason, so for those it is
                // null.
                SubReason(
                    reason = current,
                    parentReason = allReasons.firstOrNull { it.children.contains(current) },
                    cancelAction = cancelAction,
                    state = state,
                    viewModel = viewModel,
                    navController = navController
                )
            }
        }
    }
}

@Composable
internal fun ReasonsListContent(
    reasonList: List<Reason>,
    validationErrors: List<String>? = null,
    viewModel: AdReportViewModel = viewModel(),
    navController: NavController
) {
    // This is delegated state, so the list recomposes when the view model's selected reason
    // changes. The same value goes to each item, to the footer and to the information-text check.
    val selectedReasonItem by viewModel.selectedReason.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the list the height left over after the bottom column, so the
        // information text and submit area stay below it instead of scrolling away.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .nestedScroll(rememberViewInteropNestedScrollConnection())
        ) {
            reasonList.forEach { reason ->
                item {
                    ReasonItem(
                        reason,
                        viewModel,
                        navController,
                        selectedReasonItem
                    )
                }
            }
            // The footer is the last lazy item, so it scrolls with the reasons and receives the
            // current selection and validation errors.
            item {
                ReasonsListFooter(
                    selectedReason = selectedReasonItem,
                    adReportViewModel = viewModel,
                    validationErrors = validationErrors
                )
            }
        }
        Column {
            // The text shows only when the selected reason has an empty children list. With
            // nothing selected the safe call yields null, which is not equal to true, so the text
            // stays hidden.
            if (selectedReasonItem?.children?.isEmpty() == true) {
                Text(
                    stringResource(com.norravia.ui.R.string.ad_report_dsa_information),
                    modifier = Modifier
                        .padding(16.dp, 8.dp)
                        .testTag(DSA_REPORT_INFORMATION_TEXT),
                    style = p4.copy(color = tokens.text.textGlobalSecondary)
                )
            }
            AdReportSubmitArea(viewModel)
        }
    }
}

@Preview(showBackground = true)
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
fun ReasonsListContentPreview() {
    OlxTheme {
        ReasonsListContent(
            reasonList = listOf(PreviewReason),
            navController = rememberNavController()
        )
    }
}

@Composable
internal fun SubReason(
    reason: Reason,
    parentReason: Reason? = null,
    cancelAction: () -> Unit,
    state: AdReportViewModel.UiState,
    viewModel: AdReportViewModel = viewModel(),
    navController: NavController,
) {
    Column {
        SubReasonMenuTopNavigationBar(
            title = parentReason?.content?.reason ?: "",
            reason = reason,
            navController = navController,
            cancelAction = { cancelAction() },
            goBackAction = { viewModel.onGoBackAction() },
        )
        // The screen lists only this reason's children, reusing the start screen's view model, nav
        // controller and validation errors.
        ReasonsListContent(
            reasonList = reason.children,
            viewModel = viewModel,
            navController = navController,
            validationErrors = state.validationErrors,
        )
    }
}

// Returns the given reasons followed by all of their descendants
private fun flattenReasons(reasons: List<Reason>): List<Reason> =
    reasons + reasons.map { flattenReasons(it.children) }.flatten()

/**
 * Children are checked first, so a reason with children shows the chevron even when its key
 * matches the selection. Only a selected leaf gets the tick, and every other leaf returns null.
 */
@Composable
internal fun getImageDrawable(selectedReason: Reason?, reason: Reason): Int? {
    return when {
        // Selection is matched by the reason key, so two reasons with the same text
        // do not both show the tick.
        reason.children.isNotEmpty() -> com.norravia.ui.R.drawable.olx_ic_chevron_right_thick
        (selectedReason?.key == reason.key) -> com.norravia.ui.R.drawable.olx_ic_tick_thick_aqua
        else -> null
    }
}
