/*
 * Renders the CV parsing preview screen for a successful state. A scaffold holds a top bar with
 * cancel, a bottom bar with cancel and save, and the parsing screen as the body. Values flow one
 * way from uiState into these children, and clicks flow back out through the actions callbacks.
 */
package com.syletia.jobs.cvparsing.impl.preview.ui.views

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.ui.common.PreviewLongLightDark
import com.syletia.jobs.cvparsing.impl.preview.actions.CvParsingPreviewActions
import com.syletia.jobs.cvparsing.impl.preview.ui.CvParsingPreviewViewModel
import com.syletia.jobs.cvparsing.impl.preview.ui.bars.CvParsingPreviewBottomBar
import com.syletia.jobs.cvparsing.impl.preview.ui.bars.CvParsingPreviewTopBar
import com.syletia.jobs.design.cvparsing.CvParsingScreen

/**
 * Holds no state of its own, so the top and bottom bars share the same cancel callback.
 */
@Composable
fun CvParsingPreviewMainView(
    uiState: CvParsingPreviewViewModel.UiState.Success,
    actions: CvParsingPreviewActions
) {
    // The body applies the paddingValues from Scaffold so CvParsingScreen's content is not drawn
    // under either bar.
    Scaffold(
        topBar = {
            CvParsingPreviewTopBar(
                onCancelClick = actions.onCancelAction
            )
        },
        bottomBar = {
            CvParsingPreviewBottomBar(
                isLoading = uiState.isLoading,
                onCancelClick = actions.onCancelAction,
                onSaveClick = {
                    // Saving is only possible once parsed profile data is available
                    uiState.candidateProfileData?.let { cpData ->
                        actions.onSaveParsedCpAction(cpData)
                    }
                }
            )
        },
        backgroundColor = tokens.global.backgroundGlobalSecondary
    ) { paddingValues ->
        CvParsingScreen(
            modifier = Modifier
                .padding(paddingValues),
            isLoading = uiState.isLoading,
            loadingStage = uiState.loadingStage,
            candidateProfileData = uiState.candidateProfileData
        )
    }
}

/**
 * Preview-only entry point that takes no parameters and is not called by CvParsingPreviewMainView.
 */
@PreviewLongLightDark
@Composable
fun CvParsingPreviewMainViewPreview() {
    OlxTheme {
    }
}

@PreviewLongLightDark
@Composable
fun CvParsingPreviewMainViewLoadingPreview() {
    OlxTheme {
    }
}
