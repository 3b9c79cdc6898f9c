/*
 * Waits for the outcome of a KYC retry, with the layout bound to KycRetryViewModel. Each state the
 * view model emits while the screen is started is routed to a destination. A failure is split by
 * error type: a redirect opens a web view, a blocked account gets its own error screen, and other
 * errors get the generic error screen. Cancelling returns to my ads.
 */
package com.norravia.delivery.pl.impl.ui.seller.optin.verification

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.norravia.delivery.pl.impl.R
import com.norravia.delivery.pl.impl.databinding.ActivityOptInVerificationBinding
import com.norravia.delivery.pl.impl.domain.usecases.v2.KycRetryUseCase.KycRetryError
import com.norravia.delivery.pl.impl.ui.error.ErrorActivity
import com.norravia.delivery.pl.impl.ui.overview.KycRetryViewModel
import com.norravia.delivery.pl.impl.ui.overview.KycRetryViewModel.KycRetryState
import com.norravia.delivery.pl.impl.ui.webviewactivity.WebViewActivity
import com.norravia.navigation.Actions
import com.norravia.ui.setContentViewDataBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class OptInVerificationActivity : Hilt_OptInVerificationActivity() {

    private val viewModel: KycRetryViewModel by viewModels()

    /**
     * Registered as a field initializer so the launcher exists before the activity starts. A false
     * result leaves this screen open.
     */
    private val webViewLauncher = registerForActivityResult(
        WebViewActivity.WebActivityContract
    ) { success ->
        if(success) {
            startActivity(Actions.myAdsOpen(this))
            finish()
        }
    }

    private fun goToGenericErrorScreen() {
        val intent = Intent(this, ErrorActivity::class.java )

        startActivity(intent, null)

        // Finishing means back navigation from the error screen skips this activity.
        finish()
    }

    private fun handleError(error: KycRetryError) {
        when(error) {

            is KycRetryError.WebRedirectError ->
                webViewLauncher.launch(WebViewActivity.WebViewArgs(error.url , "https://redirect.example"))

            is KycRetryError.AccountBlockedError -> {
                // Passes the blocked-account texts and a help link. Unlike the other paths, this
                // branch does not call finish().
                ErrorActivity.start(
                    this,
                    R.drawable.olx_ic_dead_end,
                    R.string.error_title_dead_end,
                    R.string.dlv_account_blocked_error,
                    R.string.dlv_account_blocked_button,
                    url = "https://help.example/hc/pl/requests/new?ticket_form_id=227685"
                )
            }

            else -> goToGenericErrorScreen()
        }
    }

    private fun observeKycResult() {
        // Collection pauses while the activity is below STARTED and resumes afterwards, so no
        // navigation is triggered while it is hidden.
        lifecycleScope.launchWhenStarted {
            viewModel.kycRetryState().collect { state ->
                if(state is KycRetryState.KycRetryFailed) {
                    handleError(state.error)
                } else {
                    // Any state other than KycRetryFailed also leads to the generic error screen.
                    goToGenericErrorScreen()
                }
            }
        }
    }

    private fun onCancel() {
        startActivity(Actions.myAdsOpen(this))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentViewDataBinding(ActivityOptInVerificationBinding::inflate) {
            setOnCancelClickListener {
                onCancel()
            }
            setViewModel(viewModel)
        }

        observeKycResult()
    }

    companion object
}
