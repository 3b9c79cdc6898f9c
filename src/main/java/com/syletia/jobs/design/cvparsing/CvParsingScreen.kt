package com.syletia.jobs.design.cvparsing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.R
import com.syletia.jobs.candidateprofile.model.CandidateProfileData

/**
 * The profile that a parsed CV gives, section by section; while the CV is read, a progress indicator with the
 * parsing's stage.
 */
@Composable
fun CvParsingScreen(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    loadingStage: Int,
    candidateProfileData: CandidateProfileData?,
) {
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        if (isLoading) {
            OlxProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
            if (candidateProfileData == null) {
                Text(stringResource(R.string.jobs_cv_parsing_loading, loadingStage), style = p2, color = tokens.text.textGlobalPrimary)
            }
        }
        candidateProfileData ?: return@Column
        val basicInfo = candidateProfileData.cpBasicInfo
        Section(R.string.jobs_cv_parsing_basic_info, listOfNotNull(
            basicInfo.fullName.takeIf { it.isNotBlank() }, basicInfo.emailAddress, basicInfo.phoneNumber
        ))
        Section(R.string.jobs_cv_parsing_education, candidateProfileData.educationList.map {
            listOfNotNull(it.schoolName, it.specialty, "${it.startYear} - ${it.endYear ?: ""}").joinToString(", ")
        })
        Section(R.string.jobs_cv_parsing_experience, candidateProfileData.experienceList.orEmpty().map {
            listOfNotNull(it.jobTitle, it.employerName, "${it.startMonth}/${it.startYear}").joinToString(", ")
        })
        Section(R.string.cp_profile_driving_licence, candidateProfileData.drivingLicenseList.orEmpty().map { it.category })
        Section(R.string.jobs_cv_parsing_languages, candidateProfileData.languagesList.orEmpty().map { "${it.language} (${it.proficiency})" })
        Section(R.string.jobs_cv_parsing_skills, candidateProfileData.skillsList.orEmpty())
        Section(R.string.jobs_cv_parsing_interests, listOfNotNull(candidateProfileData.hobby?.takeIf { it.isNotBlank() }))
    }
}

@Composable
private fun Section(title: Int, lines: List<String>) {
    if (lines.isEmpty()) return
    Text(stringResource(title), style = h4, color = tokens.text.textGlobalPrimary)
    lines.forEach { Text(it, style = p2, color = tokens.text.textGlobalPrimary) }
}
