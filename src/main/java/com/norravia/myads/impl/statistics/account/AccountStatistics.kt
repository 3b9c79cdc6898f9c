/*
 * Builds an account statistics screen: a modal bottom sheet layout wraps a Scaffold whose
 * scrolling body holds a feedback card and a tips button, and both open the same sheet with
 * different content. The sheet's content type sits in saved state and is set before the show
 * animation is launched, so the sheet composes the chosen content as it appears. The caller owns
 * the feedback state and callbacks. This composable adds only the tracking events, the sheet's
 * visibility and a confirmation snackbar after submit.
 */
package com.norravia.myads.impl.statistics.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norravia.common.util.Tracker
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.components.bold as boldAnnotatedString
import com.norravia.design.components.bottommodal.ModalBottomSheetValue
import com.norravia.design.components.bottommodal.OLXModalBottomSheetLayout
import com.norravia.design.components.bottommodal.rememberOLXModalBottomSheetState
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.myads.impl.bulk.delivery.ui.Toolbar
import com.norravia.ui.R
import kotlinx.coroutines.launch

@Composable
fun AccountStatistics(
    tracker: Tracker,
    onBackPressed: () -> Unit,
    hasCompletedFeedback: Boolean,
    suggestionFieldVisible: Boolean,
    suggestionText: String,
    feedbackOptions: List<FeedbackOption>,
    onCheckedChange: (Boolean, FeedbackOptions) -> Unit,
    onSuggestionValueChange: (String) -> Unit,
    onSubmit: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This scope is tied to the composition, so show, hide and snackbar coroutines launched from
    // the click lambdas are cancelled if the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    // confirmStateChange vetoes HalfExpanded, so drags and calls can only move the sheet between
    // hidden and the other allowed states, never to a half-open one.
    val bottomSheetState = rememberOLXModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmStateChange = { it != ModalBottomSheetValue.HalfExpanded },
        isSkipCollapsed = true,
    )
    // rememberSaveable keeps the last chosen content across configuration changes. It starts as
    // Tips so the hidden sheet always has something to compose.
    var currentBottomSheetType by rememberSaveable { mutableStateOf(AccountStatisticsBottomSheetType.Tips) }
    // The type must be assigned before show is launched. Otherwise the sheet could animate in with
    // the previous content.
    val showBottomSheet: (AccountStatisticsBottomSheetType) -> Unit = {
        if (it == AccountStatisticsBottomSheetType.Feedback) {
            // This fires on every opening of the Feedback sheet, so one card click logs both the
            // click event and this show event.
            tracker.trackEvent("olx_pro_analytics_survey_show")
        }
        currentBottomSheetType = it
        coroutineScope.launch { bottomSheetState.show() }
    }
    // Hiding does not reset currentBottomSheetType, so the closing sheet keeps its content while
    // it animates out.
    val hideBottomSheet: () -> Unit = { coroutineScope.launch { bottomSheetState.hide() } }
    // stringResource is composable and cannot be called inside the launched coroutine, so the
    // message is resolved here during composition.
    val submitSuccessMessage = stringResource(id = R.string.account_statistics_feedback_completed)
    OLXModalBottomSheetLayout(
        sheetContent = {
            when (currentBottomSheetType) {
                // The Tips sheet only needs a dismiss callback and keeps no data of its own.
                AccountStatisticsBottomSheetType.Tips -> AccountStatisticsTipsBottomSheet(
                    onDismiss = hideBottomSheet,
                    modifier = Modifier.background(tokens.global.backgroundGlobalPrimary)
                )

                // The feedback values pass straight through from the caller. The checkbox and text
                // changes go back through the caller's callbacks and return as new parameters.
                AccountStatisticsBottomSheetType.Feedback -> AccountsStatisticsFeedbackBottomSheet(
                    feedbackOptions = feedbackOptions,
                    suggestionFieldVisible = suggestionFieldVisible,
                    suggestionText = suggestionText,
                    onCheckedChange = onCheckedChange,
                    onSuggestionValueChange = onSuggestionValueChange,
                    onDismiss = hideBottomSheet,
                    onSubmit = {
                        hideBottomSheet()
                        onSubmit()
                        coroutineScope.launch {
                            // showSnackbar suspends until the snackbar is dismissed, so it runs in
                            // its own launch and does not hold up the submit handler. It appears
                            // in the Scaffold's host behind the closing sheet.
                            scaffoldState.snackbarHostState.showSnackbar(
                                message = submitSuccessMessage
                            )
                        }
                    },
                    modifier = Modifier
                        .background(tokens.global.backgroundGlobalPrimary)
                        .padding(horizontal = 24.dp)
                )
            }
        },
        modifier = modifier,
        sheetState = bottomSheetState,
        sheetShape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
    ) {
        // The Scaffold is the sheet layout's content, so the sheet overlays the toolbar and body
        // when shown.
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                Toolbar(
                    title = stringResource(id = R.string.account_statistics),
                    onBackIconPressed = onBackPressed
                )
            },
            snackbarHost = { SnackbarHost(hostState = it) },
            content = {
                Column(
                    modifier = Modifier
                        .padding(it)
                        .verticalScroll(
                            state = rememberScrollState()
                        ), horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The card gets the inverse of hasCompletedFeedback. Once the caller reports
                    // completion, the feedback button disappears and the Feedback sheet can no
                    // longer be opened from this screen. Modifier order matters here: the 16dp
                    // padding comes before background, so it leaves a 16dp margin outside the
                    // rounded surface, and FeedbackCard adds another 16dp inside it.
                    FeedbackCard(
                        canGiveFeedback = hasCompletedFeedback.not(),
                        onGiveFeedback = {
                            tracker.trackEvent("olx_pro_analytics_survey_click")
                            showBottomSheet(AccountStatisticsBottomSheetType.Feedback)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                            .background(
                                color = tokens.global.backgroundGlobalPrimary,
                                shape = RoundedCornerShape(4.dp)
                            )
                    )
                    // The tips button shows regardless of feedback state, so the Tips sheet is
                    // always reachable.
                    OlxTertiaryButton(
                        text = stringResource(id = R.string.accounts_statistics_show_tips),
                        iconRes = R.drawable.olx_ic_myolx_info,
                        iconTint = tokens.icon.iconBrandPrimary,
                        onClick = {
                            tracker.trackEvent("olx_pro_analytics_tips_sales_click")
                            showBottomSheet(AccountStatisticsBottomSheetType.Tips)
                        }
                    )
                }
            },
        )
    }
}

/**
 * The card shows a fixed header and first description. The second description and the action
 * button are added only while canGiveFeedback is true.
 */
@Composable
private fun FeedbackCard(
    canGiveFeedback: Boolean,
    onGiveFeedback: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding is chained onto the caller's modifier, so it applies inside any background the
    // caller set.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.padding(16.dp)
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = R.drawable.olx_ic_search_yellow),
            contentDescription = null,
            modifier = Modifier.padding(top = 32.dp)
        )
        Text(
            text = stringResource(id = R.string.account_statistics_coming_soon_title),
            style = h4.bold().copy(color = tokens.text.textBrandPrimary),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 16.dp)
        )
        Text(
            text = stringResource(id = R.string.account_statistics_first_description),
            style = p3.copy(color = tokens.text.textBrandPrimary),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 16.dp)
        )
        if (canGiveFeedback) {
            // The bold phrase comes from its own string resource and is passed as the part to
            // emphasise within the description.
            Text(
                text = stringResource(id = R.string.account_statistics_second_description).boldAnnotatedString(
                    parts = listOf(stringResource(id = R.string.account_statistics_second_description_bold))
                ),
                style = p3.copy(color = tokens.text.textBrandPrimary),
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 8.dp)
            )
            // The click goes straight to onGiveFeedback. Tracking and opening the sheet happen in
            // the caller's lambda.
            OlxPrimaryButton(
                text = stringResource(id = R.string.account_statistics_give_feedback),
                modifier = Modifier.padding(top = 24.dp),
                onClick = onGiveFeedback
            )
        }
    }
}
