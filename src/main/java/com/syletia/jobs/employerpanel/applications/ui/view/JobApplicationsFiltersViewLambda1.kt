/*
 * Renders JobApplicationsFiltersView with the details filter expanded, a fixed applications count
 * of 10 and a default JobApplicationFiltersActions; the send-invitations handler does nothing.
 */
package com.syletia.jobs.employerpanel.applications.ui.view

import androidx.compose.runtime.Composable
import com.syletia.jobs.employerpanel.shared.applications.ui.model.JobApplicationFiltersActions
import com.syletia.jobs.employerpanel.shared.applications.ui.model.JobApplicationsFilters

@Composable()
internal fun jobApplicationsFiltersViewLambda1() {
    JobApplicationsFiltersView(
        filters = JobApplicationsFilters(hasExpandedDetailsFilter = true),
        applicationsCount = 10,
        actions = JobApplicationFiltersActions(),
        onSendInvitationsClick = {}
    )
}
