/*
 * Shows a delivery button in a chat screen for the ad whose id arrives in the fragment arguments.
 * The fragment asks the view model to load that ad's delivery state and observes the result. The
 * button stays hidden until a SuccessWithDelivery state arrives. Then it appears, hides while the
 * keyboard is open, opens the delivery provider screen on click and sends tracking events.
 * getInstance supplies the required arguments.
 */
package pl.velvolin.features.safedeal.ui.chat

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import com.norravia.common.extensions.viewBinding
import com.norravia.common.tracker.adId
import com.norravia.common.util.Tracker

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import pl.norravia.android.util.setOnKeyboardVisibilityChangeListener
import pl.norravia.cee.R
import pl.norravia.cee.databinding.FragmentChatDeliveryBtnBinding
import pl.velvolin.features.safedeal.ui.buyer.deliveryprovider.DeliveryProviderActivity

@AndroidEntryPoint
class ChatDeliveryFragment : Hilt_ChatDeliveryFragment(R.layout.fragment_chat_delivery_btn) {

    private val viewModel: ChatDeliveryViewModel by viewModels()

    private val binding: FragmentChatDeliveryBtnBinding by viewBinding(FragmentChatDeliveryBtnBinding::bind)

    @Inject
    lateinit var tracker: Tracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment has no arguments. A missing id skips loading, so
        // the button never appears.
        requireArguments().getString(EXTRA_AD)?.let { viewModel.loadLoadAdDeliveryState(it) }
        with(binding.content) {
            // Hidden before any state arrives, so the button only shows once delivery is
            // confirmed.
            deliveryButton.isGone = true
            viewModel.adDeliveryState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is ChatDeliveryViewModel.AdDeliveryState.SuccessWithDelivery -> {
                        // Any state other than SuccessWithDelivery hides the button again in the
                        // else branch.
                        binding.content.deliveryButton.isVisible = true
                        activity?.let { ploActivity ->
                            // Hide the button while the keyboard is open
                            setOnKeyboardVisibilityChangeListener(ploActivity) { isOpen ->
                                deliveryButton.isGone = isOpen
                            }
                        }
                        deliveryButton.setOnClickListener {
                            // The click handler reads the ad from the state captured in this
                            // emission.
                            DeliveryProviderActivity.startActivity(requireContext(), state.ad)
                            trackDeliveryBtnClick(state)
                        }
                        // savedInstanceState comes from onViewCreated, so a restored fragment
                        // skips the load pageview.
                        trackDeliveryBtnLoad(savedInstanceState, state)
                    }
                    else -> deliveryButton.isGone = true
                }
            }
        }
    }

    private fun trackDeliveryBtnLoad(
        savedInstanceState: Bundle?,
        state: ChatDeliveryViewModel.AdDeliveryState.SuccessWithDelivery
    ) {
        // Track only on first creation, not when restoring state
        if (savedInstanceState == null) {
            tracker.pageview("delivery_click_chat_load") {
                adId(state.ad.id)
                userInfo()
            }
        }
    }

    private fun trackDeliveryBtnClick(state: ChatDeliveryViewModel.AdDeliveryState.SuccessWithDelivery) {
        // Click tracking has no saved-state check, so every tap is recorded.
        tracker.event("delivery_click") {
            adId(state.ad.id)
            orderType()
            userInfo()
            touchPointButton("delivery_chat")
        }
    }

    companion object {
        private const val EXTRA_AD = "extra_ad_id"

        /**
         * Creating the fragment through this factory guarantees the argument bundle that
         * onViewCreated requires.
         */
        fun getInstance(adId: String): ChatDeliveryFragment {
            return ChatDeliveryFragment().apply {
                arguments = bundleOf(EXTRA_AD to adId)
            }
        }
    }
}
