/*
 * Keeps only facets whose id the categories provider resolves to a job category, and converts each
 * one to a job offer category.
 */
package com.syletia.jobs.employerprofile.joboffers.domain.helpers

import com.norravia.common.category.CategoriesProvider
import com.syletia.jobs.employerprofile.joboffers.data.model.JobOfferFacet
import com.syletia.jobs.employerprofile.joboffers.domain.model.JobOfferCategory
import javax.inject.Inject

class EmployerJobOfferCategoryMapper @Inject constructor(private val categoryProvider: CategoriesProvider) {
    fun mapToJobCategories(facets: List<JobOfferFacet>): List<JobOfferCategory> {
        // A null id or label becomes an empty string, and unknown ids are dropped.
        return facets
            .filter { categoryProvider.findCategory(it.id ?: "")?.isJob() ?: false }
            .map { JobOfferCategory(it.id ?: "", it.label ?: "") }
    }
}
