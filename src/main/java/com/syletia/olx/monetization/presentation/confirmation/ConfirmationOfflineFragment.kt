/*
 * Shows the offline-payment confirmation screen for a ProviderData passed in through newInstance's
 * argument bundle. onViewCreated reads that argument and hands it to render. render reveals the
 * panel for the provider, fills whichever code, amount, entity, reference and limit fields are
 * present, and styles the screen from the status. The status also decides what the primary button
 * does, while back always leads to the active ads screen through goToActiveAds. The renderers read
 * the view binding, so they must run after the view is created.
 */
package com.syletia.olx.monetization.presentation.confirmation

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.norravia.actions.Actions
import com.norravia.common.extensions.viewBinding
import com.norravia.common.util.GoogleMarketConsts
import com.syletia.olx.monetization.R
import com.syletia.olx.monetization.databinding.ConfirmationOfflineFragmentBinding
import com.syletia.olx.monetization.domain.model.Provider
import com.syletia.olx.monetization.domain.model.ProviderData
import com.syletia.olx.monetization.domain.model.ProviderStatus
import com.norravia.ui.R as UiR

class ConfirmationOfflineFragment : Fragment(R.layout.confirmation_offline_fragment) {

    private val binding by viewBinding(ConfirmationOfflineFragmentBinding::bind)

    /**
     * Both flags together start the ads screen in a fresh task that drops the existing back stack,
     * and this activity is then finished as well.
     */
    private fun goToActiveAds() {
        val intentAds = Actions.myAdsOpen(requireContext()).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intentAds)
        requireActivity().finish()
    }


    /**
     * Passes the MB WAY package name constant to the shared market helper; what happens when no
     * market is available is up to that helper.
     */
    private fun goToMbWayApp(context: Context) {
        GoogleMarketConsts.openMarketForThisAppOrToastIfNotAvailable(
            context,
            MBWAY_APP_PACKAGE_NAME
        )
    }

    private fun render(view: View, providerData: ProviderData) {
        // Any provider outside the six handled here throws, so newInstance must only be given
        // providers this screen knows.
        when (providerData.provider) {
            Provider.MB_WAY -> renderMBWay(providerData)
            Provider.MULTIBANCO -> renderMultibanco(providerData)
            Provider.EASYPAY -> renderEasyPay()
            Provider.PAYSHOP -> renderPayShop(providerData)
            Provider.PAYNET -> renderPaynet()
            Provider.QIWI -> binding.qiwiOffline.root.isVisible = true
            else -> throw IllegalStateException("Unknown provider")
        }

        val status = providerData.status
        // A null status skips the icon, background and button-text styling, leaving the layout
        // defaults, and the button then falls to the else branch below and opens active ads.
        status?.let { providerStatus ->
            renderProviderStatus(providerStatus, view)
        }

        // The code is written into both the easypay and qiwi panels whatever the provider; only
        // the panel made visible above is shown, so text in hidden panels is not seen.
        providerData.code?.let {
            binding.easypayOffline.payOfflineCode.text = it
            binding.qiwiOffline.payOfflineCode.text = it
        }
        providerData.amount?.let { binding.easypayOffline.payOfflineAmount.text = it }
        providerData.entity?.let { binding.multibancoOffline.payOfflineEntity.text = it }
        providerData.reference?.let { binding.multibancoOffline.payOfflineReference.text = it }
        providerData.payLimit?.let { binding.payshopOffline.payOfflineLimit.text = it }

        // The action mirrors the label chosen in renderProviderStatus: NO_MBWAY opens the market
        // entry for that app, the phone and general errors close the activity to match their retry
        // labels, and OK or null go to active ads.
        binding.primaryCta.setOnClickListener { clickedView ->
            when (providerData.status) {
                ProviderStatus.NO_MBWAY -> goToMbWayApp(clickedView.context)
                ProviderStatus.USER_HAS_NO_PHONE -> requireActivity().finish()
                ProviderStatus.GENERAL_ERROR -> requireActivity().finish()
                else -> goToActiveAds()
            }
        }
    }

    private fun renderEasyPay() {
        binding.easypayOffline.root.isVisible = true

        // This local helper is captured by the clickable span below, so it runs only when the
        // wallet text is tapped.
        fun goToMyWallet() {
            startActivity(Actions.walletOpen(requireContext()))
        }

        // LinkMovementMethod is needed for taps on a ClickableSpan to reach onClick; without it
        // the link would render but not react.
        binding.easypayOffline.easypayOfflineMessage.movementMethod = LinkMovementMethod.getInstance()
        val textView = binding.easypayOffline.easypayOfflineMessage
        val ss = SpannableStringBuilder()
        ss.append(getString(UiR.string.multipay_confirmation_easypay_message))

        // The wallet link is both bold and clickable
        val boldSpan = StyleSpan(Typeface.BOLD)
        // start and clickStart are both taken after the message is appended, so they are equal;
        // with a 40-character message and 10-character wallet text, both spans cover 40 to 50 and
        // the message stays plain.
        val start = ss.length

        val offlineClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                goToMyWallet()
            }
        }
        val clickStart = ss.length
        ss.append(getString(UiR.string.multipay_confirmation_easypay_message_wallet))
        ss.setSpan(
            offlineClickableSpan,
            clickStart,
            ss.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ss.setSpan(boldSpan, start, ss.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // Copying into an immutable SpannedString fixes the text and its spans before they are set
        // on the view.
        textView.text = SpannedString(ss)
    }

    private fun renderMBWay(providerData: ProviderData) {
        binding.mbWayOffline.root.isVisible = true
        binding.mbWayOffline.mbWayTitle.text = providerData.title
        binding.mbWayOffline.mbWayDescription.text = providerData.body
    }

    private fun renderMultibanco(providerData: ProviderData) {
        binding.multibancoOffline.root.isVisible = true
        // transactionId fills the format argument of the description string, the same way
        // renderPayShop does.
        binding.multibancoOffline.multibancoDescription.text =
            getString(UiR.string.multipay_confirmation_multibanco_description, providerData.transactionId)
    }

    private fun renderPayShop(providerData: ProviderData) {
        binding.payshopOffline.root.isVisible = true
        binding.payshopOffline.payshopDescription.text =
            getString(UiR.string.multipay_confirmation_payshop_description, providerData.transactionId)
    }

    private fun renderPaynet() {
        binding.paynetOffline.root.isVisible = true
        binding.payOfflineFooter.setText(UiR.string.multipay_confirmation_paynet_footer)
        binding.payOfflineFooter.isVisible = true
    }

    private fun renderProviderStatus(providerStatus: ProviderStatus, view: View) {
        // Only OK gets the success icon and background; every other status gets the error pair.
        binding.payOfflineIcon.setImageResource(if (providerStatus == ProviderStatus.OK) R.drawable.ic_success_offline else R.drawable.ic_wrong)
        view.setBackgroundResource(if (providerStatus == ProviderStatus.OK) R.drawable.confirmation_success_bg else R.drawable.confirmation_error_bg)
        binding.primaryCta.setText(
            when (providerStatus) {
                ProviderStatus.NO_MBWAY -> UiR.string.multipay_confirmation_go_to_mbway_app
                ProviderStatus.USER_HAS_NO_PHONE -> UiR.string.multipay_confirmation_try_new_payment
                ProviderStatus.GENERAL_ERROR -> UiR.string.multipay_confirmation_try_another_method
                else -> UiR.string.multipay_confirmation_go_to_active_ads
            }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back is intercepted for the whole activity and sends the user to active ads instead of
        // popping this screen.
        requireActivity().onBackPressedDispatcher.addCallback { goToActiveAds() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast expects the ProviderData placed by newInstance; a fragment created without that
        // argument fails here.
        val providerData = requireArguments()[PROVIDER_DATA] as ProviderData
        render(view, providerData)
    }

    companion object {
        private const val MBWAY_APP_PACKAGE_NAME = "pt.sibs.android.mbway"
        private const val PROVIDER_DATA = "providerData"
        /**
         * Passing the data through arguments lets onViewCreated read it again after the fragment
         * is re-created.
         */
        fun newInstance(providerData: ProviderData) = ConfirmationOfflineFragment().apply {
            arguments = bundleOf(PROVIDER_DATA to providerData)
        }
    }
}
