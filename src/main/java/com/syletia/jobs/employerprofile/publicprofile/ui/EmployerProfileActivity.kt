/*
 * Shows an employer's public profile as a Compose screen and turns each user action on it into
 * navigation: custom tabs for websites, view intents for social links, and screens for job offers,
 * the full offer list and ad posting. The view model's flows supply the state, collected with
 * lifecycle awareness. Clicks go back to view-model methods or to the local open helpers, and most
 * helpers send a tracking call before they navigate. One-off events from the view model are
 * collected apart from the UI to open the login or saved-searches-limit screens.
 */
package com.syletia.jobs.employerprofile.publicprofile.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.actions.Actions
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.customtabshelper.CustomTabsHelper
import com.norravia.design.core.compose.OlxTheme
import com.norravia.listing.actions.ListingActions
import com.syletia.jobs.employerprofile.joboffers.ui.EmployerJobOffersActivity
import com.syletia.jobs.employerprofile.publicprofile.domain.model.EmployerSocialSite
import com.syletia.jobs.employerprofile.publicprofile.ui.model.EmployerProfileActions
import com.syletia.jobs.employerprofile.publicprofile.ui.view.EmployerProfileScreen
import com.syletia.jobs.employerprofile.utils.extensions.startActivitySafely
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EmployerProfileActivity : Hilt_EmployerProfileActivity() {

    /**
     * Scoped to this activity through the Hilt entry point, so the Compose tree and the event
     * collectors share one instance.
     */
    private val viewModel: EmployerProfileViewModel by viewModels()

    @Composable
    private fun SetupView() {
        OlxTheme {
            val uiState = viewModel.uiStateFlow.collectAsStateWithLifecycle().value
            // Stays null until observedEmployerFlow holds a value, so the screen gets null rather
            // than false while the status is unknown.
            val isObserved = viewModel.observedEmployerFlow.collectAsStateWithLifecycle().value?.isObserved
            // The same events flow is also collected in observeEvents. Here only the latest
            // event's snackbar type matters, starting from null so no snackbar shows before the
            // first event.
            val lastEvent = viewModel.employerProfileEventsFlow.collectAsStateWithLifecycle(null).value
            EmployerProfileScreen(
                employerProfileUiState = uiState,
                isEmployerObserved = isObserved,
                snackbarType = lastEvent?.snackbarType,
                isUserProfileOwner = viewModel.isUserProfileOwner,
                actions = EmployerProfileActions(
                    onErrorClick = { viewModel.getEmployer() },
                    onChangeObservedEmployerStatusClick = viewModel::changeObservedEmployer,
                    onCompanyWebsiteClick = ::openCompanyWebsite,
                    onSocialMediaClick = ::openSocialSite,
                    onJobOfferClick = { id -> openJobOffer(id, viewModel.isUserProfileOwner) },
                    onChangeJobOfferObservedStatusClick = { viewModel.changeJobOfferObservedStatus(it) },
                    onSeeAllJobOffersClick = { openJobOffersActivity(viewModel.getEmployerId(), viewModel.getProfileLogoUrl()) },
                    onJobOffersErrorClick = { viewModel.retryJobOffersLoading() },
                    onPostJobOfferClick = ::openAdPosting,
                    onRecruitmentProcessTabClick = viewModel::trackRecruitmentProcessTabClick,
                    onShareFeedbackClick = ::openFeedbackSurvey,
                )
            )
        }
    }

    private fun observeEvents() {
        collectLatestLifecycleFlow(viewModel.employerProfileEventsFlow) {
            if (it?.shouldOpenLogin == true) startActivity(ListingActions.favoritesLogin(this@EmployerProfileActivity))
        }
        // Any emission opens the limit screen; the emitted value is never inspected.
        collectLatestLifecycleFlow(viewModel.observedSearchesLimitErrorFlow) {
            startActivity(ListingActions.savedSearchesLimitOpen(this@EmployerProfileActivity))
        }
    }

    private fun openAdPosting() {
        startActivity(Actions.adPostOpen(this))
    }

    private fun openCompanyWebsite(url: String) {
        viewModel.trackCompanyWebsiteOpen()
        openWebsite(url)
    }

    private fun openFeedbackSurvey() {
        viewModel.trackFeedbackSurveyOpen()
        // The tracking call fires even when no survey URL exists, in which case nothing opens.
        viewModel.getFeedbackSurveyUrl()?.let(::openWebsite)
    }

    private fun openJobOffer(jobOfferId: String, isOwnOffer: Boolean) {
        viewModel.trackJobOfferOpen(jobOfferId)
        startActivity(Actions.singleAdOpen(this, jobOfferId, isOwnOffer))
    }

    private fun openJobOffersActivity(employerId: String, logoUrl: String?) {
        viewModel.trackOpenJobOffersListingScreen()
        EmployerJobOffersActivity.startActivity(this, employerId, logoUrl)
    }

    private fun openSocialSite(socialSite: EmployerSocialSite) {
        // Only Facebook links get the prefix, so a URL u becomes FACEBOOK_INTENT_PREFIX followed
        // by u, while other sites use their URL unchanged.
        val url = if (socialSite is EmployerSocialSite.FacebookSite) {
            "$FACEBOOK_INTENT_PREFIX${socialSite.url}"
        } else {
            socialSite.url
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Tracking runs before the launch, so it is recorded whether the intent or the fallback
        // handles the link.
        viewModel.trackOpenCompanySocials(socialSite.trackingName)
        // Falls back to a custom tab when no app can handle the intent
        startActivitySafely(intent) { openWebsite(socialSite.url) }
    }

    private fun openWebsite(url: String) {
        // Every website opened from this screen, including the social fallback and the survey,
        // goes through this one session id.
        CustomTabsHelper.openCustomTab(this, url, true, sessionId = CUSTOM_TABS_SESSION)
    }

    companion object {

        const val CUSTOM_TABS_SESSION = 777
        const val FACEBOOK_INTENT_PREFIX = "fb://facewebmodal/f?href="
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content is set before the event collectors start, so a login or limit event has a
        // running screen to open from.
        setContent { SetupView() }
        observeEvents()
    }
}
