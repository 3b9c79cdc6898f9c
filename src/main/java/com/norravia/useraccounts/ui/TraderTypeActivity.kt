/*
 * Hosts the first step of a trader declaration flow, where the user picks a private or business
 * trading type. A modal bottom sheet asks the user to confirm a skip or a private submission, and
 * the view model's currentModalSheet field chooses which one shows. Choosing business opens a
 * separate activity for result instead. Outcomes of that activity, and the view model's UI events,
 * end here by setting this activity's result and finishing. Each user step is reported to the
 * tracker.
 */
package com.norravia.useraccounts.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.design.components.OlxSystemUi
import com.norravia.design.components.SubmitButtonWithProgress
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import com.norravia.useraccounts.DataCollectionTracker
import com.norravia.useraccounts.data.TradingType
import com.norravia.useraccounts.datacollection.DataCollectionResultParams
import com.norravia.useraccounts.ui.TraderTypeViewModel.ModalSheetType
import com.norravia.useraccounts.ui.result.DeclarationResult
import com.norravia.useraccounts.ui.result.DeclarationResultActivity
import com.norravia.useraccounts.ui.steps.BusinessDeclarationStepsActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TraderTypeActivity : Hilt_TraderTypeActivity() {

    /**
     * Shared by every composable below: tradingType drives the selection and button state,
     * currentModalSheet picks the sheet content, isLoading drives the button spinner and uiEvent
     * delivers submission outcomes.
     */
    internal val viewModel: TraderTypeViewModel by viewModels()

    @Inject lateinit var experimentHelper: ExperimentHelper
    @Inject internal lateinit var tracker: DataCollectionTracker
    /**
     * Read through the provider on each business click, so the target activity is chosen at click
     * time rather than at injection time.
     */
    @Inject @Named("DATA_COLLECTION_VERIFICATION_ENABLED")
    lateinit var verificationEnabled: Provider<Boolean>

    /**
     * Handles the business flow's return. If the code is neither RESULT_OK nor RESULT_FINISH_SELF
     * and no data came back, none of the branches match and this activity stays open on the type
     * picker.
     */
    private val businessDeclarationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        when {
            activityResult.resultCode == RESULT_OK -> {
                setResult(RESULT_OK)
                finish()
            }
            activityResult.resultCode == RESULT_FINISH_SELF -> {
                finish()
            }
            // Any other code that carries data is passed through to this activity's caller
            // unchanged, for example a canceled result with extras.
            activityResult.data != null -> {
                setResult(activityResult.resultCode, activityResult.data)
                finish()
            }
        }
    }


    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draws edge to edge; the navigationBarsPadding and statusBarsPadding modifiers below keep
        // content clear of the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            // Rejecting HalfExpanded lets the sheet settle only as hidden or fully expanded.
            val state = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded }
            )
            OlxTheme {
                OlxSystemUi()
                // Applies when no sheet is open; it finishes without calling setResult. The
                // sheet's own handler is composed later, so it takes precedence while the sheet is
                // visible.
                BackHandler {
                    tracker.trackBackClick()
                    finish()
                }
                val scope = rememberCoroutineScope()
                ModalBottomSheetLayout(
                    sheetContent = { ModalSheetContent(state = state, scope = scope) },
                    modifier = Modifier.navigationBarsPadding(),
                    sheetState = state,
                    scrimColor = Color.Black.copy(alpha = 0.75f)
                ) {
                    TraderTypeScreen(state, scope)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // isFinishing is passed through so the tracker can tell a resume that happens while the
        // activity is closing.
        tracker.traderFirstStepPageView(isFinishing)
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    internal fun ModalSheetContent(state: ModalBottomSheetState, scope: CoroutineScope) {
        // The type is cleared only after hide() completes, so the sheet keeps its content during
        // the hide animation instead of going blank mid-slide.
        val hideSheet: () -> Unit = {
            scope.launch {
                state.hide()
                viewModel.currentModalSheet = null
            }
        }
        // While the sheet is visible, back closes the sheet rather than the activity.
        BackHandler(enabled = state.isVisible, onBack = hideSheet)
        // A null type renders an empty sheet, which is the state after hideSheet runs.
        when (viewModel.currentModalSheet) {
            ModalSheetType.CONFIRM_SKIP -> {
                ConfirmSkipContent(hideSheet)
            }
            ModalSheetType.CONFIRM_SUBMIT -> {
                ConfirmSubmitContent(hideSheet)
            }
            else -> { /* do nothing */ }
        }
    }

    @Composable
    private fun ConfirmSkipContent(hideSheet: () -> Unit) {
        // Confirming the skip ends the flow with RESULT_CANCELED plus skip parameters, so the
        // caller can tell a skip from a plain back press, which sets no result.
        ConfirmSkipModalScreen(
            okClicked = {
                tracker.trackSkipConfirm()
                setResult(RESULT_CANCELED, DataCollectionResultParams.createSkipResult())
                finish()
                hideSheet()
            },
            cancelClicked = {
                tracker.trackSkipCancel()
                hideSheet()
            }
        )
    }

    @Composable
    private fun ConfirmSubmitContent(hideSheet: () -> Unit) {
        // The sheet is only set to CONFIRM_SUBMIT from the PRIVATE branch of submitButtonClicked,
        // so the PRIVATE fallback covers a null type during recomposition.
        val tradingType = viewModel.tradingType ?: TradingType.PRIVATE
        ConfirmSubmitModalScreen(
            type = tradingType,
            okClicked = {
                viewModel.setAsPrivateTrader()
                hideSheet()
            },
            cancelClicked = hideSheet,
            tracker = tracker
        )
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    internal fun TraderTypeScreen(state: ModalBottomSheetState, scope: CoroutineScope) {
        val scaffoldState = rememberScaffoldState()
        // Keyed on Unit, so collection starts once when this screen enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            observeUiEvents(scaffoldState)
        }
        Scaffold(
            modifier = Modifier.statusBarsPadding(),
            scaffoldState = scaffoldState,
            topBar = {
                TraderTopAppBar(
                    skipClicked = {
                        tracker.trackSkipClick()
                        viewModel.currentModalSheet = ModalSheetType.CONFIRM_SKIP
                        scope.launch { state.show() }
                    }
                )
            },
            bottomBar = {
                SubmitButtonWithProgress(
                    modifier = Modifier.padding(16.dp),
                    text = stringResource(id = R.string.uacc_data_intro_start_now),
                    enabled = viewModel.tradingType != null,
                    loading = viewModel.isLoading,
                    onClick = { submitButtonClicked(state, scope) }
                )
            }
        ) { innerPadding ->
            TraderTypeContent(
                modifier = Modifier.padding(innerPadding),
                selectedTradingType = viewModel.tradingType,
                tradingTypeSelected = { viewModel.tradingType = it }
            )
        }
    }

    /**
     * The result screen is always opened for PRIVATE because only the private submission path
     * reaches here. finish() comes before startActivity, so this activity is already closing when
     * the result screen appears.
     */
    private fun finishWithResult(result: DeclarationResult) {
        setResult(RESULT_OK)
        finish()
        startActivity(
            DeclarationResultActivity.createIntent(this, TradingType.PRIVATE, result)
        )
    }

    private fun observeUiEvents(scaffoldState: ScaffoldState) {
        collectLatestLifecycleFlow(viewModel.uiEvent) { event ->
            when (event) {
                // For example, a Success event ends with RESULT_OK and opens the result screen
                // with DeclarationResult.SUCCESS.
                TraderTypeViewModel.UiEvent.Success -> finishWithResult(DeclarationResult.SUCCESS)
                is TraderTypeViewModel.UiEvent.Error -> {
                    tracker.trackFirstStepError(event.backendError)
                    // Falls back to the generic error string when the event carries no message.
                    scaffoldState.snackbarHostState.showSnackbar(
                        message = event.message ?: getString(R.string.error_default)
                    )
                }
                // An already-declared user gets the result screen rather than a snackbar, and this
                // activity still finishes with RESULT_OK.
                TraderTypeViewModel.UiEvent.UserAlreadyDeclaredError -> {
                    tracker.trackUserExistsError(TradingType.PRIVATE)
                    finishWithResult(DeclarationResult.ALREADY_DECLARED)
                }
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    internal fun submitButtonClicked(state: ModalBottomSheetState, scope: CoroutineScope) {
        // With no type selected, nothing happens and nothing is tracked.
        viewModel.tradingType?.let { tradingType ->
            when (tradingType) {
                TradingType.PRIVATE -> {
                    viewModel.currentModalSheet = ModalSheetType.CONFIRM_SUBMIT
                    scope.launch { state.show() }
                }
                TradingType.BUSINESS -> {
                    val intent = Intent(this, getBusinessDeclarationActivity())
                    businessDeclarationLauncher.launch(intent)
                }
                else -> { /* no-op */ }
            }
            // Runs after either branch starts, so each non-null type is tracked, including types
            // that match the no-op branch.
            tracker.trackFirstStepContinueClick(tradingType)
        }
    }

    private fun getBusinessDeclarationActivity() : Class<out AppCompatActivity> {
        // true selects the step-based business flow, false selects the single-screen
        // BusinessDeclarationActivity.
        return if (verificationEnabled.get()) {
            BusinessDeclarationStepsActivity::class.java
        } else {
            BusinessDeclarationActivity::class.java
        }
    }

    companion object {
        /** Result code from the business declaration flow that makes this activity finish without setting a result. */
        const val RESULT_FINISH_SELF = 1
    }
}
