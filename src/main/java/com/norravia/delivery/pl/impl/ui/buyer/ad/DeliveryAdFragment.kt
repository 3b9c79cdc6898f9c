/*
 * Shows a delivery ad screen whose layout is bound to a view model and turns the view model's
 * checkout events into navigation. While the view exists, events read from the view model's
 * channel open the checkout screen, start login, or show an error screen. Login goes through a
 * result launcher, and a successful result calls checkout on the view model again. Two help links
 * in the layout open web pages in the hosting activity.
 */
package com.norravia.delivery.pl.impl.ui.buyer.ad

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.navigation.intents.errorIntent
import app.navigation.intents.loginIntent
import com.norravia.common.dispatchers.AppDispatchers
import com.norravia.common.misc.delivery.BaseAd
import com.norravia.databinding.buildViewDataBinding
import com.norravia.delivery.pl.impl.StringResources
import com.norravia.delivery.pl.impl.databinding.FragmentAdDeliveryBinding
import com.norravia.delivery.pl.impl.extensions.openUrl
import com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutActivity
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.consumeEach

class DeliveryAdFragment : BaseAdFragment() {

    @Inject
    lateinit var appDispatchers: AppDispatchers

    private val viewModel: DeliveryAdViewModel by viewModels()

    /**
     * Registered when the fragment is constructed, because AndroidX requires result launchers to
     * be registered before the fragment is created. Result codes other than RESULT_OK are ignored,
     * so a cancelled login leaves checkout untouched.
     */
    private val checkoutLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.checkout()
            }
        }

    companion object {
        /**
         * Passes the ad through the arguments Bundle under the "ad" key, so it is restored when
         * the system recreates the fragment.
         */
        fun newInstance(ad: BaseAd): DeliveryAdFragment {
            return DeliveryAdFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ad", ad)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are handled on the main dispatcher because every handler starts an activity.
        // Collection is tied to the view's lifecycleScope, and the channel stays open when this
        // loop ends so a recreated view can keep receiving events.
        viewLifecycleOwner.lifecycleScope.launch(appDispatchers.main) {
            for (event in viewModel.events) {
                handleEvents(event)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentAdDeliveryBinding =
            buildViewDataBinding(FragmentAdDeliveryBinding::inflate) {
                viewModel = this@DeliveryAdFragment.viewModel
                // Each key is a resolved link string and each value is the handler for that link.
                // The binding receives this map together with the view model.
                onClickListenerMap = mapOf(
                    getString(StringResources.learnMoreLink) to {
                        onLearnMoreClicked()
                    },
                    getString(StringResources.promoLearnMoreLink) to {
                        onPromoLearnMoreClicked()
                    }
                )
            }
        return binding.root
    }

    /**
     * Declared as a when expression over the event's subclasses, so it covers each event type the
     * view model sends.
     */
    private fun handleEvents(event: DeliveryAdViewModel.CheckoutEvent) = when (event) {
        is DeliveryAdViewModel.CheckoutEvent.CheckoutRequested -> {
            // Without an activity, for example after the fragment is detached, the event is
            // dropped and no checkout starts.
            getLifecycleActivity()?.let { activity ->
                val intent = Intent(
                    activity,
                    CheckoutActivity::class.java
                ).apply {
                    putExtra("ad", event.baseAd)
                    putExtra("payment_method", event.paymentMethod)
                    // The operators are copied into an ArrayList because Intent.putExtra has no
                    // overload for a plain List, while ArrayList is Serializable.
                    putExtra(
                        "extra_key_operators",
                        ArrayList(event.operators)
                    )
                }
                activity.startActivity(intent, null)
            }
        }
        is DeliveryAdViewModel.CheckoutEvent.LoginRequested -> {
            // Launched through checkoutLauncher rather than startActivity, so a successful login
            // comes back to the callback and retries checkout.
            context?.let { context ->
                checkoutLauncher.launch(context.loginIntent())
            }
        }
        is DeliveryAdViewModel.CheckoutEvent.ErrorShown -> {
            context?.let { context ->
                startActivity(context.errorIntent(false, messageResId = StringResources.errorMessage))
            }
        }
    }

    private fun onLearnMoreClicked() {
        // Does nothing if the fragment has no activity when the link is clicked.
        getLifecycleActivity()?.let { activity ->
            activity.openUrl("https://help.shop.example/hc/pl/categories/360002373540-Przesy\u0142ki")
        }
    }

    private fun onPromoLearnMoreClicked() {
        getLifecycleActivity()?.let { activity ->
            activity.openUrl("https://help.shop.example/hc/pl/sections/360005332400")
        }
    }
}
