package com.syletia.jobs.candidateprofile.impl.profile.ui.profile.adapters

import com.syletia.jobs.candidateprofile.impl.profile.CandidateProfileViewModel

/** The profile's list items' clicks: each opens its section's edit sheet on the item's position. */
class ProfileCallback(private val vm: CandidateProfileViewModel) {
    fun onEducationClicked(position: Int) = vm.openEducationEditDialog(position)
    fun onExperienceClicked(position: Int) = vm.openExperienceEditDialog(position)
    fun onLanguageClicked(position: Int) = vm.openLanguageEditDialog(position)
    fun onDrivingLicenceClicked() = vm.openDrivingLicenceEditDialog(true)
}
