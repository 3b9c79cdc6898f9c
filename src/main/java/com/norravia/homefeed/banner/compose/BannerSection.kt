/*
 * Renders the home feed's top banner from the view model's state flow and opens its call-to-action
 * link in a custom tab. BannerSection collects homeScreenBanner, shows TopBanner only for a
 * visible state with non-empty text, and routes close, CTA and like/dislike clicks to the view
 * model. BannerEvents collects the same flow again and acts on the redirection each state carries.
 * Fetching starts once, on first composition.
 */
package com.norravia.homefeed.banner.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.customtabshelper.CustomTabsHelper
import com.norravia.design.components.TopBanner
import com.norravia.design.utils.LifecycleFlowCollector
import com.norravia.homefeed.banner.BannerViewModel
import com.norravia.homefeed.banner.util.getBackgroundColorForTopBanner
import com.norravia.homefeed.banner.util.getProperIcon
import com.norravia.homefeed.banner.util.isSmallIconRequired
import com.norravia.ui.R
import kotlinx.coroutines.flow.Flow

@Composable
private fun BannerEvents(events: Flow<BannerViewModel.UIState>, onRedirectionPerformed: () -> Unit) {
    val context = LocalContext.current
    LifecycleFlowCollector(events = events) {
        // A null or blank redirection is ignored, so only states carrying a real link open a tab.
        it.ctaRedirection?.let { redirection ->
            if (redirection.isNotBlank()) {
                CustomTabsHelper.openCustomTab(context, redirection)
                // The view model is told after the tab is opened, not before.
                onRedirectionPerformed()
            }
        }
    }
}

@Composable
fun BannerSection(modifier: Modifier = Modifier, bannerViewModel: BannerViewModel = hiltViewModel()) {
    val state by bannerViewModel.homeScreenBanner.collectAsStateWithLifecycle()
    val bannerDetails = state.banner
    // A null banner, null text or empty text hides everything; text "" gives isNullOrEmpty true,
    // negated to false. Whitespace-only text still passes.
    if (state.isVisible && bannerDetails?.text.isNullOrEmpty().not()) {
        bannerDetails?.let { banner ->
            TopBanner(
                modifier = modifier,
                bannerBackground = getBackgroundColorForTopBanner(banner.bgColor),
                text = banner.text,
                ctaLabel = banner.ctaLabel,
                iconRes = if (bannerViewModel.isPayAndShipIconDefault) com.norravia.ui.R.drawable.olx_ic_pay_and_ship else banner.getProperIcon(),
                shouldShowSmallIcon = banner.isSmallIconRequired(),
                onCloseClicked = { bannerViewModel.onBannerClosed() },
                showCloseButton = bannerViewModel.isCloseButtonVisible,
                onCarouselCTAClicked = { bannerViewModel.onBannerCTAClicked() },
                isFeedbackVisible = state.feedbackVisible,
                feedbackQuestion = stringResource(R.string.top_banner_feedback_prompt),
                feedbackSubmissionText = stringResource(R.string.top_banner_feedback_message_after_clicked),
                onDislikeClicked = { bannerViewModel.onFeedbackClicked("olx_homepage_banner_survey_dislike") },
                onLikeClicked = { bannerViewModel.onFeedbackClicked("olx_homepage_banner_survey_like") },
            )
            // Composed only while the banner is shown, so redirections in states emitted while it
            // is hidden are not acted on.
            BannerEvents(events = bannerViewModel.homeScreenBanner, onRedirectionPerformed = bannerViewModel::onBannerCTARedirectionPerformed)
        }
    }
    // The Unit key runs this once per entry into composition, not on recomposition. It sits
    // outside the visibility check, so the fetch happens even while nothing is shown.
    LaunchedEffect(Unit) {
        bannerViewModel.fetchHomeScreenBanner()
    }
}
