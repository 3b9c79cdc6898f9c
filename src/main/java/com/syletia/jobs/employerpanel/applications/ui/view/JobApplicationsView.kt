/*
 * Shows a paged stream of job applications as a list on the global secondary background, drawing
 * each entry with JobApplicationView. The delete and item-click callbacks pass through unchanged:
 * delete receives a String, while a click receives the whole JobApplication.
 */
package com.syletia.jobs.employerpanel.applications.ui.view

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.paging.PagingData
import com.norravia.design.core.compose.getTokens
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplication
import com.syletia.jobs.employerpanel.views.PagingList
import kotlinx.coroutines.flow.Flow

/**
 * The test tag goes on the list items rather than the outer container, and it is public so other
 * code can find the list by the same string.
 */
const val APPLICATIONS_LIST = "ApplicationsList"

@Composable
internal fun JobApplicationsView(
    jobApplicationsFlow: Flow<PagingData<JobApplication>>,
    onDeleteClick: (String) -> Unit,
    onItemClick: (JobApplication) -> Unit,
) {
    PagingList(
        modifier = Modifier.background(getTokens().global.backgroundGlobalSecondary),
        itemsModifier = Modifier.testTag(APPLICATIONS_LIST),
        itemsFlow = jobApplicationsFlow,
        itemContent = {
            JobApplicationView(
                item = it,
                onDeleteClick = onDeleteClick,
                onItemClick = onItemClick,
            )
        }
    )
}
