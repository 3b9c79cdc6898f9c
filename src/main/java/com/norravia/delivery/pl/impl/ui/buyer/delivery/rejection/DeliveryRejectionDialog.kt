/*
 * Shows a dialog in which a buyer confirms rejecting a delivery, then hands off to a report form
 * and passes its outcome back to the caller. newInstance stores the ids as fragment arguments, and
 * the getters read them back, failing if one is missing. onCreate logs a page view. onCreateView
 * then builds the view through a binding, and a feature flag chooses between two renderings of the
 * terms text. Confirm starts the report activity through openReportForm, whose callback dismisses
 * the dialog and publishes a boolean fragment result.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.norravia.actions.Actions
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.util.Tracker
import com.norravia.customtabshelper.openUrl
import com.norravia.databinding.onCreateViewDataBinding
import com.norravia.delivery.SafeDealLegalDocProvider
import com.norravia.delivery.pl.impl.databinding.DialogDeliveryRejectionBinding
import com.norravia.ui.R
import com.norravia.ui.widget.dpToPx
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DeliveryRejectionDialog : Hilt_DeliveryRejectionDialog() {
    /**
     * Read from arguments on every access, not cached; throws IllegalStateException when the key
     * is absent, e.g. when the dialog was built without newInstance.
     */
    private val orderId: String
        get() =
            arguments?.getString(EXTRA_ORDER_ID_KEY)
                ?: throw IllegalStateException("Order id missing!!")
    private val adId: String
        get() = arguments?.getString(EXTRA_AD_ID_KEY)
            ?: throw IllegalStateException("Ad id missing!!")

    /**
     * Built on first use, which is the page tracking in onCreate, so a missing ad id fails there.
     * The same map is sent with the page view and both click events.
     */
    val trackingData by lazy {
        mapOf<String, String>(
            "ad_id" to adId
        )
    }

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    @Inject
    lateinit var safeDealLegalDocProvider: SafeDealLegalDocProvider

    @Inject
    lateinit var tracker: Tracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every fragment creation, so recreation from saved state logs the page again.
        tracker.trackPage(TRACKING_DELIVERY_REJECTION_DIALOG, trackingData)
    }

    /**
     * Opens the provider's terms URL; wired to the terms text in both flag branches.
     */
    private fun onClickReadTermsAndConditions() {
        requireContext().openUrl(safeDealLegalDocProvider.safetyPackageTermsAndConditionsUrl)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = onCreateViewDataBinding(DialogDeliveryRejectionBinding::inflate) {

        // With the flag on, the whole terms text becomes the link; with it off, only a substring
        // of the disclaimer is underlined.
        if (experimentHelper.isFeatureFlagEnabled("SD-2240")) {
            setupSafeDealExtension()
        } else {
            val link = getString(R.string.sd_safety_package_disclaimer_underline)
            val termsAndConditionsTextView = termsAndConditions
            SpannableString(getString(R.string.sd_safety_package_disclaimer)).apply {
                // The underline covers the first occurrence of the link text. For example, if the
                // link starts at index 20 and is 8 characters long, the span covers 20 to 28.
                val start = indexOf(link)
                setSpan(UnderlineSpan(), start, start + link.length, 0)
            }.also { spannableString ->
                termsAndConditionsTextView.text = spannableString
            }
        }

        setOnCancelClicked {
            tracker.trackEvent(TRACKING_BUYER_DELIVERY_REJECTION_CANCEL, trackingData)
            dismiss()
        }
        setOnConfirmClicked {
            tracker.trackEvent(TRACKING_BUYER_DELIVERY_REJECTION_CONFIRM, trackingData)
            // Launched through openReportForm so that the form's result returns to this dialog.
            openReportForm.launch(Actions.deliveryReportOpen(requireContext(), orderId, false))
        }
        termsAndConditions.setOnClickListener { onClickReadTermsAndConditions() }
    }

    /**
     * Replaces the description text, restyles the whole terms string as grey underlined centered
     * text, and adds top spacing above it and the report button.
     */
    private fun DialogDeliveryRejectionBinding.setupSafeDealExtension() {
        txtDescription.text = getString(R.string.sd_reject_item_info_sd_extension)
        termsAndConditions.apply {
            text = SpannableString(getString(R.string.sd_safety_package_read_t_and_c)).apply {
                setSpan(
                    TextAppearanceSpan(
                        requireContext(),
                        R.style.TextAppearance_Olx_ParagraphP4_Grey5
                    ),
                    0,
                    length,
                    0
                )
                // Both spans run from 0 to length, so the entire string is styled.
                setSpan(UnderlineSpan(), 0, length, 0)
            }

            // update the layoutParams object and set it back on the view
            (layoutParams as LinearLayout.LayoutParams).apply {
                // The cast above needs the view's parent to be a LinearLayout; any other parent
                // throws ClassCastException. The 16 is converted from dp to pixels.
                topMargin = 16.dpToPx(requireContext())
            }.also { params ->
                layoutParams = params
            }
            gravity = Gravity.CENTER
        }

        // the same process of building new layoutParams,
        // as in above textView with a difference in the topMargin.
        btnReport.apply {
            (layoutParams as LinearLayout.LayoutParams).apply {
                topMargin = 24.dpToPx(requireContext())
            }.also { params ->
                layoutParams = params
            }
        }
    }

    /**
     * Registered in a property initializer, during construction, because the Activity Result API
     * requires registration before the fragment reaches STARTED.
     */
    private val openReportForm = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        dismiss()
        // Reports true only for RESULT_OK; a cancelled form or any other result code yields false.
        setFragmentResult(
            REPORT_SUBMITTED_REQUEST_KEY,
            bundleOf(REPORT_SUBMITTED_SUCCESSFULLY_BUNDLE_KEY to (result.resultCode == RESULT_OK))
        )
    }

    companion object {
        /**
         * Public so that callers can listen with setFragmentResultListener and read the boolean
         * under the bundle key.
         */
        const val REPORT_SUBMITTED_REQUEST_KEY = "REPORT_SUBMITTED_REQUEST_KEY"
        const val REPORT_SUBMITTED_SUCCESSFULLY_BUNDLE_KEY = "REPORT_SUBMITTED_BUNDLE_KEY"

        private const val EXTRA_ORDER_ID_KEY = "extra_order_id_key"
        private const val EXTRA_AD_ID_KEY = "extra_ad_id_key"
        private const val EXTRA_BUYER_ID_KEY = "extra_buyer_id_key"
        private const val EXTRA_SELLER_ID_KEY = "extra_seller_id_key"
        private const val TRACKING_DELIVERY_REJECTION_DIALOG = "delivery_sd_report_confirm_show"
        private const val TRACKING_BUYER_DELIVERY_REJECTION_CONFIRM =
            "delivery_sd_report_confirm_click"
        private const val TRACKING_BUYER_DELIVERY_REJECTION_CANCEL =
            "delivery_sd_report_cancel_click"

        fun newInstance(
            orderId: String,
            adId: String,
            buyerId: String,
            sellerId: String
        ): DeliveryRejectionDialog = DeliveryRejectionDialog().apply {
            // Buyer and seller ids are stored alongside the order and ad ids.
            arguments = bundleOf(
                EXTRA_ORDER_ID_KEY to orderId,
                EXTRA_AD_ID_KEY to adId,
                EXTRA_BUYER_ID_KEY to buyerId,
                EXTRA_SELLER_ID_KEY to sellerId
            )
        }
    }
}
