/*
 * Applies local changes onto a paged list of job applications: items whose id maps to the removed
 * marker are dropped, and each remaining item is swapped for a changed copy with the same id.
 */
package com.syletia.jobs.employerpanel.applications.ui.helpers

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplication
import com.syletia.jobs.employerpanel.shared.candidate.data.sync.JobCandidateApplicationsModifiedProvider
import javax.inject.Inject

class JobApplicationsPagingDataMapper @Inject constructor() {

    /**
     * Replacements are found by scanning the map's values for a matching id, not by key; null
     * values never match, and the first match in iteration order wins.
     */
    fun mapJobApplicationsModified(
        pagingDataApps: PagingData<JobApplication>,
        modifiedApps: Map<String, JobApplication?>
    ): PagingData<JobApplication> {
        // Keys are compared with application ids, so they are treated as ids.
        val removedItems =
            modifiedApps.filterValues { it == JobCandidateApplicationsModifiedProvider.REMOVED_ITEM }.keys

        // Drop removed applications, then swap in the modified version of each remaining one
        return pagingDataApps
            .filter { jobApplication -> !removedItems.contains(jobApplication.id) }
            .map { originalJobApplication ->
                modifiedApps.values.firstOrNull { it?.id == originalJobApplication.id }
                    ?: originalJobApplication
            }
    }
}
