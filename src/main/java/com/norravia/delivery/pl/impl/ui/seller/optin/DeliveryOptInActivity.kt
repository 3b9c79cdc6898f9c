/*
 * Runs the screen where a seller turns delivery on, edits it, or turns it off for one ad. The
 * data-bound layout calls back into onAccept, onReject and onRemove, which log a tracking event
 * and then ask the view model to opt in or out, or leave for the ads list. Results come back
 * through three observed view-model streams (offer state, a missing-fields flag and the opt-out
 * result). Each stream has a handler that gives feedback and often finishes the screen. An opt-in
 * that needs identity checks detours through a web view, and its result picks between the success
 * and verification screens.
 */
package com.norravia.delivery.pl.impl.ui.seller.optin

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import com.norravia.binding.setContentViewDataBinding
import com.norravia.common.tracking.Tracker
import com.norravia.delivery.pl.impl.R
import com.norravia.delivery.pl.impl.databinding.ActivityDeliveryOptInBinding
import com.norravia.delivery.pl.impl.domain.Either
import com.norravia.delivery.pl.impl.domain.models.Offer
import com.norravia.delivery.pl.impl.domain.seller.optin.OptInState
import com.norravia.delivery.pl.impl.ui.error.ErrorActivity
import com.norravia.delivery.pl.impl.ui.seller.optin.success.OptInSuccessActivity
import com.norravia.delivery.pl.impl.ui.seller.optin.verification.OptInVerificationActivity
import com.norravia.delivery.pl.impl.ui.webviewactivity.WebViewActivity
import com.norravia.delivery.pl.impl.utils.observe
import com.norravia.navigation.ErrorIntents
import com.norravia.ui.extensions.showToast
import com.norravia.ui.widgets.ConfirmationDialog
import com.norravia.ui.widgets.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class DeliveryOptInActivity : Hilt_DeliveryOptInActivity() {

    @Inject
    lateinit var tracker: Tracker

    val viewModel: DeliveryOptInViewModel by viewModels()

    /**
     * The map is built once, on first use, so every event after that carries the ad id read at
     * that moment.
     */
    private val trackingData by lazy { mapOf("ad_id" to viewModel.adId) }

    /**
     * This is registered as a field initializer because result launchers must be registered before
     * the activity starts; only the KycRequired branch of handleStatus launches it.
     */
    private val openKycActivity =
        registerForActivityResult(WebViewActivity.WebActivityContract, ::onWebViewResult)

    /**
     * Both outcomes close this screen, so going back from the success or verification screen does
     * not return here.
     */
    private fun onWebViewResult(success: Boolean) {
        if (success) {
            startActivity(
                Intent(this, OptInSuccessActivity::class.java).apply {
                    putExtra(DELIVERY_OPT_IN_AD_ID, viewModel.adId)
                }
            )
        } else {
            startActivity(Intent(this, OptInVerificationActivity::class.java))
        }
        finish()
    }

    /**
     * Replaces this screen with the ads list rather than stacking on top of it.
     */
    private fun openMyAds() {
        startActivity(ErrorIntents.getMyAdsIntent(this))
        finish()
    }

    /**
     * A false value does nothing, so a snackbar that is already shown stays until the user taps
     * OK.
     */
    private fun handleMissingInputs(missingData: Boolean) {
        if (missingData) {
            Snackbar.make(
                parentView = findViewById<ViewGroup>(android.R.id.content),
                // -2 keeps the snackbar shown until dismissed
                duration = -2,
                buttonLabel = getString(R.string.dlv_ok),
                color = R.color.olx_red_light,
                label = getString(R.string.dlv_sz_missing_fields),
                onButtonClickListener = { snackBar -> snackBar.dismiss() }
            ).show()
        }
    }

    /**
     * On failure the screen stays open after the toast, so the seller can try removing again.
     */
    private fun handleOptOut(optOutWasSuccessful: Boolean) {
        when (optOutWasSuccessful) {
            true -> {
                showEditSuccessToast()
                openMyAds()
            }
            false -> showErrorToast()
        }
    }

    /**
     * The left side holds an OptInState that needs handling, and the right side holds the saved
     * Offer. For example, a right value while offerId is non-null shows the edit toast instead of
     * the success screen, and the screen finishes either way.
     */
    private fun handleStatus(status: Either<out OptInState, Offer>) {
        status.fold(
            {
                // KycRequired and UpdateRequired leave this screen open, so the seller comes back
                // to it after the web view or the update prompt. Error and any other state replace
                // it with an error screen whose continue button leads to the ads list.
                when (it) {
                    is OptInState.KycRequired -> openKycActivity
                        .launch(
                            WebViewActivity.WebViewArgs(
                                url = it.url,
                                redirectUrl = "https://redirect.example",
                                dialogTexts = Triple(
                                    R.string.dlv_optin_kyc_cancel_title,
                                    R.string.dlv_optin_kyc_cancel_info,
                                    R.string.dlv_optin_kyc_cancel_confirm
                                )
                            )
                        )
                    is OptInState.Error -> {
                        val backIntent = ErrorIntents.getMyAdsIntent(this)
                        ErrorActivity.show(
                            context = this,
                            icon = R.drawable.olx_ic_dead_end,
                            titleResId = R.string.dlv_optin_kyc_cancel_title,
                            textResId = R.string.dlv_optin_kyc_cancel_info,
                            buttonContinueTextId = R.string.dlv_optin_kyc_cancel_confirm,
                            buttonContinueIntent = backIntent
                        )
                        finish()
                    }
                    is OptInState.UpdateRequired -> startActivity(
                        ErrorIntents.getAppUpdateIntent(
                            this,
                            false,
                            R.string.dlv_app_update_message
                        )
                    )
                    else -> {
                        ErrorActivity.show(
                            context = this,
                            buttonContinueIntent = ErrorIntents.getMyAdsIntent(this)
                        )
                        finish()
                    }
                }
            },
            {
                if (!hasExistingOffer()) {
                    startActivity(
                        Intent(this, OptInSuccessActivity::class.java).apply {
                            putExtra(DELIVERY_OPT_IN_AD_ID, viewModel.adId)
                        }
                    )
                } else {
                    showEditSuccessToast()
                }
                finish()
            }
        )
    }

    /**
     * Presence of an offer id marks an edit of an existing delivery offer. It decides which event
     * names are logged and whether success leads to a toast or to the success screen.
     */
    private fun hasExistingOffer() = viewModel.offerId != null

    /**
     * optIn returns nothing here; its outcome arrives later through offerState and handleStatus.
     */
    private fun onAccept() {
        trackEvent(
            if (hasExistingOffer()) {
                "delivery_seller_opt_in_final_click"
            } else {
                "delivery_seller_opt_in_yes"
            }
        )
        viewModel.optIn()
    }

    /**
     * Rejecting never touches the view model; it only logs the event and leaves.
     */
    private fun onReject() {
        trackEvent(
            if (hasExistingOffer()) {
                "delivery_seller_opt_in_final_cancel"
            } else {
                "delivery_seller_opt_in_no"
            }
        )
        openMyAds()
    }

    /**
     * optOut runs only from the dialog's positive button, and its outcome arrives through
     * optOutResult.
     */
    private fun onRemove() {
        trackEvent("delivery_myads_seller_opt_out_click")

        ConfirmationDialog(
            context = this,
            titleResId = R.string.dlv_optin_remove_confirmation_title,
            messageResId = R.string.dlv_optin_remove_confirmation_message,
            positiveButtonResId = R.string.dlv_optin_remove_confirmation_positive,
            negativeButtonResId = R.string.dlv_optin_remove_confirmation_negative,
            onPositiveButtonCallback = {
                trackEvent("delivery_seller_opt_out_final_click")
                viewModel.optOut()
            },
            onNegativeButtonCallback = { trackEvent("delivery_seller_opt_out_final_cancel") }
        ).show()
    }

    private fun showEditSuccessToast() = showToast(
        this,
        getString(R.string.dlv_optin_edit_success)
    )

    private fun showErrorToast() = showToast(
        this,
        getString(R.string.error_default)
    )

    /**
     * Every event sent through here carries the ad id map.
     */
    private fun trackEvent(key: String) = tracker.event(key, trackingData)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewDataBinding(ActivityDeliveryOptInBinding::inflate) {
            viewModel = this@DeliveryOptInActivity.viewModel
            onAccept = this@DeliveryOptInActivity::onAccept
            onReject = this@DeliveryOptInActivity::onReject
            onRemove = this@DeliveryOptInActivity::onRemove
        }

        // The saved state is null only on the first creation, so rotating the screen does not log
        // the page view again. If both flags are true, only the add-delivery event is sent because
        // the when picks the first match.
        if (savedInstanceState == null) {
            when {
                viewModel.isTrackAddDelivery -> tracker.event(
                    "delivery_myads_seller_opt_in_click",
                    trackingData
                )
                viewModel.isTrackEditDelivery -> tracker.event(
                    "delivery_seller_delivery_mgmt_click",
                    trackingData
                )
            }
            tracker.pageView("delivery_seller_opt_in", trackingData)
        }

        // The observers are registered after the binding is set so that handlers can navigate or
        // show UI as soon as a value is emitted.
        observe(viewModel.offerState, ::handleStatus)
        observe(viewModel.showValidationError, ::handleMissingInputs)
        observe(viewModel.optOutResult, ::handleOptOut)
    }

    companion object {
        /**
         * This is the extra key under which the ad id is passed to the success screen.
         */
        const val DELIVERY_OPT_IN_AD_ID = "delivery.optin.adId"
    }
}
