/*
 * Shows the confirmation screen after a buyer's delivery rejection report and wires its
 * data-binding click handlers to navigation and analytics. The ViewModel supplies the ad, seller
 * and buyer ids, and a flow of chat-button visibility chooses the description text. The user
 * leaves either to a chat conversation or to a fresh task showing the transaction list. Every
 * exit, the back press and the first page display send the same ad and seller properties to the
 * tracker.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.util.Tracker
import com.norravia.databinding.setContentViewDataBinding
import com.norravia.delivery.contract.TransactionListContract
import com.norravia.delivery.pl.impl.databinding.ActivityBuyerDeliveryRejectionReportSuccessBinding
import com.norravia.ui.R
import com.syletia.chat.ChatConversationContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DeliveryRejectionReportSuccessActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBuyerDeliveryRejectionReportSuccessBinding

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    @Inject
    lateinit var tracker: Tracker

    private val viewModel: DeliveryRejectionReportSuccessViewModel by viewModels()
    /**
     * Lazy, so the ViewModel ids are read on the first tracking call and the map is then reused
     * for every later event.
     */
    private val trackingData by lazy {
        mapOf(
            "ad_id" to viewModel.adId,
            "seller_id" to viewModel.sellerId
        )
    }

    /**
     * Two switches choose among four strings: the feature flag picks the v2 set, and chat
     * visibility picks the variant without line breaks. For example, flag on with chat visible
     * gives sd_report_created_info_without_line_breaks_v2.
     */
    private fun getSuccessfulDescriptionStringResourceId(chatButtonVisible: Boolean) =
        if (experimentHelper.isFeatureFlagEnabled(FEATURE_FLAG_S500_RELATED_TO_DELIVERY_1_2)) {
            if (chatButtonVisible) R.string.sd_report_created_info_without_line_breaks_v2 else R.string.sd_report_created_info_v2
        } else {
            if (chatButtonVisible) R.string.sd_report_created_info_without_line_breaks else R.string.sd_report_created_info
        }

    internal fun onNavigateToChatModule() {
        tracker.trackEvent(EVENT_SD_CHAT_CLICK, trackingData, touchPoint = SD_CHAT_BUTTON_TOUCH_POINT_BUTTON)
        // The click is tracked even when buyerId is null, but the chat opens only when it is
        // present. The buyer id fills the sellerId parameter, and toInt throws if either id is not
        // numeric.
        viewModel.buyerId?.also { buyerId ->
            startActivity(
                ChatConversationContract.createIntent(
                    this,
                    ChatConversationContract.Params(
                        adId = viewModel.adId.toInt(),
                        sellerId = buyerId.toInt()
                    )
                )
            )
        }
    }

    internal fun onNavigateToDeliveryOverview() {
        tracker.trackEvent(EVENT_REJECTION_REPORT_CONFIRM_CLICK, trackingData)
        startActivity(
            TransactionListContract.createIntent(this, TransactionListContract.Type.SALES).apply {
                // CLEAR_TASK together with NEW_TASK empties the current task, so the transaction
                // list becomes its root and back cannot return here.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super, so the event is sent on every back press, whether or not the screen
        // closes.
        tracker.trackEvent(eventName = EVENT_BACK_CLICK, customProperties = trackingData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is assigned inside this callback, and the collector below writes to it, so
        // this must run first or the lateinit access throws.
        setContentViewDataBinding(
            ActivityBuyerDeliveryRejectionReportSuccessBinding::inflate,
            onDataBindingCreated = {
                binding = it
                binding.onNavigateToDeliveryOverviewClick = ::onNavigateToDeliveryOverview
                binding.onNavigateToChatClick = ::onNavigateToChatModule
                binding.vm = viewModel
            })

        // The page view is logged only on a fresh start, so recreation after a configuration
        // change does not count it twice.
        if (savedInstanceState == null) {
            tracker.trackPage(PAGE_DELIVERY_REJECTION_REPORT_SUCCESS, trackingData)
        }

        // Each emission resets the description, and every true emission sends the visibility event
        // again.
        collectLatestLifecycleFlow(viewModel.onNavigateToChatVisibleLiveData) { isChatButtonVisible ->
            if (isChatButtonVisible) {
                tracker.trackEvent(EVENT_SD_CHAT_BUTTON_VISIBLE, trackingData)
            }
            binding.txtSuccessDescription.setText(
                getSuccessfulDescriptionStringResourceId(isChatButtonVisible)
            )
        }
    }

    companion object {
        const val EXTRA_AD_ID = "extra_ad_id"
        const val EXTRA_BUYER_ID = "extra_buyer_id"
        const val EXTRA_SELLER_ID = "extra_seller_id"
        private const val FEATURE_FLAG_S500_RELATED_TO_DELIVERY_1_2 = "SD-855"
        private const val EVENT_REJECTION_REPORT_CONFIRM_CLICK = "delivery_sd_report_goto_mydeliv_click"
        private const val EVENT_BACK_CLICK = "delivery_sd_report_return_click"
        private const val EVENT_SD_CHAT_CLICK = "reply_chat_click"
        private const val EVENT_SD_CHAT_BUTTON_VISIBLE = "sd_chat_btn_visible"
        private const val PAGE_DELIVERY_REJECTION_REPORT_SUCCESS = "delivery_sd_report_success_show"
        private const val SD_CHAT_BUTTON_TOUCH_POINT_BUTTON = "chat_with_seller"

        /**
         * Builds an explicit intent with three extras under the public keys above, and buyerId may
         * be null.
         */
        fun start(
            context: Context,
            adId: String,
            buyerId: String?,
            sellerId: String
        ) {
            val intent = Intent(context, DeliveryRejectionReportSuccessActivity::class.java).apply {
                putExtra(EXTRA_AD_ID, adId)
                putExtra(EXTRA_BUYER_ID, buyerId)
                putExtra(EXTRA_SELLER_ID, sellerId)
            }
            context.startActivity(intent)
        }
    }
}
