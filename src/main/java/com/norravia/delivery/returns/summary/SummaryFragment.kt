/*
 * Hosts the return summary Compose screen and connects its callbacks to navigation, tracking and a
 * payment web view. onCreateView registers the payment result launcher first and then builds the
 * screen, passing the fragment's own handlers as callbacks. onViewCreated watches view model state
 * while the view is started, and an editing flag sends the user to the confirmation step. The
 * seller flag for later screens comes from the first DeliveryProductSelection chunk in the current
 * state.
 */
package com.norravia.delivery.returns.summary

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
import com.norravia.delivery.returns.confirmation.ConfirmationFragment
import com.norravia.delivery.returns.confirmed.ConfirmedFragment
import com.norravia.delivery.returns.domain.model.ReturnSpec
import com.norravia.delivery.returns.domain.usecase.FormatPriceUseCase
import com.norravia.delivery.returns.extensions.navigateToNewFragment
import com.norravia.delivery.returns.extensions.removeFragmentFromBackStack
import com.norravia.delivery.returns.model.FulfillmentParty
import com.norravia.delivery.returns.tracking.TrackerHelper
import com.norravia.delivery.returns.tracking.TrackingEvent
import com.norravia.delivery.returns.ui.redirectToReturnsOverviewFragment
import com.norravia.delivery.returns.webview.WebActivityParams
import com.norravia.delivery.returns.webview.WebViewProvider
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.ui.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Summary step of the return flow. When [activityResultRegistry] is null,
 * the hosting activity's registry is used for the payment web view result.
 */
@AndroidEntryPoint
internal class SummaryFragment(
    private val activityResultRegistry: ActivityResultRegistry? = null,
) : Hilt_SummaryFragment() {

    @Inject
    lateinit var webViewProvider: WebViewProvider

    @Inject
    lateinit var formatPrice: FormatPriceUseCase

    /**
     * Assigned in onCreateView, so openWebViewWithPaymentLink may only run after the view has been
     * created.
     */
    private lateinit var webViewActivity: ActivityResultLauncher<WebActivityParams>

    private val viewModel: SummaryViewModelImpl by viewModels()

    @Inject
    lateinit var trackerHelper: TrackerHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val contract = webViewProvider.getWebViewContract()
        // Uses the injected registry when one was passed to the constructor, and the activity's
        // registry otherwise.
        webViewActivity =
            registerForActivityResult(
                contract,
                activityResultRegistry ?: requireActivity().activityResultRegistry
            ) { success ->
                if (success == true) {
                    // Runs only on an explicit true result, so a false or null result leaves the
                    // user on the summary screen.
                    viewModel.onNavigateToConfirmedScreen()
                    openConfirmedScreen()
                }
            }
        return ComposeView(requireContext())
            .apply {
                withOlxTheme {
                    // Back, cancel, confirmed and payment actions are routed to this fragment's
                    // methods. The overview redirect does nothing while the fragment is detached,
                    // because activity is then null.
                    ShowSummaryScreen(
                        ::onBackPressed,
                        viewModel,
                        { activity?.redirectToReturnsOverviewFragment(this@SummaryFragment) }, ::onClickCancel,
                        ::openConfirmedScreen,
                        ::openWebViewWithPaymentLink,
                        trackerHelper,
                        formatPrice::invoke
                    )
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts from the latest
            // state when it is started again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    if (it.isEditing) {
                        navigateToConfirmationFragment()
                        // Called after navigation is requested, so the edit is reported to the
                        // view model only once the confirmation screen is on its way.
                        viewModel.onEditEvent()
                    }
                }
            }
        }
    }

    private fun navigateToConfirmationFragment() {
        // firstOrNull yields null when no DeliveryProductSelection chunk exists, and the seller
        // flag below then evaluates to false.
        val fulfillment = viewModel.state.value.chunks.filterIsInstance<ReturnSpec.Fulfillment.DeliveryProductSelection>().firstOrNull()
        val bundle = Bundle()
        bundle.putString("confirmation_extra_return_id", viewModel.returnOverview.id)
        bundle.putBoolean("confirmation_extra_confirmation_completed", true)
        // For example, a RECIPIENT fulfillment party gives true, while any other party or a
        // missing chunk gives false.
        bundle.putBoolean("confirmation_extra_is_seller", fulfillment?.fulfillmentParty == FulfillmentParty.RECIPIENT)
        navigateToNewFragment(
            ConfirmationFragment::class.java,
            "confirmation_tag_name",
            extraBundle = bundle
        )
        // Removes the entry tagged SUMMARY_TAG_NAME, and only after the confirmation fragment has
        // been pushed.
        removeFragmentFromBackStack(SUMMARY_TAG_NAME)
    }

    private fun onBackPressed() {
        // The safe calls make this a no-op when the fragment has no activity.
        activity?.supportFragmentManager?.popBackStack()
    }

    private fun onClickCancel() {
        // The ad id is sent as a string, together with the seller id from the same return
        // overview.
        trackerHelper.event(
            TrackingEvent.CLICK_CANCEL_WHILE_CONFIRMING_DETAILS,
            viewModel.returnOverview.adInfo.id.toString(),
            viewModel.returnOverview.sellerInfo.id
        )
        onBackPressed()
    }

    private fun openConfirmedScreen() {
        val fulfillment = viewModel.state.value.chunks.filterIsInstance<ReturnSpec.Fulfillment.DeliveryProductSelection>().firstOrNull()
        // Uses the same RECIPIENT rule as navigateToConfirmationFragment, so both screens agree on
        // the seller role.
        val isSeller = fulfillment?.fulfillmentParty == FulfillmentParty.RECIPIENT
        navigateToNewFragment(
            fragment = ConfirmedFragment.newInstance(isSeller, viewModel.returnOverview.adInfo.id.toString(), viewModel.returnOverview.sellerInfo.id),
            tagName = "confirmed_tag_name"
        )
    }

    private fun openWebViewWithPaymentLink(paymentState: PaymentState?) {
        // Tracking happens before the null check, so a click is recorded even when it ends in the
        // error snackbar.
        trackerHelper.event(
            TrackingEvent.CLICK_MAKE_PAYMENT,
            viewModel.returnOverview.adInfo.id.toString(),
            viewModel.returnOverview.sellerInfo.id
        )
        paymentState?.let {
            // The payment link becomes the loaded url, and the post-payment redirect link is
            // passed as currentUrl.
            webViewActivity.launch(
                WebActivityParams(
                    url = it.paymentLink,
                    currentUrl = it.redirectAfterPaymentLink
                )
            )
        } ?: showErrorSnackBar()
    }

    private fun showErrorSnackBar() {
        // showSnackbar suspends until the message is dismissed, so it runs in a coroutine on the
        // fragment's lifecycleScope.
        lifecycleScope.launch {
            SnackbarHostState().showSnackbar(
                requireContext().resources.getString(R.string.error_default),
                duration = SnackbarDuration.Long
            )
        }
    }

    companion object {

        const val SUMMARY_EXTRA_RETURN_ID: String = "summary_extra_return_id"
        /**
         * Used by navigateToConfirmationFragment to remove this step from the back stack.
         */
        const val SUMMARY_TAG_NAME = "summary_tag_name"
    }
}
