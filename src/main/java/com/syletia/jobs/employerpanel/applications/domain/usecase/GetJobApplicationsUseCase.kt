/*
 * Builds the applications data for one offer from a pager supplied by
 * JobApplicationsPagerProvider. The pager's paged flow is combined with the modified-applications
 * flow, and JobApplicationsPagingDataMapper produces each emitted value. The pager's id flow is
 * passed through alongside the result.
 */
package com.syletia.jobs.employerpanel.applications.domain.usecase

import com.syletia.jobs.employerpanel.applications.data.paging.JobApplicationsPagerProvider
import com.syletia.jobs.employerpanel.applications.domain.model.JobApplications
import com.syletia.jobs.employerpanel.applications.ui.helpers.JobApplicationsPagingDataMapper
import com.syletia.jobs.employerpanel.paging.extensions.cachedIn
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationsParams
import com.syletia.jobs.employerpanel.shared.applications.domain.usecase.GetModifiedJobApplicationsUseCase
import com.syletia.jobs.employerpanel.shared.dummy.OptimizeConfig
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class GetJobApplicationsUseCase @Inject constructor(
    @Named("EmployerPanelOptimizeConfig") private val optimizeConfig: OptimizeConfig = OptimizeConfig(),
    private val pagerProvider: JobApplicationsPagerProvider,
    private val getModifiedJobApplicationsUseCase: GetModifiedJobApplicationsUseCase,
    private val jobApplicationsPagingDataMapper: JobApplicationsPagingDataMapper,
) {

    /**
     * Every call asks the provider for a pager, so the caller should keep one result rather than
     * invoking again on recomposition. The given scope is passed to cachedIn for the paged flow.
     */
    operator fun invoke(
        offerId: String,
        params: JobApplicationsParams,
        coroutineScope: CoroutineScope,
    ) : JobApplications {
        val pagerModel = pagerProvider.providePager(offerId, params)
        // combine emits only after both flows have emitted once, then re-runs the mapper with the
        // latest value of each whenever either emits, so new modified data is applied to the last
        // PagingData too.
        val jobApplications = combine(
            pagerModel.pager.flow.cachedIn(coroutineScope, optimizeConfig.pagingCache),
            getModifiedJobApplicationsUseCase()
        ) { pagingData, modifiedData ->
            jobApplicationsPagingDataMapper.mapJobApplicationsModified(pagingData, modifiedData)
        }

        // The id flow comes straight from the pager model and does not pass through the
        // modified-data mapping.
        return JobApplications(
            idsFlow = pagerModel.itemsIds,
            pagingDataFlow = jobApplications
        )
    }

}
