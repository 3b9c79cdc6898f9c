/*
 * Runs the delivery-rejection report form. ReportFormRoute collects the view model's UI state and
 * runs side effects from it: it navigates on a rejected delivery or a confirmed cancel, forwards
 * picker results and tracks the page view. It also chooses which screen to show. ReportFormScreen
 * draws the Form state inside a modal bottom sheet layout and records the on-screen vertical
 * position of each form section. When the form has errors, it uses those positions to scroll to a
 * single failing section and then reports the failed submission. Selected photos come back through
 * an activity-result launcher and reach the view model as strings.
 */
package com.norravia.delivery.report.ui.form

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.delivery.report.domain.model.Outcome
import com.norravia.delivery.report.navigation.screens.ReportSuccessArgs
import com.norravia.delivery.report.ui.ErrorScreen
import com.norravia.delivery.report.ui.LoadingScreen
import com.norravia.delivery.report.ui.components.ReportToolbar
import com.norravia.delivery.report.ui.form.components.ActionButtonsSection
import com.norravia.delivery.report.ui.form.components.CancelBottomSheet
import com.norravia.delivery.report.ui.form.components.FormSection
import com.norravia.delivery.report.ui.form.components.InfoSection
import com.norravia.delivery.report.ui.form.components.OutcomeSection
import com.norravia.delivery.report.ui.form.mapper.mapReasonToResId
import com.norravia.delivery.report.ui.form.state.OutcomeState
import com.norravia.delivery.report.ui.form.state.ReasonState
import com.norravia.delivery.report.ui.form.state.ReportFormUiState
import com.norravia.delivery.report.ui.state.TextInputUiState
import com.norravia.delivery.report.ui.state.previewAdPreviewArguments
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import kotlin.math.roundToInt

/**
 * Tag strings visible to the rest of the module; nothing in this file reads them.
 */
internal const val CANCEL_ALERT_DIALOG = "CancelAlertDialog"
internal const val REPORT_FORM_ERROR_MESSAGE_TAG = "REPORT_FORM_ERROR_MESSAGE_TAG"

/**
 * Connects the view model to the UI. It turns state changes into navigation callbacks and passes
 * user actions back to the view model as method references.
 */
@Composable
internal fun ReportFormRoute(
    modifier: Modifier = Modifier,
    viewModel: ReportFormViewModel = hiltViewModel(),
    pickerResult: String?,
    onClickBack: () -> Unit,
    onSuccess: (ReportSuccessArgs) -> Unit,
    onClickSelectIssue: (selectReasonScreenTitle: String, stringsMap: Map<String, String>, selectedReason: String?) -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, so effects keyed on this state do
    // not run in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The contract comes from the view model. Whatever URI list it returns is converted to strings
    // and forwarded as is, including an empty list.
    val photosActivityContract = viewModel.getActivityContract()
    val getMultipleContentsLauncher = rememberLauncherForActivityResult(photosActivityContract) { uris: List<Uri> ->
        viewModel.uploadAttachments(uris.map { it.toString() })
    }
    // Keyed on the whole state value, so any new state cancels and restarts this effect. For a
    // rejection, the success callback runs first, and only then is the view model told that the
    // rejection was handled.
    LaunchedEffect(uiState) {
        when (val state = uiState) {
            is ReportFormUiState.DeliveryRejected -> {
                onSuccess(state.args)
                viewModel.onDeliveryRejected()
            }
            is ReportFormUiState.Form ->
                if (state.cancelConfirmed) onClickBack()
            else -> {}
        }
    }

    // Runs on first composition and whenever the picker result changes. A null result does
    // nothing, and receiving the same non-null value again does not re-run it.
    LaunchedEffect(pickerResult) {
        pickerResult?.run {
            viewModel.chooseReason(pickerResult)
        }
    }

    // The Unit key means the page view is tracked once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.trackPageView()
    }

    // System back goes through the same cancel path as the toolbar arrow, so it shows the
    // confirmation sheet instead of leaving directly.
    BackHandler { viewModel.onClickCancel() }

    // A DeliveryRejected state shows the loading screen while the effect above performs
    // navigation.
    when (val state = uiState) {
        is ReportFormUiState.BlockingError -> ErrorScreen(
            titleResId = state.titleResId,
            descriptionResId = state.descriptionResId,
            onClickGoBack = onClickBack,
        )
        is ReportFormUiState.Form -> {
            // The title and reason labels are resolved here during composition because
            // stringResource cannot be called inside the click lambda. The lambda captures the
            // already-localised values.
            val pickerTitle = stringResource(R.string.claims_buyer_report_issue_placeholder)
            // Maps each reason name to its localised label for the picker screen. If two reasons
            // share a name, associate keeps the last one.
            val rejectionReasons = state.reason.reasons.associate { reason ->
                reason.name to stringResource(mapReasonToResId(reason))
            }
            val selectedReason = state.reason.selected?.name
            ReportFormScreen(
                modifier = modifier,
                uiState = state,
                onTextChange = viewModel::setReportText,
                onClickRemoveAttachment = viewModel::removeAttachment,
                onClickAttachPhotos = {
                    viewModel.trackPickPhoto()
                    getMultipleContentsLauncher.launch(
                        PickVisualMediaRequest(
                            mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly,
                        ),
                    )
                },
                onClickSend = viewModel::rejectDelivery,
                onClickCancel = viewModel::onClickCancel,
                onDismissCancel = viewModel::onDismissCancel,
                onConfirmCancel = onClickBack,
                onClickConfirmTooltip = viewModel::onClickConfirmTooltip,
                onClickSelectIssue = {
                    viewModel.trackOnClickSelectIssue()
                    onClickSelectIssue(
                        /* selectReasonScreenTitle = */ pickerTitle,
                        /* stringsMap = */ rejectionReasons,
                        /* selectedReason = */ selectedReason,
                    )
                },
                onChooseOutcome = viewModel::chooseOutcome,
                onFailedSubmission = viewModel::onFailedSubmission,
                onTextFocusChange = viewModel::trackFocusChange,
            )
        }
        is ReportFormUiState.DeliveryRejected,
        ReportFormUiState.Loading,
        -> LoadingScreen()
    }
}

/**
 * Draws the Form state. Every user action leaves through a callback, so the only state kept here
 * is UI-only: scroll, section positions, the sheet and the tooltip flag.
 */
@Composable
internal fun ReportFormScreen(
    modifier: Modifier = Modifier,
    uiState: ReportFormUiState.Form,
    onTextChange: (String) -> Unit,
    onClickRemoveAttachment: (String) -> Unit,
    onClickAttachPhotos: () -> Unit,
    onClickSend: () -> Unit,
    onClickCancel: () -> Unit,
    onDismissCancel: () -> Unit,
    onConfirmCancel: () -> Unit,
    onClickConfirmTooltip: () -> Unit,
    onClickSelectIssue: () -> Unit,
    onChooseOutcome: (Outcome) -> Unit,
    onFailedSubmission: () -> Unit,
    onTextFocusChange: (Boolean) -> Unit,
) {
    // Created from the initial state only. Later changes to uiState.isTooltipVisible do not update
    // it, but FormSection receives the mutable holder and can change it.
    val isTooltipVisible = remember { mutableStateOf(uiState.isTooltipVisible) }
    val selectedReason = uiState.reason.selected?.let { stringResource(mapReasonToResId(it)) }
    val sectionModifier = Modifier
        .fillMaxWidth()
        .background(tokens.global.backgroundGlobalPrimary)
        .padding(16.dp)

    val headerTitleResId = R.string.claims_buyer_report_title
    val scrollState = rememberScrollState()
    // Positions are root-relative y coordinates that stay 0 until the first layout pass reports
    // them.
    var offset by remember { mutableFloatStateOf(0f) }
    var outcomePosition by remember { mutableFloatStateOf(0f) }
    var attachmentButtonPosition by remember { mutableFloatStateOf(0f) }
    var textInputPosition by remember { mutableFloatStateOf(0f) }
    var issuePickerPosition by remember { mutableFloatStateOf(0f) }

    // Any move to Hidden, such as a swipe or a scrim tap, notifies the view model and is always
    // allowed. This keeps the state flag in step with the sheet.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = {
            if (it == ModalBottomSheetValue.Hidden) {
                onDismissCancel()
            }
            true
        },
    )

    // Runs only when formContainsErrors changes. A second failed submission while the flag stays
    // true does not scroll again or report again.
    LaunchedEffect(uiState.formContainsErrors) {
        if (!uiState.formContainsErrors) return@LaunchedEffect
        // Keys are positions. If two sections share a y value, for example both still 0 before
        // layout, the later entry replaces the earlier one.
        val errorsMap = mapOf(
            issuePickerPosition to (uiState.reason.errorMessageResId != null),
            textInputPosition to (uiState.text is TextInputUiState.Error),
            attachmentButtonPosition to (uiState.attachments.errorMessageResId != null),
            outcomePosition to (uiState.outcome.errorMessageResId != null),
        )
        val errorsShown = errorsMap.filterValues { it }
        // Scroll to the failing section only when exactly one section shows an error
        if (errorsShown.size == 1) {
            val pos = errorsShown.keys.first()
            // The offset is measured after verticalScroll, so it moves with the content, and the
            // difference is the section's distance from the content top. For example, content top
            // at 56 and picker at 456 gives a scroll to 400.
            scrollState.animateScrollTo(pos.roundToInt() - offset.roundToInt())
        }
        // Reported whether or not a scroll happened, including when several sections fail.
        onFailedSubmission()
    }

    val bottomSheetShape = RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp)
    // The sheet follows the state flag. show and hide suspend until their animation ends, and a
    // change of the flag cancels one that is still running.
    LaunchedEffect(uiState.isCancelConfirmationVisible) {
        when (uiState.isCancelConfirmationVisible) {
            true -> sheetState.show()
            else -> sheetState.hide()
        }
    }
    // The cancel confirmation sheet overlays the whole form. Its confirm action goes straight to
    // the caller's back navigation, while dismiss goes through the view model.
    ModalBottomSheetLayout(
        sheetContent = {
            CancelBottomSheet(
                onDismissCancel = onDismissCancel,
                onConfirmCancel = onConfirmCancel,
            )
        },
        sheetState = sheetState,
        sheetShape = bottomSheetShape,
    ) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .systemBarsPadding()
                .background(tokens.global.backgroundGlobalPrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The toolbar's back arrow starts the cancel confirmation instead of closing the
            // screen.
            ReportToolbar(
                title = stringResource(headerTitleResId),
                onClickBack = onClickCancel,
            )

            // The offset is read here so that section positions can be turned into scroll values
            // for this column.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .background(tokens.global.backgroundGlobalSecondary)
                    .onGloballyPositioned { offset = it.positionInRoot().y },
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                InfoSection(sectionModifier, uiState.adPreview)
                // Each inner element gets its own position-recording modifier next to the shared
                // section styling, so an error can be scrolled to the exact field.
                FormSection(
                    modifier = sectionModifier,
                    pickerModifier = Modifier.onGloballyPositioned { issuePickerPosition = it.positionInRoot().y },
                    labelledTextFieldModifier = Modifier.onGloballyPositioned { textInputPosition = it.positionInRoot().y },
                    attachmentModifier = Modifier.onGloballyPositioned { attachmentButtonPosition = it.positionInRoot().y },
                    selectedReason = selectedReason,
                    uiState = uiState,
                    isTooltipVisible = isTooltipVisible,
                    onTextChange = onTextChange,
                    onClickRemoveAttachment = onClickRemoveAttachment,
                    onClickAttachPhotos = onClickAttachPhotos,
                    onClickConfirmTooltip = onClickConfirmTooltip,
                    onClickSelectIssue = onClickSelectIssue,
                    onFocusChange = onTextFocusChange,
                )
                // This section gets only a position modifier, not the shared section styling. The
                // error text is resolved here only when an error id is present.
                OutcomeSection(
                    modifier = Modifier.onGloballyPositioned { outcomePosition = it.positionInRoot().y },
                    outcomeState = uiState.outcome,
                    errorMessage = uiState.outcome.errorMessageResId?.run { stringResource(id = this) },
                    onPickOutcome = onChooseOutcome,
                )
                // The enabled flag comes straight from state. The button only calls the send
                // callback and performs no validation of its own.
                ActionButtonsSection(uiState.isSendButtonEnabled, onClickSend, sectionModifier)
            }
        }
    }
}

/**
 * Preview of the form with two outcomes, no reasons, no selection and an enabled send button,
 * shown in light and dark themes.
 */
@PreviewLightDark
@Composable
private fun ReportFormScreenNegotiationsPreview() {
    val formUiState = ReportFormUiState.Form(
        adPreview = previewAdPreviewArguments,
        outcome = OutcomeState(
            outcomes = listOf(
                Outcome.RETURN,
                Outcome.ESCALATE_TO_CS,
            ),
        ),
        reason = ReasonState(
            reasons = emptyList(),
            selected = null,
            hintResId = R.string.sd_return_might_needed_hint,
            errorMessageResId = null,
        ),
        characterUpperLimit = 8500,
        isSendButtonEnabled = true,
    )
    // The screen reads design tokens, so it must be wrapped in the theme to render.
    OlxTheme {
        ReportFormScreen(
            uiState = formUiState,
            onTextChange = {},
            onClickRemoveAttachment = {},
            onClickAttachPhotos = {},
            onClickSend = {},
            onClickCancel = {},
            onDismissCancel = {},
            onConfirmCancel = {},
            onClickConfirmTooltip = {},
            onClickSelectIssue = {},
            onChooseOutcome = {},
            onFailedSubmission = {},
            onTextFocusChange = {},
        )
    }
}
