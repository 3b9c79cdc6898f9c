/*
 * Renders one editable part of a candidate profile inside a single branded box, choosing the part
 * from the given section value. Each branch reads current values from the profile data and builds
 * the option lists its design-system card needs. It then hands the card callbacks taken from the
 * shared actions holder. Nothing is remembered locally: the profile, the temporary location and
 * the skill search state all arrive as parameters, and every user change leaves through an action.
 * What the card shows changes only when the caller passes new values.
 */
package com.syletia.jobs.ad.impl.applysuccesspage.ui.sections.collectdata

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norravia.design.core.compose.getTokens
import com.syletia.jobs.ad.impl.applysuccesspage.CollectingDataActions
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.ApplySuccessPageSection
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.SkillSuggestionDetails
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.CandidateProfileData
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.DrivingLicenceDetails
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.Language
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.LanguagesProficiency
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.LocationDetails
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.LocationRange
import com.syletia.jobs.ad.impl.applysuccesspage.ui.ApplySuccessPageViewModel
import com.syletia.jobs.ad.impl.utils.DateUtils
import com.syletia.jobs.design.cp.cards.autosuggest.AutoSuggestView
import com.syletia.jobs.design.cp.cards.drivinglicence.CpDrivingLicencesSection
import com.syletia.jobs.design.cp.cards.experience.CpExperiencesSection
import com.syletia.jobs.design.cp.cards.language.CpLanguagesSection
import com.syletia.jobs.design.cp.cards.location.CpLocationCard

/**
 * Holds no remembered state, so the caller must keep and update temporaryLocation and
 * searchBarUiState for the location chooser and the skill search to show any progress.
 */
@Composable
fun CandidateProfileCollectingCard(
    candidateProfileData: CandidateProfileData,
    section: ApplySuccessPageSection,
    temporaryLocation: LocationDetails,
    searchBarUiState: ApplySuccessPageViewModel.SearchUiState,
    collectingDataActions: CollectingDataActions
) {
    // The background is the tokens' active brand field colour, and TopStart pins the card to the
    // upper left corner when the card is smaller than the box.
    Box(
        modifier = Modifier.background(getTokens().fields.backgroundBrandFieldsActive),
        contentAlignment = Alignment.TopStart
    ) {
        // Only LOCATION, DRIVING_LICENCE, LANGUAGES, SKILLS and EXPERIENCE draw a card; any other
        // section falls into the empty else branch, leaving just the coloured box.
        when (section) {
            ApplySuccessPageSection.LOCATION -> {
                // A blank temporary location name becomes null, so a name of "  " is passed the
                // same as no pending location. Location name and range are null while the profile
                // has no location details. The full range list comes from the enum helper, not
                // from the profile.
                CpLocationCard(
                    locationName = candidateProfileData.locationDetails?.name,
                    locationRange = candidateProfileData.locationDetails?.locationRange?.value,
                    temporaryLocation = temporaryLocation.name.takeIf { it.isNotBlank() },
                    allLocationRanges = LocationRange.valuesList(),
                    isCard = false,
                    openLocationChooserAction = collectingDataActions.openLocationChooserAction,
                    cancelAction = collectingDataActions.cancelLocationChoosingAction,
                    saveLocationDetailsAction = collectingDataActions.saveLocationAction
                )
            }

            ApplySuccessPageSection.DRIVING_LICENCE -> {
                // Chosen licences are null rather than empty when the profile has no licence list
                // yet. The list of all licences depends on the profile's country code. Saying no
                // licences are known saves an empty list through the same action used to save a
                // selection. The add and edit callbacks both open the adding flow with the flag
                // set to false.
                CpDrivingLicencesSection(
                    chosenDrivingLicences = candidateProfileData.candidateProfileDetails.drivingLicenceDetailsList?.map { it.textValue },
                    allDrivingLicences = DrivingLicenceDetails.textList(candidateProfileData.countryCode),
                    openAddingDrivingLicenceAction = {
                        collectingDataActions.openAddingDrivingLicenceAction.invoke(false)
                    },
                    openEditingDrivingLicenceAction = {
                        collectingDataActions.openAddingDrivingLicenceAction.invoke(false)
                    },
                    noDrivingLicencesKnownAction = {
                        collectingDataActions.saveDrivingLicencesAction.invoke(emptyList())
                    },
                    addingDrivingLicenceAction = collectingDataActions.saveDrivingLicencesAction,
                    cancelAddingDrivingLicenceAction = collectingDataActions.cancelAddingDrivingLicenceAction,
                    selectDrivingLicenceAction = collectingDataActions.selectDrivingLicenceAction,
                )
            }

            ApplySuccessPageSection.LANGUAGES -> {
                // Each stored language becomes a pair of resolved strings, language name first and
                // proficiency second, and both dropdowns are built from resource ids the same way.
                // stringResource needs a composable context, so this resolving happens during
                // composition and follows the current locale. Saving a language, changing a
                // dropdown option and the menu-and-cancel callback all go to the save action, the
                // last one with an empty list.
                CpLanguagesSection(
                    languageList = candidateProfileData.candidateProfileDetails.languageDetailsList?.map {
                        Pair(
                            stringResource(it.language.textValue),
                            stringResource(it.languagesProficiency.textValue)
                        )
                    },
                    dropdownLanguageList = Language.textResList().map { stringResource(id = it) },
                    dropdownProficiencyList = LanguagesProficiency.textResList()
                        .map { stringResource(id = it) },
                    openActionsMenuAndCancelEdit = {
                        collectingDataActions.saveLanguagesAction.invoke(emptyList())
                    },
                    onAddLanguageClicked = collectingDataActions.openAddingLanguagesAction,
                    onRemoveLanguagesClicked = collectingDataActions.cancelAddingLanguagesAction,
                    onSaveLanguageClicked = collectingDataActions.saveLanguagesAction,
                    onUpdateDropdownOption = collectingDataActions.saveLanguagesAction,
                    onDeleteLanguageClicked = collectingDataActions.openDeleteLanguagesAction,
                    onDeleteLanguageConfirmClicked = collectingDataActions.deleteLanguagesAction
                )
            }

            // Each skill callback wraps the pick together with the skill list as it stood at this
            // composition, so the handler gets the list it needs without reading state again. Both
            // suggestion callbacks go to the same action and differ only in the flag: false when a
            // suggestion is picked, true when the typed text is added as it is. Removal goes to a
            // separate action.
            ApplySuccessPageSection.SKILLS -> {
                // Search text, suggestions and the loading flag come only from searchBarUiState;
                // each keystroke leaves through onSkillSearchInputChanged, so suggestions appear
                // only after the caller updates that state.
                AutoSuggestView(
                    itemsList = candidateProfileData.candidateProfileDetails.skillsList,
                    searchInput = searchBarUiState.searchInput,
                    suggestionsList = searchBarUiState.suggestions,
                    searchbarHintRes = com.norravia.ui.R.string.cp_skills_searchbar_hint,
                    searchbarLimitRes = com.norravia.ui.R.string.cp_skills_limit,
                    isLoading = searchBarUiState.suggestionsLoading,
                    onSearchInputChanged = collectingDataActions.onSkillSearchInputChanged,
                    onSuggestionClickAction = { selectedSuggestion, _ ->
                        collectingDataActions.onSkillSuggestionAction.invoke(
                            SkillSuggestionDetails(
                                selectedSkill = selectedSuggestion,
                                allCurrentSkills = candidateProfileData.candidateProfileDetails.skillsList
                            ),
                            false
                        )
                    },
                    onCustomInputClickAction = { selectedSuggestion, _ ->
                        collectingDataActions.onSkillSuggestionAction.invoke(
                            SkillSuggestionDetails(
                                selectedSkill = selectedSuggestion,
                                allCurrentSkills = candidateProfileData.candidateProfileDetails.skillsList
                            ),
                            true
                        )
                    },
                    onRemoveItemClickAction = { selectedSkill ->
                        collectingDataActions.onSkillRemoveItemAction.invoke(
                            SkillSuggestionDetails(
                                selectedSkill = selectedSkill,
                                allCurrentSkills = candidateProfileData.candidateProfileDetails.skillsList
                            )
                        )
                    }
                )
            }

            ApplySuccessPageSection.EXPERIENCE -> {
                // Month and year lists for the date pickers are fetched from DateUtils on each
                // composition. Saying no experience is known saves an empty list. Saving and
                // removal both go to the same save action, the save callback passing on whatever
                // list the card hands it. Showing the delete prompt and confirming the deletion
                // use two separate actions.
                CpExperiencesSection(
                    list = candidateProfileData.candidateProfileDetails.experienceDetailsList,
                    monthsList = DateUtils.getMonthsList(),
                    yearsList = DateUtils.getYearsList(),
                    noExperiencesKnownAction = {
                        collectingDataActions.saveExperiencesAction.invoke(emptyList())
                    },
                    addingExperienceAction = collectingDataActions.openAddingExperiencesAction,
                    cancelAddingExperienceAction = collectingDataActions.cancelAddingExperiencesAction,
                    saveExperienceAction = {
                        collectingDataActions.saveExperiencesAction.invoke(it)
                    },
                    removeExperienceAction = collectingDataActions.saveExperiencesAction,
                    deleteExperienceViewDisplayedAction = collectingDataActions.openDeleteExperienceAction,
                    deleteExperienceViewAction = collectingDataActions.deleteExperienceAction
                )
            }

            else -> {}
        }
    }
}
