/*
 * Shows the page that follows a successful job application: it draws it with Compose and turns
 * each user action into a view model call or a move to another activity. onCreate asks the view
 * model to load the page, then SetupView collects the view model's UI state, temporary location
 * and search state, and passes one-shot events to a snackbar. Two activity result launchers carry
 * the CV parsing and location chooser flows and pass their results back to the view model. Most
 * navigation handlers record a tracking event first and then call finish, so the user does not
 * come back to this page.
 */
package com.syletia.jobs.ad.impl.applysuccesspage.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.actions.Actions
import com.norravia.common.location.Location
import com.norravia.design.components.OlxSnackbarHost
import com.norravia.design.core.compose.OlxTheme
import com.syletia.jobs.ad.impl.applysuccesspage.ApplySuccessPageActions
import com.syletia.jobs.ad.impl.applysuccesspage.CollectingDataActions
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.ApplySuccessPageRecommendedChosen
import com.syletia.jobs.ad.impl.applysuccesspage.ui.views.ApplySuccessPageScreen
import com.syletia.jobs.ad.impl.utils.routing.ExternalRouting
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

@AndroidEntryPoint
class ApplySuccessPageActivity : Hilt_ApplySuccessPageActivity() {

    /**
     * Hilt fills this in during super.onCreate, so nothing may read it before that call.
     */
    @Inject
    lateinit var externalRouting: ExternalRouting

    /**
     * The viewModels delegate creates the view model lazily and scopes it to this activity, so it
     * outlives configuration changes.
     */
    internal val viewModel by viewModels<ApplySuccessPageViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load runs only on a fresh start; when the activity is recreated with saved state, it
        // is skipped so the surviving view model does not repeat the request.
        if (savedInstanceState == null) {
            viewModel.loadApplySuccessPageDetails()
        }
        setContent { this.SetupView() }
    }

    @Composable
    private fun SetupView() {
        OlxTheme {
            val context = LocalContext.current
            // Only this flow stops collecting while the activity is below STARTED; the location
            // and search flows use collectAsState and keep collecting for as long as they are
            // composed.
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            val location by viewModel.getTemporaryChosenLocation().collectAsState()
            val searchUiState by viewModel.searchUiState.collectAsState()
            val snackbarHostState = remember { SnackbarHostState() }
            // The Unit key starts the collector once for the life of this composition.
            // showSnackbar suspends until the message is dismissed, so collectLatest cancels a
            // message still on screen when a newer event arrives.
            LaunchedEffect(Unit) {
                viewModel.uiEvents.collectLatest { events ->
                    when (events) {
                        is ApplySuccessPageViewModel.UiEvent.Error -> snackbarHostState.showSnackbar(
                            events.errorMessage,
                        )

                        is ApplySuccessPageViewModel.UiEvent.SavedData -> snackbarHostState.showSnackbar(
                            context.getString(com.norravia.ui.R.string.changes_saved),
                        )
                    }
                }
            }
            // Most collecting-data callbacks only record tracking events; the location, driving
            // licence, language, experience and skill changes go to the view model's save and edit
            // methods, and onErrorClick retries the same load that onCreate starts.
            ApplySuccessPageScreen(
                uiState = uiState,
                searchBarUiState = searchUiState,
                temporaryLocation = location,
                actions = ApplySuccessPageActions(
                    cancelAction = ::onCancelClicked,
                    continueSearchAction = ::continueSearchClicked,
                    viewMyApplicationsAction = ::viewMyApplicationsClicked,
                    toggleFavoriteAd = { viewModel.toggleFavoriteAd(favoritedAd = it.ad) },
                    openRecommendedAdAction = { openRecommendedAd(recommendedJobAdChosen = it) },
                    openCPDashboardAction = ::openCPDashboard,
                    onErrorClick = { viewModel.loadApplySuccessPageDetails() },
                    onParseCvAction = { launchCvParsing(it) },
                    collectingDataActions = CollectingDataActions(
                        openLocationChooserAction = { isHiddenAction ->
                            viewModel.trackEventAddLocation(isHiddenAction)
                            launchLocationChooserActivity()
                        },
                        cancelLocationChoosingAction = {
                            viewModel.trackEventCancelLocationChoosing()
                            viewModel.setTemporaryLocation(null)
                        },
                        saveLocationAction = { chosenLocation ->
                            viewModel.saveLocation(chosenLocation)
                        },
                        openAddingDrivingLicenceAction = { isHiddenAction ->
                            viewModel.trackEventAddingDrivingLicences(isHiddenAction)
                        },
                        saveDrivingLicencesAction = { drivingLicences ->
                            viewModel.saveDrivingLicences(drivingLicences)
                        },
                        cancelAddingDrivingLicenceAction = {
                            viewModel.trackEventCancelDrivingLicences()
                        },
                        selectDrivingLicenceAction = { isFlipped ->
                            viewModel.trackEventSelectDrivingLicences(isFlipped)
                        },
                        openAddingLanguagesAction = { isHiddenAction ->
                            viewModel.trackEventAddingLanguages(isHiddenAction)
                        },
                        saveLanguagesAction = { languageList ->
                            viewModel.saveLanguages(languageList)
                        },
                        cancelAddingLanguagesAction = { viewModel.trackEventCancelLanguages() },
                        openDeleteLanguagesAction = { viewModel.trackPageViewDialogDeleteLanguages() },
                        deleteLanguagesAction = { isFlipped ->
                            viewModel.trackEventDialogDeleteLanguagesChoice(isFlipped)
                        },
                        onSkillSearchInputChanged = { keyword ->
                            viewModel.fetchSuggestions(keyword)
                        },
                        onSkillSuggestionAction = { skill, isCustomInput ->
                            viewModel.addSkillItem(
                                skillSuggestionDetails = skill,
                                isCustomInput = isCustomInput,
                                errorText = getString(com.norravia.ui.R.string.cp_skills_already_added),
                            )
                        },
                        onSkillRemoveItemAction = { skill ->
                            viewModel.removeSkillItem(skillSuggestionDetails = skill)
                        },
                        openAddingExperiencesAction = { isHiddenAction ->
                            viewModel.trackEventAddingExperience(isHiddenAction)
                        },
                        saveExperiencesAction = { experienceList ->
                            viewModel.saveExperiences(experienceList)
                        },
                        cancelAddingExperiencesAction = {
                            viewModel.trackEventCancelAddingExperience()
                        },
                        openDeleteExperienceAction = {
                            viewModel.trackPageViewDialogDeleteExperience()
                        },
                        deleteExperienceAction = { isFlipped ->
                            viewModel.trackEventDialogExperienceChoice(isFlipped)
                        },
                    ),
                ),
            )
            // Displays the messages that the event collector above queues on snackbarHostState.
            OlxSnackbarHost(snackbarHostState = snackbarHostState)
        }
    }

    internal fun continueSearchClicked() {
        viewModel.trackerHelper.trackContinueSearchEvent()
        // When the page was opened from a listing, returning RESULT_OK lets the caller carry on
        // with its own search instead of opening a new one.
        if (viewModel.isFromListing()) {
            setResult(RESULT_OK)
            finish()
        } else {
            // If jobsCategoryId is null, nothing happens beyond the tracking call, and this
            // activity stays open.
            viewModel.jobsCategoryId?.let { jobsCategoryId ->
                startActivity(
                    externalRouting.getOpenJobsSearchActivity(this@ApplySuccessPageActivity, jobsCategoryId),
                )
                finish()
            }
        }
    }

    /**
     * A null cvFileName is passed through unchanged to the CV parsing intent.
     */
    internal fun launchCvParsing(cvFileName: String?) {
        cvParsingActivityResult.launch(
            Actions.jobsCvParsingOpen(this@ApplySuccessPageActivity, cvFileName),
        )
    }

    /**
     * Result launchers must be registered before the activity reaches STARTED; initializing them
     * as fields meets that rule.
     */
    private val cvParsingActivityResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // Only RESULT_OK reloads the candidate profile, so a cancelled parsing leaves the
            // shown profile as it was.
            viewModel.reloadCandidateProfileDetails(isCvParsingFinished = true)
        }
    }

    /**
     * Results are handled by onLocationChooserActivityResult below, not by an inline lambda.
     */
    private val locationChooserActivityResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onLocationChooserActivityResult,
    )

    internal fun launchLocationChooserActivity() {
        locationChooserActivityResult.launch(externalRouting.openLocationChooser(this))
    }

    private fun onLocationChooserActivityResult(activityResult: ActivityResult) {
        // Both a RESULT_OK code and an intent are required, and the Location must be under the
        // "location" key; anything else is ignored without a message.
        if (activityResult.resultCode == RESULT_OK && activityResult.data != null) {
            activityResult.data?.getParcelableExtra<Location>("location")?.let {
                // The location is only held as temporary: the screen reads it through
                // getTemporaryChosenLocation until saveLocationAction stores it or
                // cancelLocationChoosingAction resets it to null.
                viewModel.setTemporaryLocation(location = it)
            }
        }
    }

    internal fun onCancelClicked() {
        // The close event is recorded before finish, with no result set for the caller.
        viewModel.trackerHelper.trackCloseEvent()
        finish()
    }

    internal fun openCPDashboard() {
        viewModel.trackerHelper.trackCpDashboardEvent()
        // The list is read once, at click time, so recommendations that arrive later are not
        // passed to the dashboard.
        val qglRecommendationsList = viewModel.qglRecommendationsList.value
        startActivity(
            externalRouting.getOpenCPDashboardActivity(
                this,
                qglRecommendationsList,
            ),
        )
        finish()
    }

    internal fun openRecommendedAd(recommendedJobAdChosen: ApplySuccessPageRecommendedChosen) {
        // Unlike the other navigation handlers, this one records no tracking event here and does
        // not call finish on this activity.
        externalRouting.openApplySuccessPageRecommendedAdActivity(
            this@ApplySuccessPageActivity,
            recommendedJobAdChosen.recommendedAd,
            recommendedJobAdChosen.history,
        )
    }

    internal fun viewMyApplicationsClicked() {
        viewModel.trackerHelper.trackViewMyApplicationsEvent()
        // As with the dashboard, finishing right after starting the next screen takes this page
        // out of the back stack.
        externalRouting.onSeeMyApplicationsStartActivity(this)
        finish()
    }
}
