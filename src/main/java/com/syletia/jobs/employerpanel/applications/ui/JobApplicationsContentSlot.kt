/*
 * Defines a composable slot that renders JobApplicationsContent with a one-item paging flow and
 * no-op callbacks.
 */
package com.syletia.jobs.employerpanel.applications.ui

import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import com.syletia.jobs.employerpanel.shared.dummy.Dummy
import kotlinx.coroutines.flow.flowOf

/**
 * The paging flow emits a single PagingData holding the Dummy job application, with the filter
 * flag set to true.
 */
val JobApplicationsContentSlot: @Composable () -> Unit = {
    JobApplicationsContent(
        data = flowOf(PagingData.from(listOf(Dummy.jobApplication))),
        selectedOffer = Dummy.jobOffer,
        isFilterApplied = true,
        apiErrorMessage = "",
        onAction = {},
        onCallbackAddFilter = {},
        onCallbackChangeStatus = {},
        onCallbackShowLoader = {},
        onCallbackUpdateDI = {}
    )
}
