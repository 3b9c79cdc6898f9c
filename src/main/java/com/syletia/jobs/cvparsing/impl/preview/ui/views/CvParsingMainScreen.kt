package com.syletia.jobs.cvparsing.impl.preview.ui.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.syletia.jobs.cvparsing.impl.preview.actions.CvParsingPreviewActions
import com.syletia.jobs.cvparsing.impl.preview.ui.CvParsingPreviewViewModel

/**
 * The preview while the parsing goes on or has ended well; a failed parsing shows the error dialog once.
 */
@Composable
fun CvParsingMainScreen(
    uiState: CvParsingPreviewViewModel.UiState,
    actions: CvParsingPreviewActions,
    showErrorDialog: () -> Unit,
) {
    when (uiState) {
        is CvParsingPreviewViewModel.UiState.Success -> CvParsingPreviewMainView(uiState, actions)
        CvParsingPreviewViewModel.UiState.Error -> LaunchedEffect(uiState) { showErrorDialog() }
    }
}
