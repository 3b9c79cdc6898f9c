/*
 * Lays out up to four job parameter rows (salary, location, contract type, working hours) in a
 * full-width padded column. The nullable values are passed to the rows unchanged. Only the
 * location row reacts to taps, by calling the caller's callback.
 */
package com.syletia.jobs.ad.impl.jobad.ui.sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.R
import com.syletia.jobs.design.JobParameterIconRow

@Composable
public fun MainParametersView(
    salary: String?,
    location: String?,
    contractType: String?,
    workingHours: String?,
    onLocationViewAction : () -> Unit
) {

    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // The salary row is the only one that sets both the call-to-action icon and the divider,
        // which sets it apart from the three rows below it.
        JobParameterIconRow(
            icon = R.drawable.ic_jobs_wallet,
            value = salary,
            hasCtaIcon = true,
            showDivider = true
        )

        // The click modifier is applied to this row alone, so a tap here runs onLocationViewAction
        // while taps on the other rows do nothing.
        JobParameterIconRow(
            modifier = Modifier.clickable { onLocationViewAction() },
            icon = R.drawable.ic_jobs_location,
            value = location,
        )

        JobParameterIconRow(
            icon = R.drawable.ic_jobs_briefcase,
            value = contractType,

        )

        JobParameterIconRow(
            icon = R.drawable.ic_jobs_clock,
            value = workingHours,

            )
    }
}

@PreviewLightDark
@Composable
private fun MainParametersPreview() {
    OlxTheme {

    }
}
