/*
 * Hosts the returns overview Compose screen and turns its callbacks into navigation. The screen
 * reads a shared refresh flag as state. That flag is set true when the confirmation or report
 * screen returns RESULT_OK, or when a fragment result says a report was submitted. The screen
 * resets the flag through onRefresh. Claim items open details, a report or a confirmation screen
 * depending on their subtype.
 */
package com.norravia.delivery.returns.ui.overview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.actions.Actions
import com.norravia.common.util.Tracker
import com.norravia.customtabshelper.openUrl
import com.norravia.delivery.returns.domain.model.ClaimOverview
import com.norravia.delivery.returns.ui.confirmation.ConfirmationActivity
import com.norravia.design.core.compose.withOlxTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@AndroidEntryPoint
class ReturnsOverviewFragment : Hilt_ReturnsOverviewFragment() {

    companion object {
        private const val SAFETY_PACKAGE_DETAILS =
            "https://help.example/article/safety-package"
    }

    @Inject
    lateinit var tracker: Tracker

    private val viewModel: ReturnsOverviewViewModel by viewModels()

    private val shouldRefresh = MutableStateFlow(false)
    /**
     * Launchers are field initializers, so they are registered before the fragment reaches
     * STARTED, which the result API requires.
     */
    private val confirmReturnDetails: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Any other result code, such as RESULT_CANCELED, writes false, which clears a refresh
            // that is still pending.
            shouldRefresh.value = it.resultCode == Activity.RESULT_OK
        }
    private val readReport: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            shouldRefresh.value = result.resultCode == Activity.RESULT_OK
            // The refresh flag is set whatever the extra holds, but the view model gets a message
            // only when the extra is present.
            result.data?.getStringExtra("REPORT_MESSAGE")?.let {
                viewModel.onNewMessage(it)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a true REPORT_SUBMITTED sets the flag. A false or missing key leaves it unchanged
        // rather than clearing it.
        setFragmentResultListener("OVERVIEW_LIST_NEW_DATA") { _, bundle ->
            if (bundle.getBoolean("REPORT_SUBMITTED", false)) {
                shouldRefresh.value = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            withOlxTheme {
                // The flag is collected as lifecycle-aware state, so the screen recomposes each
                // time it changes while the view is started.
                ReturnsOverviewScreen(
                    viewModel = viewModel,
                    onClickSafetyPackageLink = ::onClickSafetyPackageLink,
                    onClickAdDetails = ::onClickAdDetails,
                    onClickReadReport = ::onClickReadReport,
                    openConfirmDetails = ::openConfirmDetails,
                    shouldRefresh = shouldRefresh.collectAsStateWithLifecycle().value,
                    onRefresh = ::onRefresh,
                    onGoBack = ::onGoBack,
                    onRefreshPartially = ::redirectToReturnsOverviewFragment
                )
            }
        }
    }

    private fun onClickAdDetails(item: ClaimOverview) {
        val context = requireContext();

        // The when is an expression with no else branch, so every ClaimOverview subtype must be
        // handled here. Report items open by orderId and Return items by returnId.
        val intent = when (item) {
            is ClaimOverview.Report -> Actions.deliveryOverviewDetailsOpen(context, item.orderId)

            is ClaimOverview.Return -> Actions.returnDetails(context, item.returnId)
        }

        startActivity(intent)
    }

    private fun onClickReadReport(report: ClaimOverview.Report) {
        val context = requireContext()
        val intent = Actions.deliveryReportOpen(context, report.disputeId, true)
        // Launched through readReport, so the result can trigger a refresh and forward a report
        // message.
        readReport.launch(intent)
    }

    private fun onClickSafetyPackageLink() {
        val context = requireContext()
        context.openUrl(SAFETY_PACKAGE_DETAILS)
    }

    private fun onGoBack() {
        // Routing through the dispatcher lets any registered back callbacks handle the press
        // before the default behaviour.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onRefresh() {
        // Without this reset, a later true would equal the current value, and StateFlow would not
        // emit it again.
        shouldRefresh.value = false
    }

    private fun openConfirmDetails(claimOverview: ClaimOverview) {
        // Only Return items carry a returnId, so the call ignores Report items.
        if (claimOverview !is ClaimOverview.Return) {
            return
        }
        val intent = Intent(requireContext(), ConfirmationActivity::class.java).also {
            it.putExtra("confirmation_extra_confirmation_completed", false)
            it.putExtra("returnId", claimOverview.returnId)
        }
        confirmReturnDetails.launch(intent)
    }

    // Detaching and re-attaching the fragment rebuilds its view.
    private fun redirectToReturnsOverviewFragment() {
        // When the fragment is not attached, activity is null and the transaction is skipped.
        activity?.supportFragmentManager
            ?.beginTransaction()
            ?.detach(this)
            ?.attach(this)
            ?.commit()
    }

}
