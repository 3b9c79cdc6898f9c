/*
 * Hosts the return summary Compose screen in a fragment and turns its callbacks into navigation,
 * tracking and a payment web view. onCreateView registers a launcher for the web view contract and
 * builds the Compose content, passing in the view model and this fragment's handlers.
 * onViewCreated collects the view model's UI state while the view is at least started, and handles
 * EditDetails by going back and telling the view model. The confirmed screen opens only when the
 * current state is DetailsConfirmed, and the view model is told after that navigation.
 */
package com.norravia.delivery.returns.ui.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norravia.common.core.getOrNull
import com.norravia.delivery.domain.useCase.FormatPrice
import com.norravia.delivery.returns.extensions.navigateToNewFragment
import com.norravia.delivery.returns.tracking.TrackerHelper
import com.norravia.delivery.returns.tracking.TrackingEvent
import com.norravia.delivery.returns.ui.components.redirectToReturnsOverviewFragment
import com.norravia.delivery.returns.ui.confirmed.ConfirmedFragment
import com.norravia.delivery.returns.ui.summary.state.PaymentState
import com.norravia.delivery.returns.ui.summary.state.SummaryUiState
import com.norravia.delivery.webview.WebActivityParams
import com.norravia.delivery.webview.WebViewProvider
import com.norravia.design.core.compose.withOlxTheme
import dagger.hilt.android.AndroidEntryPoint
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class SummaryFragment : Hilt_SummaryFragment() {

    @Inject
    lateinit var trackerHelper: TrackerHelper

    @Inject
    lateinit var formatPrice: FormatPrice

    private val viewModel: SummaryViewModelImpl by viewModels()

    /**
     * When an injected registry is present it is used for the web view launcher; otherwise the
     * activity's own registry is used.
     */
    @Inject
    lateinit var activityResultRegistry: Optional<ActivityResultRegistry>

    @Inject
    lateinit var webViewProvider: WebViewProvider
    /**
     * Assigned in onCreateView, so openWebViewWithPaymentLink must not run before the view is
     * created.
     */
    private lateinit var webViewActivity: ActivityResultLauncher<WebActivityParams>

    private fun onBackPressed() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onClickCancel() {
        // Both ids come from the view model's overview and may be null when no overview is loaded.
        trackerHelper.event(
            TrackingEvent.CLICK_CANCEL_WHILE_CONFIRMING_DETAILS,
            adId = viewModel.returnOverview?.adInfo?.id.toString(),
            sellerId = viewModel.returnOverview?.sellerInfo?.id
        )
        onBackPressed()
    }

    /**
     * Reads the state once, at call time; in any state other than DetailsConfirmed this does
     * nothing.
     */
    private fun openConfirmedScreen() {
        val state = viewModel.uiState.value
        if (state is SummaryUiState.DetailsConfirmed) {
            // The buyer flag is inverted before it is passed on, so a state with isBuyer = true
            // passes false.
            navigateToNewFragment(
                ConfirmedFragment.newInstance(
                    !state.isBuyer,
                    state.adId,
                    state.sellerId
                ), "confirmed_tag_name"
            )
            // Runs after the fragment is pushed, so the view model can move on from
            // DetailsConfirmed.
            viewModel.onNavigateToConfirmedScreen()
        }
    }

    private fun openWebViewWithPaymentLink(paymentStat: PaymentState?) {
        // The click is tracked before the null check, so the event is sent even when only the
        // error snackbar follows.
        trackerHelper.event(
            TrackingEvent.CLICK_MAKE_PAYMENT,
            adId = viewModel.returnOverview?.adInfo?.id.toString(),
            sellerId = viewModel.returnOverview?.sellerInfo?.id
        )
        if (paymentStat != null) {
            webViewActivity.launch(
                WebActivityParams(
                    paymentStat.paymentLink,
                    paymentStat.redirectAfterPaymentLink
                )
            )
        } else {
            showErrorSnackBar()
        }
    }

    private fun showErrorSnackBar() {
        // showSnackbar suspends until the snackbar is dismissed or times out, so it runs in a
        // coroutine tied to the fragment's lifecycle.
        lifecycleScope.launch {
            SnackbarHostState().showSnackbar(
                requireContext().resources.getString(com.norravia.ui.R.string.error_default),
                duration = SnackbarDuration.Long
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Coming back from the payment web view moves on to the confirmation screen
        webViewActivity =
            registerForActivityResult(
                webViewProvider.getWebViewContract(),
                activityResultRegistry.getOrNull() ?: requireActivity().activityResultRegistry,
                {
                    openConfirmedScreen()
                })
        // The view is a ComposeView wrapped in the app theme, and fragment methods are passed into
        // the screen as function references.
        return ComposeView(requireContext()).apply {
            withOlxTheme {
                // The redirect callback does nothing once the fragment is detached, because
                // activity is then null.
                SummaryScreen(
                    viewModel = viewModel,
                    trackerHelper = trackerHelper,
                    onBackPressed = ::onBackPressed,
                    redirectToReturnsOverviewFragment = { activity?.let { it.redirectToReturnsOverviewFragment(this@SummaryFragment) }},
                    cancelButtonClick = ::onClickCancel,
                    switchToConfirmedPage = ::openConfirmedScreen,
                    openWebViewWithPaymentLink = ::openWebViewWithPaymentLink,
                    formatPrice = formatPrice::invoke
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and starts again when it returns,
            // so no state is handled while the view is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    when (state) {
                        SummaryUiState.EditDetails -> {
                            onBackPressed()
                            // Called after going back so the view model can leave EditDetails.
                            viewModel.onEditEvent()
                        }
                        else -> {
                            //Do nothing
                        }
                    }
                }
            }
        }
    }

    /**
     * String constants: an argument key and a fragment tag.
     */
    companion object {
        const val SUMMARY_EXTRA_RETURN_ID = "summary_extra_return_id"
        const val SUMMARY_TAG_NAME = "summary_tag_name"
    }
}
