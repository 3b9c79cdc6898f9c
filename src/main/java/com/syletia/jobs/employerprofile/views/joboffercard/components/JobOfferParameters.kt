/*
 * Emits a job offer's icon-and-text rows in a fixed order: salary, location, contract type,
 * working hours. The rows have no container of their own, so the caller's layout stacks them; in
 * JobOfferHeader that is a Column.
 */
package com.syletia.jobs.employerprofile.views.joboffercard.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.norravia.common.extensions.addEmptyPrefix
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.common.jobad.models.JobAdSalaryIncome
import com.syletia.jobs.common.jobad.models.JobAdSalaryPeriod

@Composable
internal fun JobOfferParameters(
    workingHours: String?,
    salaryText: String?,
    contractType: String?,
    locationName: String?,
    salaryIncomeType: JobAdSalaryIncome,
    salaryPeriod: JobAdSalaryPeriod
) {
    // A null textId yields an empty string, so that suffix adds nothing to the salary text.
    val salaryIncome = salaryIncomeType.textId?.let { stringResource(id = it).addEmptyPrefix() } ?: ""
    val period = salaryPeriod.textId?.let { stringResource(id = it).addEmptyPrefix() } ?: ""

    // The salary row appears only when salaryText is non-null; with both text ids null it shows
    // salaryText alone, in bold p4.
    salaryText?.let {
        JobParameterRow(
            iconId = R.drawable.ic_jobs_wallet,
            text = it + salaryIncome + period,
            fontStyle = bold(p4)
        )
    }
    // Unlike salary, the next three rows are called even when their text is null.
    JobParameterRow(
        iconId = R.drawable.ic_jobs_location,
        text = locationName,
    )
    JobParameterRow(
        iconId = R.drawable.ic_jobs_briefcase,
        text = contractType,
    )
    JobParameterRow(
        iconId = R.drawable.ic_jobs_clock,
        text = workingHours,
    )
}

@PreviewLightDark
@Composable
private fun JobOfferParametersPreview() {
    OlxTheme {
    }
}
