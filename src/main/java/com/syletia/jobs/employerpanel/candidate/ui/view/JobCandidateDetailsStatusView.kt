/*
 * Renders a candidate's application status as a labelled dropdown. The current status and each
 * entry of JobApplicationStatus.list() become ChoiceOption values that pair the status name with a
 * localized label. ExposedPopupMenu shows these options with the current status selected. Tapping
 * the row calls actions.onStatusesShow. Picking an item turns its name back into a status through
 * JobApplicationStatus.parse and passes that to actions.onStatusChange.
 */
package com.syletia.jobs.employerpanel.candidate.ui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationStatus
import com.syletia.jobs.employerpanel.shared.applications.domain.model.list
import com.syletia.jobs.employerpanel.shared.applications.domain.model.parse
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobCandidateApplication
import com.syletia.jobs.employerpanel.shared.candidate.ui.model.JobCandidateDetailsActions
import com.syletia.jobs.employerpanel.views.ExposedPopupMenu
import com.syletia.jobs.employerpanel.views.model.ChoiceOption

/**
 * UI tests use this tag to find the status column.
 */
internal const val STATUS_DETAILS = "StatusDetails"

@PreviewLightDark
@Composable
private fun JobCandidateDetailsStatusPreview() = OlxTheme {
}

@Composable
fun JobCandidateDetailsStatusView(
    details: JobCandidateApplication,
    actions: JobCandidateDetailsActions
) {
    // Built the same way as each menu item, so it carries the same name and label as its matching
    // entry in the list.
    val statusSelected = ChoiceOption(
        details.status.name,
        stringResource(id = details.status.textRes)
    )

    // Uses vertical spacing only, so the block lines up with the parent's horizontal edges.
    Column(
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 8.dp)
            .testTag(STATUS_DETAILS),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(
                horizontal = 0.dp,
                vertical = 8.dp
            ),
            text = stringResource(id = R.string.ep_candidate_details_status_candidate),
            style = p3.copy(
                color = tokens.text.textGlobalPrimary
            )
        )
        ExposedPopupMenu(
            items = JobApplicationStatus
                .list()
                .map {
                    // The status name is kept as the option key because onItemClick parses it
                    // back. The localized label is only shown and never converted back.
                    ChoiceOption(
                        it.name,
                        stringResource(id = it.textRes)
                    )
                },
            selectedOption = statusSelected,
            onRowClick = { actions.onStatusesShow() },
            onItemClick = { item ->
                actions.onStatusChange.invoke(
                    JobApplicationStatus.parse(item.name)
                )
            }
        )
    }
}
