package com.syletia.jobs.ad.impl.jobad.ui.sections.infoview.components

import androidx.compose.runtime.Composable
import com.syletia.jobs.employerprofile.domain.models.EmployerRecruitmentProcess
import com.syletia.jobs.employerprofile.domain.models.JobBenefit
import com.syletia.jobs.employerprofile.publicprofile.ui.view.EmployerBenefitsCard
import com.syletia.jobs.employerprofile.publicprofile.ui.view.EmployerRecruitmentProcessCard

/**
 * The employer's benefits and recruitment process, as the company profile shows them; a tab of
 * the process is reported as "recruitment_process".
 */
@Composable
internal fun CompanyInfoSection(
    benefits: List<JobBenefit>?,
    recruitmentProcess: List<EmployerRecruitmentProcess>?,
    onAction: (String) -> Unit,
) {
    benefits?.takeIf { it.isNotEmpty() }?.let { EmployerBenefitsCard(it) }
    recruitmentProcess?.let { EmployerRecruitmentProcessCard(it) { onAction(TOUCH_POINT_RECRUITMENT_PROCESS) } }
}

private const val TOUCH_POINT_RECRUITMENT_PROCESS = "recruitment_process"
