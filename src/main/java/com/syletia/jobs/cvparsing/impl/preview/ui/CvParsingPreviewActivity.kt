/*
 * Shows a parsed-CV preview in Compose and turns the view model's results into the activity's
 * outcome. The screen reads the view model's uiState, and its close and save callbacks lead back
 * into this activity. A successful save arrives as a uiEvent, which sets RESULT_OK and finishes.
 * Any other non-null event opens an error dialog.
 */
package com.syletia.jobs.cvparsing.impl.preview.ui

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import com.norravia.ui.view.OlxAlertDialog
import com.syletia.jobs.candidateprofile.model.CandidateProfileData
import com.syletia.jobs.cvparsing.impl.preview.actions.CvParsingPreviewActions
import com.syletia.jobs.cvparsing.impl.preview.ui.views.CvParsingMainScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class CvParsingPreviewActivity : Hilt_CvParsingPreviewActivity() {

    private val viewModel by viewModels<CvParsingPreviewViewModel>()

    @Composable
    private fun SetupView() {
        OlxTheme {
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            CvParsingMainScreen(
                uiState = uiState,
                actions = CvParsingPreviewActions(
                    ::onCloseParsing,
                    ::onSaveParsedCp
                ),
                showErrorDialog = { showParsingError() },
            )
        }
    }

    private fun finishActivityResultOk() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Records the rejection and then finishes without calling setResult, so the caller gets
     * Android's default RESULT_CANCELED.
     */
    fun onCloseParsing() {
        viewModel.trackCvParsingReject()
        finish()
    }

    /**
     * The activity does not finish here; it closes only after the view model emits
     * SavingCpDateSucceed.
     */
    fun onSaveParsedCp(cpData: CandidateProfileData) {
        viewModel.saveCvParsedCpData(cpData)
    }

    private fun setEventListeners() {
        collectLatestLifecycleFlow(this, viewModel.uiEvent) { event ->
            when (event) {
                // A null event is ignored. Any event other than SavingCpDateSucceed falls to the
                // error dialog.
                null -> Unit
                CvParsingPreviewViewModel.UiEvent.SavingCpDateSucceed -> finishActivityResultOk()
                else -> showParsingError()
            }
        }
    }

    /**
     * The dialog has no cancel button, and confirming it finishes the activity without setting a
     * result.
     */
    fun showParsingError() {
        OlxAlertDialog(
            context = this,
            titleRes = R.string.jobs_cv_parsing_error,
            confirmButtonLabel = R.string.okay,
            onConfirmAction = { finish() },
            cancelButtonVisible = false,
            iconRes = R.drawable.olx_ic_warning
        ).show()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Event collection starts before the content is set.
        setEventListeners()
        setContent { SetupView() }
    }
}
