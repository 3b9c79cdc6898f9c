/*
 * Shows a business trader's declared details for review and, once the user confirms in a bottom
 * sheet, asks the view model to submit them. onCreate builds a modal sheet layout around a
 * scaffold whose body reads name, contact, tax id and the first address from the view model's
 * state. The review's submit callback opens the sheet, the sheet's OK button hides it and calls
 * updateBusinessData, and observeEvents turns the view model's events into a snackbar or a finish
 * that opens the result screen. The tracker records back presses, page views, submits and errors
 * along this path.
 */
package com.norravia.useraccounts.ui.review

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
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
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.design.components.OlxSystemUi
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import com.norravia.useraccounts.ui.TraderTopAppBar
import androidx.compose.ui.unit.dp
import androidx.compose.material.SnackbarHost
import com.norravia.useraccounts.DataCollectionTracker
import com.norravia.useraccounts.data.TraderInfo
import com.norravia.useraccounts.data.TradingType
import com.norravia.useraccounts.datacollection.FormConfiguration
import com.norravia.useraccounts.ui.ConfirmSubmitModalScreen
import com.norravia.useraccounts.ui.result.DeclarationResult
import com.norravia.useraccounts.ui.result.DeclarationResultActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class BusinessDeclarationReviewActivity : Hilt_BusinessDeclarationReviewActivity() {

    /**
     * Scoped to this activity, so the state and any submission in progress survive configuration
     * changes.
     */
    private val viewModel by viewModels<BusinessDeclarationReviewViewModel>()

    @Inject
    lateinit var formConfiguration: FormConfiguration

    @Inject
    lateinit var tracker: DataCollectionTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws edge to edge; the status bar, navigation bar and IME paddings below keep
        // it clear of system bars and the keyboard.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            OlxTheme {
                OlxSystemUi()
                // The sheet is either hidden or fully expanded, never half-expanded
                val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, confirmValueChange = {
                    it != ModalBottomSheetValue.HalfExpanded
                })
                // Sheet show and hide are suspend calls, so they run in this composition-bound
                // scope rather than directly in click handlers.
                val scope = rememberCoroutineScope()
                val scaffoldState = rememberScaffoldState()

                // The Unit key starts collection once when this composition enters and cancels it
                // when it leaves; the scaffold state is passed so errors can show snackbars.
                LaunchedEffect(Unit) {
                    observeEvents(scaffoldState)
                }
                // With the sheet hidden, back records the click and closes the screen without
                // submitting.
                BackHandler {
                    tracker.trackBackClick()
                    finish()
                }

                // Collection pauses below the STARTED lifecycle state, and each new state
                // recomposes the review content.
                val formState = viewModel.state.collectAsStateWithLifecycle()
                ModalBottomSheetLayout(
                    sheetContent = { ModalSheetContent(sheetState, scope) },
                    sheetState = sheetState,
                    modifier = Modifier
                        .navigationBarsPadding()
                        .imePadding(),
                    scrimColor = Color.Black.copy(alpha = 0.75f)
                ) {
                    // The snackbar host is lifted 72dp above the bottom edge.
                    Scaffold(
                        modifier = Modifier.statusBarsPadding(),
                        scaffoldState = scaffoldState,
                        topBar = { TraderTopAppBar(null) },
                        snackbarHost = { SnackbarHost(it, Modifier.padding(bottom = 72.dp)) }
                    ) {
                        val traderInfo = formState.value.traderInfo
                        // Only the first address is shown; a null trader or empty address list
                        // passes nulls for every address field.
                        val traderAddress = traderInfo?.addresses?.firstOrNull()
                        BusinessDeclarationReviewContent(
                            traderInfo?.name,
                            traderInfo?.email,
                            traderInfo?.phone,
                            traderInfo?.taxId,
                            traderAddress?.street,
                            traderAddress?.number,
                            traderAddress?.zipCode,
                            traderAddress?.city,
                            traderAddress?.county,
                            traderAddress?.country,
                            modifier = Modifier.padding(it),
                            isLoading = formState.value.isLoading
                        ) {
                            // Tracks a valid submit, then opens the confirmation sheet instead of
                            // submitting directly.
                            tracker.trackThirdPageSubmitValid()
                            scope.launch {
                                sheetState.show()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // isFinishing is passed along so the page view can be told apart when the activity is
        // closing.
        tracker.traderThirdStepPageView(isFinishing)
    }

    @Composable
    private fun ModalSheetContent(sheetState: ModalBottomSheetState, scope: CoroutineScope) {
        // Shared by back, OK and cancel so every way out of the sheet animates it closed the same
        // way.
        val hideSheet: () -> Unit = {
            scope.launch {
                sheetState.hide()
            }
        }
        // Enabled only while the sheet is visible; this handler is composed after the top-level
        // one, so while it is enabled back hides the sheet instead of finishing.
        BackHandler(sheetState.isVisible, hideSheet)
        // OK hides the sheet before submitting; the outcome comes back through the view model's
        // event flow, not from this call.
        ConfirmSubmitModalScreen(
            type = TradingType.BUSINESS,
            okClicked = {
                hideSheet()
                viewModel.updateBusinessData()
            },
            cancelClicked = { hideSheet() },
            tracker = tracker
        )
    }

    private fun observeEvents(scaffoldState: ScaffoldState) {
        collectLatestLifecycleFlow(viewModel.event) {
            when (it) {
                BusinessDeclarationReviewViewModel.Event.Success ->
                    finishWithResult(DeclarationResult.SUCCESS)

                is BusinessDeclarationReviewViewModel.Event.Error -> {
                    if (it.backendError) {
                        tracker.trackBackendError(TradingType.BUSINESS)
                    }
                    // A null error message falls back to the default error string.
                    scaffoldState.snackbarHostState.showSnackbar(message = it.message ?: getString(R.string.error_default))
                }

                BusinessDeclarationReviewViewModel.Event.UserAlreadyDeclaredError -> {
                    tracker.trackUserExistsError(TradingType.BUSINESS)
                    // Reaching this branch closes the screen the same way as success, but shows
                    // the already-declared outcome.
                    finishWithResult(DeclarationResult.ALREADY_DECLARED)
                }
            }
        }
    }

    private fun finishWithResult(result: DeclarationResult) {
        // Both success and already-declared return RESULT_OK to the caller; the outcome itself
        // goes only to the result screen.
        setResult(Activity.RESULT_OK)
        finish()
        // Starting an activity after finish still works because finish only schedules this
        // activity's destruction.
        startActivity(DeclarationResultActivity.createIntent(this, TradingType.BUSINESS, result))
    }

    companion object {

        /**
         * Key under which createIntent stores the trader details in the intent extras.
         */
        const val EXTRA_TRADER_INFO = "BusinessDeclarationReviewActivity.TraderInfo"

        /**
         * putExtra accepts TraderInfo here only as a Parcelable or Serializable value.
         */
        fun createIntent(context: Context, traderInfo: TraderInfo) =
            Intent(context, BusinessDeclarationReviewActivity::class.java).apply {
                putExtra(EXTRA_TRADER_INFO, traderInfo)
            }
    }
}
