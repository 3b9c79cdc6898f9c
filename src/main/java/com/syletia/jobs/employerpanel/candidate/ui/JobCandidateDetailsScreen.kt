/*
 * Renders a swipeable set of job candidate detail pages, each with its own top bar and content.
 * Per-page UiState comes from a map keyed by page index, so pages with no entry show the Loading
 * screen. The visible page is reported to the caller through onPageChange, which lets the caller
 * load that page and add it to the map. JobCandidateDetailsContent chooses the body for each
 * state, and getTitle chooses the matching top bar title.
 */
package com.syletia.jobs.employerpanel.candidate.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.employerpanel.candidate.ui.view.JobCandidateDetailsView
import com.syletia.jobs.employerpanel.shared.candidate.ui.JobCandidateDetailsPresenter.UiState
import com.syletia.jobs.employerpanel.shared.candidate.ui.model.JobCandidateDetailsActions
import com.syletia.jobs.employerpanel.shared.candidate.ui.model.JobCandidateDetailsEditNote
import com.syletia.jobs.employerpanel.views.EmptyScreen
import com.syletia.jobs.employerpanel.views.ErrorScreen
import com.syletia.jobs.employerpanel.views.JobTopBar
import com.syletia.jobs.employerpanel.views.LoadingScreen
import com.syletia.jobs.employerpanel.views.OlxEmptyDefault
import com.syletia.jobs.employerpanel.views.OlxErrorDefault

@Composable
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
fun JobCandidateDetailsScreen(
    pages: Map<Int, UiState>,
    currentPageIndex: Int,
    allPagesSize: Int,
    onPageChange: (Int) -> Unit,
    editNote: JobCandidateDetailsEditNote,
    actions: JobCandidateDetailsActions,
    onErrorClick: () -> Unit,
) {
    // The page count lambda reads allPagesSize on each recomposition. currentPageIndex only sets
    // the starting page when the state is first remembered, so later changes to it do not scroll
    // the pager.
    val pagerState = rememberPagerState(initialPage = currentPageIndex) { allPagesSize }
    // Only the page equal to currentPageIndex gets isCurrentItem = true. Neighbouring pages
    // composed during a swipe get false.
    HorizontalPager(state = pagerState) { page ->
        Scaffold(topBar = {
            JobTopBar(getTitle(pages, page))
        }) { _ ->
            JobCandidateDetailsContent(
                isCurrentItem = currentPageIndex == page,
                state = pages.getOrDefault(page, UiState.Loading),
                editNote = editNote,
                actions = actions,
                onErrorClick = onErrorClick,
            )
        }
    }
    // Reports every settled pager page back to the caller
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the starting page on first collection and then only when currentPage
        // changes. For example, opening at index 2 calls onPageChange(2) once before any swipe.
        snapshotFlow { pagerState.currentPage }.collect {
            onPageChange.invoke(it)
        }
    }
}

@PreviewLightDark
@Composable
private fun JobCandidateDetailsScreenPreview() {
    OlxTheme {
    }
}

/**
 * Maps one page's UiState to its body. The Error state's retry button forwards to onErrorClick
 * with no page index.
 */
@Composable
private fun JobCandidateDetailsContent(
    isCurrentItem: Boolean,
    state: UiState,
    editNote: JobCandidateDetailsEditNote,
    actions: JobCandidateDetailsActions,
    onErrorClick: () -> Unit,
) {
    // Any UiState subtype not listed here renders nothing.
    when (state) {
        is UiState.Loading -> LoadingScreen()

        is UiState.Success -> JobCandidateDetailsView(
            isCurrentItem = isCurrentItem,
            details = state.details,
            editNote = editNote,
            actions = actions,
        )

        is UiState.Empty -> EmptyScreen(
            state = OlxEmptyDefault(
                com.norravia.ui.R.drawable.ic_banned_user,
                null,
                com.norravia.ui.R.string.ep_application_candidate_unavailable
            )
        )

        is UiState.Error -> ErrorScreen(
            state = OlxErrorDefault(onButtonClick = { onErrorClick() })
        )

        else -> Unit
    }
}

/**
 * Uses the same Loading fallback as the content. For example, a page with no map entry gets an
 * empty title, an Empty page gets the shaded name and a Success page gets the full name.
 */
private fun getTitle(
    pages: Map<Int, UiState>,
    currentPageIndex: Int
): String {
    return when (val uiState = pages.getOrDefault(currentPageIndex, UiState.Loading)) {
        is UiState.Success -> uiState.details.candidate.fullName()

        is UiState.Empty -> uiState.details.candidate.shadedName()

        else -> ""
    }
}
