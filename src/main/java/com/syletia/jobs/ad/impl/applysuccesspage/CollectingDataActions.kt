package com.syletia.jobs.ad.impl.applysuccesspage

import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.SkillSuggestionDetails
import com.syletia.jobs.ad.model.ExperienceDetails

/**
 * The callbacks of the apply success page's data-collecting card, section by section: location,
 * driving licences, languages, skills, experience. A Boolean passed to an opening action tells
 * whether it edits what was saved; one passed to a dialog's action tells whether it deleted.
 */
data class CollectingDataActions(
    val openLocationChooserAction: (isEdit: Boolean) -> Unit,
    val cancelLocationChoosingAction: () -> Unit,
    val saveLocationAction: (locationRange: Int) -> Unit,
    val openAddingDrivingLicenceAction: (isEdit: Boolean) -> Unit,
    val saveDrivingLicencesAction: (List<String>) -> Unit,
    val cancelAddingDrivingLicenceAction: () -> Unit,
    val selectDrivingLicenceAction: (isSelected: Boolean) -> Unit,
    val openAddingLanguagesAction: (isEdit: Boolean) -> Unit,
    val saveLanguagesAction: (List<Pair<String, String>>) -> Unit,
    val cancelAddingLanguagesAction: () -> Unit,
    val openDeleteLanguagesAction: () -> Unit,
    val deleteLanguagesAction: (isDeleting: Boolean) -> Unit,
    val onSkillSearchInputChanged: (String) -> Unit,
    val onSkillSuggestionAction: (SkillSuggestionDetails, isCustomInput: Boolean) -> Unit,
    val onSkillRemoveItemAction: (SkillSuggestionDetails) -> Unit,
    val openAddingExperiencesAction: (isEdit: Boolean) -> Unit,
    val saveExperiencesAction: (List<ExperienceDetails>) -> Unit,
    val cancelAddingExperiencesAction: () -> Unit,
    val openDeleteExperienceAction: () -> Unit,
    val deleteExperienceAction: (isDeleting: Boolean) -> Unit,
)
