/*
 * Confirmation screen that must be built with newInstance, because onViewCreated reads the ad id
 * and day count back out of the arguments and fails without them. The day count is shown in a
 * subtitle. The screen offers two exits: the primary button opens the Actions.myAdsOpen screen in
 * a fresh task, and the secondary button records a tracking event and opens the promotion screen
 * for the same ad. Both exits finish the host activity, so Back cannot return here.
 */
package com.syletia.olx.monetization.presentation.confirmation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.norravia.actions.Actions
import com.norravia.common.extensions.viewBinding
import com.norravia.common.util.TrackingHelper
import com.norravia.common.util.TrackingHelperParameters
import com.syletia.olx.monetization.R
import com.syletia.olx.monetization.databinding.ConfirmationExtendFragmentBinding
import com.syletia.olx.monetization.presentation.promote.PromoteAdActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ConfirmationExtendFragment : Hilt_ConfirmationExtendFragment(R.layout.confirmation_extend_fragment) {
    @Inject
    lateinit var trackingHelper: TrackingHelper

    @Inject
    lateinit var trackingHelperParameters: TrackingHelperParameters

    private val binding by viewBinding(ConfirmationExtendFragmentBinding::bind)

    private fun goToActiveAds() {
        requireContext().let {
            val intent = Actions.myAdsOpen(it)
            // Clearing the task leaves the opened screen alone in its stack, and the finish call
            // below also ends this activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
        requireActivity().finish()
    }

    private fun goToPromoteAd(adId: Int) {
        PromoteAdActivity.startPromoteAdActivity(requireContext(), adId, vasFlow = trackingHelperParameters.vasFlow)
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adId = requireArguments()[AD_ID] as Int
        val duration = requireArguments()[DURATION] as Int
        // For example, a duration of 3 becomes "3" plus the plural form the resources give for 3,
        // and that text is placed into the subtitle template.
        binding.extendTopSubtitle.text = getString(
            com.norravia.ui.R.string.multipay_confirmation_extend_top_subtitle_template,
            "%d %s".format(duration, requireContext().resources.getQuantityString(com.norravia.ui.R.plurals.days, duration))
        )

        with(binding) {
            primaryCta.setOnClickListener { goToActiveAds() }
            secondaryCta.setOnClickListener {
                trackingHelper.trackPromoteExtendClickEvent(trackingHelperParameters, adId)
                parentFragmentManager.beginTransaction().apply {
                    goToPromoteAd(adId)
                }.commit()
            }
        }
    }

    companion object {
        private const val AD_ID = "adId"
        private const val DURATION = "duration"
        fun newInstance(adId: Int, duration: Int) = ConfirmationExtendFragment().apply {
            arguments = bundleOf(
                AD_ID to adId,
                DURATION to duration
            )
        }
    }
}
