/*
 * Shows one candidate application as a scrollable column of detail sections above a pinned action
 * area, with a modal bottom sheet for editing the note. JobCandidateDetailsView owns the sheet
 * state. The note section's callback asks actions to start editing and then opens the sheet. Back
 * presses and the cleanup when the sheet closes only act while isCurrentItem is true.
 * JobCandidateDetailsContent places its two children through constraints(), matched by layout ids.
 */
package com.syletia.jobs.employerpanel.candidate.ui.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobCandidateApplication
import com.syletia.jobs.employerpanel.shared.candidate.ui.model.JobCandidateDetailsActions
import com.syletia.jobs.employerpanel.shared.candidate.ui.model.JobCandidateDetailsEditNote
import kotlinx.coroutines.launch

/**
 * Must match the layoutId set on the reach view; if only one side changes, that child loses its
 * constraints.
 */
private const val BUTTONS_ID = "buttons_id"
/**
 * Public test tag on the content root, so tests can find the details layout.
 */
const val CANDIDATE_DETAILS = "CandidateDetails"
private const val DETAILS_ID = "details_id"

@Composable
fun JobCandidateDetailsView(
    isCurrentItem: Boolean,
    details: JobCandidateApplication,
    editNote: JobCandidateDetailsEditNote,
    actions: JobCandidateDetailsActions,
) {
    val coroutineScope = rememberCoroutineScope()
    // Rejecting HalfExpanded and setting skipHalfExpanded means the sheet only moves between
    // Hidden and Expanded.
    val bottomSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        confirmValueChange = {
            it != ModalBottomSheetValue.HalfExpanded
        },
        skipHalfExpanded = true,
    )

    ModalBottomSheetLayout(
        sheetState = bottomSheetState,
        sheetContent = {
            JobCandidateDetailsEditNoteView(
                editNote = editNote,
                actions = actions,
            )
        },
    ) {
        // onShowEditNote runs before show() is launched, so the edit state is requested before the
        // sheet animates in. show() suspends, so it needs the remembered coroutine scope.
        JobCandidateDetailsContent(
            application = details,
            actions = actions,
            showEditNoteAction = {
                actions.onShowEditNote()
                coroutineScope.launch {
                    bottomSheetState.show()
                }
            },
        )
    }

    // The handler is enabled only while the sheet is visible and this item is current. Otherwise
    // the press passes to outer handlers, and a non-current instance never consumes it.
    BackHandler(bottomSheetState.isVisible && isCurrentItem) {
        coroutineScope.launch {
            bottomSheetState.hide()
        }
    }

    // Sheet is closed: drop focus, hide the keyboard and clear the note draft
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val isSheetVisible = bottomSheetState.isVisible
    // Keyed on both values, so it reruns whenever either one changes. It also runs on first
    // composition: a current item with a hidden sheet clears the note straight away. Example:
    // sheet swiped down while current, isVisible goes from true to false, and the note is cleared.
    LaunchedEffect(isSheetVisible, isCurrentItem) {
        if (!isSheetVisible && isCurrentItem) {
            focusManager.clearFocus()
            keyboardController?.hide()
            actions.onClearNote()
        }
    }
}

@Composable
private fun JobCandidateDetailsContent(
    application: JobCandidateApplication,
    actions: JobCandidateDetailsActions,
    showEditNoteAction: () -> Unit,
) {
    // Positions come from constraints(), not from the order of the children.
    ConstraintLayout(
        constraintSet = constraints(),
        modifier = Modifier
            .fillMaxHeight()
            .testTag(CANDIDATE_DETAILS),
    ) {
        // The column scrolls inside the height the constraints give it, which is the space between
        // the parent top and the buttons' top.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState())
                .layoutId(DETAILS_ID),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                JobCandidateDetailsDateView(
                    date = application.postedAt,
                )
                JobCandidateDetailsRatingView(
                    application = application,
                    actions = actions,
                )
                JobCandidateDetailsStatusView(
                    details = application,
                    actions = actions,
                )
                JobCandidateDetailsNoteView(
                    details = application,
                    showEditNoteAction = showEditNoteAction,
                )
                JobCandidateDetailsContactView(
                    candidate = application.candidate,
                )
                JobCandidateDetailsQuestionsView(
                    details = application,
                )
                JobCandidateDetailsAttachmentsView(
                    application = application,
                    actions = actions,
                )
            },
        )
        // Sits outside the scrolling column, so the reach actions stay visible at the bottom while
        // the details scroll.
        JobCandidateDetailsReachView(
            modifier = Modifier.layoutId(BUTTONS_ID),
            application = application,
            actions = actions,
        )
    }
}

@PreviewLightDark
@Composable
private fun JobCandidateDetailsPreview() {
    OlxTheme {
        // isCurrentItem is false here, so the back handler and the closing effect stay inactive in
        // the preview.
        JobCandidateDetailsView(
            isCurrentItem = false,
            details = PreviewJobCandidateApplication,
            editNote = JobCandidateDetailsEditNote.Disabled,
            actions = PreviewJobCandidateDetailsActions,
        )
    }
}

private fun constraints(): ConstraintSet {
    return ConstraintSet {
        val details = createRefFor(DETAILS_ID)
        val buttons = createRefFor(BUTTONS_ID)

        constrain(details) {
            // Linking top and bottom together with fillToConstraints gives details exactly the
            // height left above the buttons. Long content then scrolls instead of running under
            // them.
            linkTo(top = parent.top, bottom = buttons.top)
            start.linkTo(parent.start)
            height = Dimension.fillToConstraints
        }
        constrain(buttons) {
            // Buttons wrap their own height at the bottom; that measured height sets how much room
            // remains for details.
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
        }
    }
}
