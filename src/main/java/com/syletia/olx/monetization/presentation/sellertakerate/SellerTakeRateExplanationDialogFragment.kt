/*
 * Shows a themed Compose explanation panel inside a dialog fragment and passes it a link text from
 * resources plus two callbacks. Closing the panel dismisses the dialog. Tapping the link records a
 * tracking event with the ad id, then opens the tapped URL through the context.
 */
package com.syletia.olx.monetization.presentation.sellertakerate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.norravia.common.util.TrackingHelper
import com.norravia.common.util.TrackingHelperParameters
import com.norravia.customtabshelper.openUrl
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.ui.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class SellerTakeRateExplanationDialogFragment() :
    Hilt_SellerTakeRateExplanationDialogFragment() {

    @Inject
    lateinit var trackingHelper: TrackingHelper

    @Inject
    lateinit var trackingHelperParameters: TrackingHelperParameters

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the lifecycle of the fragment's view, so the UI is
        // torn down when the view is destroyed. A fragment can outlive its view, so waiting for
        // the fragment itself to go away would be too late.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        withOlxTheme { ->
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = tokens.global.backgroundGlobalPrimary
            ) {
                // The link callback tracks the click first and then opens the URL. Because context
                // is nullable here, a tap that arrives after the fragment is detached is still
                // tracked, but no URL opens.
                STRExplanation(
                    getString(R.string.multipay_activate_str_explanation_info_link),
                    onClosePressed = {
                        dismiss()
                    },
                    onHyperlinkClicked = {
                        trackingHelper.trackTakeRateMaxCapInfoClick(
                            trackingHelperParameters, trackingHelperParameters.adId
                        )
                        context?.openUrl(it)
                    }
                )
            }
        }
    }
}
