/*
 * Hosts a Compose form for business declaration details, plus a bottom sheet that asks the user to
 * confirm skipping the step. onCreate builds the layout, and the screen and the sheet share one
 * sheet state and one coroutine scope. That lets the top bar's skip action open the sheet and lets
 * the sheet close itself. A valid submit opens the review activity for a result, and only
 * RESULT_OK from it closes this activity with RESULT_OK. View model error events show as
 * snackbars.
 */
package com.norravia.useraccounts.ui

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.core.view.WindowCompat
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.design.components.OlxSystemUi
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import com.norravia.useraccounts.DataCollectionTracker
import com.norravia.useraccounts.datacollection.DataCollectionResultParams
import com.norravia.useraccounts.ui.review.BusinessDeclarationReviewActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BusinessDeclarationActivity : Hilt_BusinessDeclarationActivity() {

    private val viewModel: BusinessDeclarationViewModel by viewModels()

    @Inject
    internal lateinit var tracker: DataCollectionTracker

    /**
     * Any result other than RESULT_OK is ignored, so the user stays on the form and can edit and
     * submit again.
     */
    private val businessDeclarationReviewLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window draws edge to edge, so the layout below adds status bar, navigation bar and
        // keyboard padding itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            // The sheet is only ever hidden or fully expanded
            val sheetState = rememberModalBottomSheetState(
                ModalBottomSheetValue.Hidden,
                confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded }
            )
            // This handler tracks the back click and leaves the screen. The sheet's handler is
            // registered later, so while the sheet is visible it gets the back press first.
            BackHandler {
                tracker.trackBackClick()
                finish()
            }
            OlxTheme {
                OlxSystemUi()
                val coroutineScope = rememberCoroutineScope()

                ModalBottomSheetLayout(
                    modifier = Modifier
                        .navigationBarsPadding()
                        .imePadding(),
                    sheetState = sheetState,
                    sheetContent = {
                        ModalSheetContent(sheetState, coroutineScope)
                    },
                    scrimColor = Color.Black.copy(alpha = 0.75f),
                    content = { BusinessDeclarationScreen(sheetState, coroutineScope) }
                )
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun ModalSheetContent(
        sheetState: ModalBottomSheetState,
        coroutineScope: CoroutineScope
    ) {
        // Hiding is a suspending animation, so it is launched in the scope shared with the screen
        // rather than run directly.
        fun hideModalSheet() = coroutineScope.launch { sheetState.hide() }

        BackHandler(
            enabled = sheetState.isVisible,
            onBack = { hideModalSheet() }
        )
        // Confirming returns RESULT_CANCELED with the skip result params before finishing.
        // Cancelling only tracks the choice and hides the sheet, leaving the form as it was.
        ConfirmSkipModalScreen(
            okClicked = {
                tracker.trackSkipConfirm()
                setResult(RESULT_CANCELED, DataCollectionResultParams.createSkipResult())
                finish()
            },
            cancelClicked = {
                tracker.trackSkipCancel()
                hideModalSheet()
            }
        )
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun BusinessDeclarationScreen(
        sheetState: ModalBottomSheetState,
        coroutineScope: CoroutineScope
    ) {
        val scaffoldState = rememberScaffoldState()
        val keyboard = LocalSoftwareKeyboardController.current
        // Showing the sheet also suspends, so it goes through the same shared scope as hiding.
        fun showModalSheet() = coroutineScope.launch { sheetState.show() }

        // The Unit key runs this effect once when the screen enters composition, so recompositions
        // do not start extra collectors.
        LaunchedEffect(Unit) {
            observeUiEvents(scaffoldState)
        }
        Scaffold(
            modifier = Modifier.statusBarsPadding(),
            scaffoldState = scaffoldState,
            topBar = {
                TraderTopAppBar(
                    skipClicked =
                    if (viewModel.doThisLaterVisible) {
                        {
                            tracker.trackSkipClick()
                            // The keyboard is hidden first so it does not stay open over the
                            // sheet.
                            keyboard?.hide()
                            showModalSheet()
                        }
                    } else {
                        null
                    }
                )
            },
            snackbarHost = { SnackbarHost(hostState = it) },
            content = {
                BusinessDeclarationContent(
                    modifier = Modifier.padding(it),
                    onSubmitClick = {
                        if (viewModel.validateFields()) {
                            tracker.trackSecondPageSubmitValid()
                            // Trader info is built only after validation passes, and the review
                            // result comes back through the launcher.
                            businessDeclarationReviewLauncher.launch(
                                BusinessDeclarationReviewActivity.createIntent(
                                    this,
                                    viewModel.generateTraderInfo()
                                )
                            )
                        } else {
                            // Only keys with non-null error text are reported. For example, two
                            // fields with messages and one with null send just the two keys.
                            tracker.trackSecondPageSubmitError(viewModel.errorText.filterValues { it != null }.keys)
                        }
                    }
                )
            }
        )
    }

    private fun observeUiEvents(scaffoldState: ScaffoldState) {
        collectLatestLifecycleFlow(viewModel.uiEvent) {
            when (it) {
                is BusinessDeclarationViewModel.UiEvent.Error -> {
                    // An error event with no message falls back to the default error string.
                    scaffoldState.snackbarHostState.showSnackbar(
                        it.message ?: getString(R.string.error_default)
                    )
                }
            }
        }
    }

    override fun finish() {
        // Each finish call in this class comes through here, including back, confirmed skip and a
        // successful review. So the view model is notified after the system finish.
        super.finish()
        viewModel.onFinish()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume and passes whether the activity is already finishing along with the
        // page view.
        tracker.traderSecondStepPageView(isFinishing)
    }
}
