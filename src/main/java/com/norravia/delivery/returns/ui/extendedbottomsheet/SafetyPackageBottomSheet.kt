/*
 * Shows a bottom sheet that explains either how returns work or the safety package, picking the
 * layout from flags on a view model it shares with the hosting activity. onCreateDialog inflates
 * one of two data-bound layouts. For the safety package layout, setUpSafeDealInfo picks one of
 * three text sets from the "SD-855" feature flag and the seller flag. Close clicks and terms
 * clicks are tracked with the ad and seller ids read from the fragment arguments. Closing or
 * cancelling also notifies a listener held by the shared view model.
 */
package com.norravia.delivery.returns.ui.extendedbottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.customtabshelper.openUrl
import com.norravia.databinding.bindBoldSpan
import com.norravia.databinding.bindBulletSpan
import com.norravia.databinding.bindClickableUrl
import com.norravia.databinding.onCreateViewDataBinding
import com.norravia.delivery.PayAndShipTermsAndConditions
import com.norravia.delivery.returns.databinding.ReturnsPackegeInfoBinding
import com.norravia.delivery.returns.databinding.SafetyPackageInfoBinding
import com.norravia.delivery.returns.tracking.TrackerHelper
import com.norravia.delivery.returns.tracking.TrackingEvent
import com.norravia.delivery.returns.viewmodel.SafetyPackageBottomSheetSharedViewModel
import com.norravia.ui.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt fills the lateinit fields through the Hilt_ base class, and onCreateDialog needs them
 * before it builds any content.
 */
@AndroidEntryPoint
class SafetyPackageBottomSheet : Hilt_SafetyPackageBottomSheet() {

    @Inject
    lateinit var payAndShipTermsAndConditions: PayAndShipTermsAndConditions

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    /**
     * The view model is scoped to the activity, so the caller must set isSeller, isReturn and the
     * optional listeners there before showing the sheet.
     */
    private val viewModel: SafetyPackageBottomSheetSharedViewModel by activityViewModels()

    @Inject
    lateinit var trackerHelper: TrackerHelper

    private fun closeSheet() {
        // Either id is null when the arguments or the key are absent, and it is passed on as null.
        trackerHelper.event(TrackingEvent.CLICK_CLOSE_ON_HOW_RETURNS_WORK, arguments?.getString(AD_ID), arguments?.getString(SELLER_ID))
        // This goes through the dismiss override below, so the close listener fires as well.
        this.dismiss()
    }

    private fun onReadTermsAndConditionsClicked() {
        // The listener may be null. The terms page still opens in either case.
        viewModel.readTermsAndConditionsClickedListener?.onClicked()
        requireActivity().openUrl(payAndShipTermsAndConditions.getTermsAndConditionsUrl())
    }

    private fun setUpSafeDealInfo(binding: SafetyPackageInfoBinding) {
        // With the flag on, sellers and buyers get the same returns wording. With it off, the
        // seller flag picks the text set.
        if (experimentHelper.isFeatureFlagEnabled("SD-855")) {
            setUpSafeDealInfoWithReturns(binding)
        } else {
            if (viewModel.isSeller) {
                setupSafeDealInfoForSeller(binding)
            } else {
                setupSafeDealInfoForBuyer(binding)
            }
        }
    }

    private fun setUpSafeDealInfoWithReturns(binding: SafetyPackageInfoBinding) {
        binding.apply {
            // Each view's text is assigned before bindBoldSpan or bindBulletSpan is called on that
            // view with a string to style.
            sdSafetyPackageDescFirst.text = getString(R.string.sd_safety_returns_package_desc_first)
            bindBoldSpan(
                sdSafetyPackageDescFirst,
                getString(R.string.sd_safety_returns_package_desc_first_bold),
                false
            )
            sdSafetyPackageDescSecond.text =
                getString(R.string.sd_safety_returns_package_desc_second)
            bindBoldSpan(
                sdSafetyPackageDescSecond,
                getString(R.string.sd_safety_returns_package_desc_second_bold),
                false
            )
            // Of the three setups, only this one sets the second description's visibility. The
            // other two leave it as the layout has it.
            sdSafetyPackageDescSecond.visibility = View.VISIBLE
            sdSafetyPackageFirst.text = getString(R.string.dlv_sd_confirmed_you_received)
            sdSafetyPackageSecond.text = getString(R.string.dlv_sd_file_report)
            sdSafetyPackageDotFirst.text =
                getString(R.string.dlv_sd_report_is_valid)
            // Each dot row gets a bullet span over its whole text, then a bold span for its
            // highlighted part.
            bindBulletSpan(sdSafetyPackageDotFirst, getString(R.string.dlv_sd_report_is_valid))
            bindBoldSpan(
                sdSafetyPackageDotFirst,
                getString(R.string.sd_safety_package_dot_first_bold),
                false
            )
            sdSafetyPackageDotSecond.text =
                getString(R.string.dlv_sd_report_is_invalid)
            bindBulletSpan(sdSafetyPackageDotSecond, getString(R.string.dlv_sd_report_is_invalid))
            bindBoldSpan(
                sdSafetyPackageDotSecond,
                getString(R.string.sd_safety_package_dot_second_bold),
                false
            )
        }
    }

    private fun setupSafeDealInfoForBuyer(binding: SafetyPackageInfoBinding) {
        binding.apply {
            sdSafetyPackageDescFirst.text = getString(R.string.sd_safety_package_desc_first)
            // The description text and the bold part come from two different strings.
            bindBoldSpan(sdSafetyPackageDescFirst, getString(R.string.sd_safety_package_desc_first_bold), false)
            sdSafetyPackageFirst.text = getString(R.string.sd_safety_package_first)
            sdSafetyPackageSecond.text =
                if (experimentHelper.isFeatureFlagEnabled("SD-855")) {
                    getString(R.string.sd_safety_package_second_v2)
                } else {
                    getString(R.string.sd_safety_package_second)
                }
            sdSafetyPackageDotFirst.text = getString(R.string.sd_safety_package_dot_first)
            // Here the bold span is given the same full string that was just assigned as the text.
            bindBoldSpan(sdSafetyPackageDotFirst, getString(R.string.sd_safety_package_dot_first), false)
            sdSafetyPackageDotSecond.text =
                getString(R.string.sd_safety_package_dot_second)
            bindBoldSpan(sdSafetyPackageDotSecond, getString(R.string.sd_safety_package_dot_second), false)
        }
    }

    private fun setupSafeDealInfoForSeller(binding: SafetyPackageInfoBinding) {
        binding.apply {
            sdSafetyPackageDescFirst.text = getString(R.string.dlv_orders_insurance_fee_description_1_seller)
            // For sellers, description_1 is the text and description_2 is what bindBoldSpan
            // receives.
            bindBoldSpan(sdSafetyPackageDescFirst, getString(R.string.dlv_orders_insurance_fee_description_2_seller), false)
            sdSafetyPackageFirst.text = getString(R.string.dlv_orders_insurance_fee_list_item_tick_1_seller)
            sdSafetyPackageSecond.text =
                if (experimentHelper.isFeatureFlagEnabled("SD-855")) {
                    getString(R.string.dlv_orders_insurance_fee_list_item_tick_2_seller_v2)
                } else {
                    getString(R.string.dlv_orders_insurance_fee_list_item_tick_2_seller)
                }
            sdSafetyPackageDotFirst.text = getString(R.string.dlv_orders_insurance_fee_list_item_dot_1_seller)
            bindBoldSpan(sdSafetyPackageDotFirst, getString(R.string.dlv_orders_insurance_fee_list_item_dot_1_seller), false)
            sdSafetyPackageDotSecond.text =
                getString(R.string.dlv_orders_insurance_fee_list_item_dot_2_seller)
            bindBoldSpan(
                sdSafetyPackageDotSecond,
                getString(R.string.dlv_orders_insurance_fee_list_item_dot_2_seller),
                false
            )
        }
    }

    override fun dismiss() {
        // The dialog is dismissed first, and only then is the shared listener told.
        super.dismiss()
        viewModel.closeSafetyPackageSheetListener?.onClose()
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling the dialog reaches onCancel, not this class's dismiss override, so the
        // listener is notified here too.
        super.onCancel(dialog)
        viewModel.closeSafetyPackageSheetListener?.onClose()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This maps the link text's resource id to the terms URL. Only the returns layout uses it,
        // through bindClickableUrl.
        val readTermsAndCondition = R.string.returns_read_more_about_returns
        val map = mapOf(readTermsAndCondition to payAndShipTermsAndConditions.getTermsAndConditionsUrl())
        return BottomSheetDialog(requireContext()).apply {
            // isReturn is read once, when the dialog is created. Changing it afterwards does not
            // swap the layout.
            if (viewModel.isReturn) {
                setContentView(onCreateViewDataBinding(ReturnsPackegeInfoBinding::inflate) {
                    isSeller = viewModel.isSeller
                    onCloseClicked = ::closeSheet
                    // Tapping the link fires the terms tracking event. Passing null for the second
                    // argument leaves that argument unset.
                    sdReturnsTermsAndConditions.bindClickableUrl(map, null, onClick = {
                        trackerHelper.event(TrackingEvent.CLICK_SD_TERMS_AND_CONDITIONS, arguments?.getString(AD_ID), arguments?.getString(SELLER_ID))
                    })
                })
            } else {
                setContentView(onCreateViewDataBinding(SafetyPackageInfoBinding::inflate) {
                    // The visible clickable text is mapped to a handler that notifies the listener
                    // and opens the terms URL.
                    clickableItem = mapOf(
                        getString(R.string.sd_safety_package_asterisk_clickable) to ::onReadTermsAndConditionsClicked
                    )
                    onCloseClicked = ::closeSheet
                    isSeller = viewModel.isSeller
                    isReturn = viewModel.isReturn
                    // This runs after the binding variables are set. It fills the texts through
                    // the selected setup method.
                    setUpSafeDealInfo(this)
                })
            }
            // Together these make the sheet open fully expanded and skip the collapsed state when
            // it is dragged down.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
    }

    companion object {
        /**
         * Argument keys that callers put in the fragment's Bundle. closeSheet and the terms link
         * read them for tracking.
         */
        const val SELLER_ID = "seller_id"

        const val AD_ID = "ad_id"
    }
}
