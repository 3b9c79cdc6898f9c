/*
 * A fragment for an ad that shows one button whose label and action depend on whether the viewer
 * owns the ad: the seller is offered to enable delivery, anyone else to request it. Clicks are
 * tracked and then handed to the view model. The view model answers through the pendingActions
 * channel, and handleEvents turns each event into a toast, a tooltip with a new label, the edit-ad
 * screen, or the login screen. A successful login comes back through loginActivity and retries the
 * action with requestOrAddDelivery. getInstance puts the ad into the fragment arguments under the
 * key "ad".
 */
package com.norravia.delivery.pl.impl.ui.buyer.ad.ask

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norravia.actions.Actions
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.extensions.viewBinding
import com.norravia.common.util.Tracker
import com.norravia.customtabshelper.openUrl
import com.norravia.databinding.throttleClick
import com.norravia.delivery.pl.ad.AdData
import com.norravia.delivery.pl.impl.R
import com.norravia.delivery.pl.impl.databinding.FragmentAdAskForDeliveryBinding
import com.norravia.ui.widget.showToast
import com.norravia.ui.widget.showTooltialog
import com.norravia.ui.widget.TooltialogPosition
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AskForDeliveryAdFragment :
    Hilt_AskForDeliveryAdFragment(R.layout.fragment_ad_ask_for_delivery) {
    private val binding by viewBinding(FragmentAdAskForDeliveryBinding::bind)
    private val viewModel: AskForDeliveryAdViewModel by viewModels()

    @Inject
    lateinit var appDispatchers: AppCoroutineDispatchers

    @Inject
    lateinit var tracker: Tracker

    /**
     * Built from viewModel.adStub on first access and then reused for every tracked click, so
     * later changes to adStub do not reach tracking.
     */
    val trackingData: Map<String, String?> by lazy {
        getTrackingData(viewModel.adStub)
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED. Only RESULT_OK retries; a cancelled login does nothing.
     */
    private val loginActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.requestOrAddDelivery()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            vm = viewModel

            // Read once per view creation and used to pick both the label and the listener, so the
            // text and the action always match.
            val sellerViewsHisOwnAd = viewModel.sellerViewsHisOwnAd()
            val addDelivery = OnClickListener {
                tracker.trackEvent(
                    TRACKING_DELIVERY_SELLER_ENABLE_DELIVERY,
                    trackingData,
                )
                viewModel.addDelivery()
            }

            val requestDeliverStep1 = OnClickListener {
                tracker.trackEvent(
                    TRACKING_DELIVERY_BUYER_ASK_FOR_DELIVERY,
                    trackingData,
                )
                viewModel.requestDelivery()
            }

            // Set again on every onViewCreated, so a "request sent" label from
            // changeRequestDeliveryButtonText is lost when the view is recreated.
            requestDeliveryButton.setText(
                if (sellerViewsHisOwnAd) {
                    this@AskForDeliveryAdFragment.getString(com.norravia.ui.R.string.dlv_ad_a4d_add_delivery)
                } else {
                    this@AskForDeliveryAdFragment.getString(com.norravia.ui.R.string.dlv_ad_a4d_request)
                },
            )

            requestDeliveryButton.throttleClick(
                when (sellerViewsHisOwnAd) {
                    true -> addDelivery
                    false -> requestDeliverStep1
                },
                null,
            )

            // Maps the "learn more" text to its handler, so tapping that phrase opens the help
            // page.
            clickableItem = mapOf(
                this@AskForDeliveryAdFragment.getString(com.norravia.ui.R.string.dlv_ad_learn_more) to ::onLearnMoreClicked,
            )
        }

        // Each event is received only once; the loop stops with the view and leaves the channel
        // open, so events sent later are delivered to the next view.
        viewLifecycleOwner.lifecycleScope.launch(appDispatchers.main) {
            // Suspends between events and ends when the view lifecycle scope is cancelled.
            for (event in viewModel.pendingActions) {
                handleEvents(event)
            }
        }
    }

    private fun changeRequestDeliveryButtonText() {
        binding.requestDeliveryButton.setText(getString(com.norravia.ui.R.string.dlv_ad_a4d_request_sent))
    }

    private fun handleEvents(event: AskForDeliveryAdViewModel.Event) {
        when (event) {
            is AskForDeliveryAdViewModel.Event.AskForDeliveryRequestFailure -> showErrorMessage()
            is AskForDeliveryAdViewModel.Event.AskForDeliveryRequest -> {
                showTooltipUnderRequestDeliveryButton()
                changeRequestDeliveryButtonText()
            }
            is AskForDeliveryAdViewModel.Event.AddDelivery -> startDeliveryOptIn(
                event.adId,
            )
            is AskForDeliveryAdViewModel.Event.Login -> loginActivity.launch(
                Actions.openLogin(requireContext()),
            )
        }
    }

    internal fun onLearnMoreClicked() {
        requireActivity().openUrl(
            LEARN_MORE_URL,
        )
    }

    private fun showErrorMessage() = requireContext().showToast(requireContext().getString(com.norravia.ui.R.string.error_default))

    private fun showTooltipUnderRequestDeliveryButton() = binding.requestDeliveryButton.showTooltialog(
        getString(com.norravia.ui.R.string.dlv_ad_a4d_tooltip),
        TooltialogPosition.Bottom,
    )

    /**
     * adId must be a decimal integer string, otherwise toInt throws NumberFormatException. The
     * seller-enable tracking name is passed along to the edit-ad action.
     */
    private fun startDeliveryOptIn(adId: String) = requireContext().startActivity(
        Actions.openEditAd(
            requireContext(),
            adId.toInt(),
            TRACKING_DELIVERY_SELLER_ENABLE_DELIVERY,
        ),
    )

    companion object {
        private const val TRACKING_DELIVERY_SELLER_ENABLE_DELIVERY = "delivery_seller_enable_delivery"

        private const val TRACKING_DELIVERY_BUYER_ASK_FOR_DELIVERY = "delivery_buyer_ask_for_delivery"

        private const val LEARN_MORE_URL =
            "https://help.example/s/topic/learn-more"

        // ad_id is converted with toString, while user_id and category_id go in unchanged, which
        // is why the map values are nullable Strings.
        fun getTrackingData(adStub: AdData) = mapOf(
            "ad_id" to adStub.adId.toString(),
            "user_id" to adStub.adUserId,
            "category_id" to adStub.categoryId,
        )

        // Stores the ad under "ad", so whatever reads it back must use that same key.
        @JvmStatic
        fun getInstance(adStub: AdData): AskForDeliveryAdFragment {
            val fragment = AskForDeliveryAdFragment()
            val bundle = Bundle()
            bundle.putSerializable("ad", adStub)
            fragment.arguments = bundle
            return fragment
        }
    }
}
