/*
 * Loads an employer's job offers, their totals and further result pages from the employer profile
 * REST client, and maps each response into a Result. Every fetch follows one pattern: coroutine
 * cancellation is rethrown, any other throwable becomes a failed Result with only its message, a
 * non-null response is mapped to success, and a null response yields failureDefault(). The
 * category sent to the client comes from filter params when they have one, otherwise from a lazily
 * resolved default. Toggling a job offer's observed status is handed to the observed ads manager.
 */
package com.syletia.jobs.employerprofile.joboffers.data.repository

import com.norravia.common.category.CategoriesProvider
import com.syletia.jobs.shared.result.failureDefault
import com.norravia.common.network.bodyOrThrow
import com.norravia.listing.observed.ObservedAdsManager
import com.syletia.jobs.employerprofile.joboffers.data.helpers.JobOffersLimitParamMapper
import com.syletia.jobs.employerprofile.joboffers.data.helpers.JobOffersResponseMapper
import com.syletia.jobs.employerprofile.joboffers.data.model.JobOfferList
import com.syletia.jobs.employerprofile.joboffers.data.model.JobOfferListParams
import com.syletia.jobs.employerprofile.joboffers.domain.helpers.EmployerJobOfferMapper
import com.syletia.jobs.employerprofile.joboffers.domain.model.EmployerJobOfferList
import com.syletia.jobs.employerprofile.joboffers.domain.model.EmployerJobOffersTotals
import com.syletia.jobs.employerprofile.network.rest.EmployerProfileRestClient
import javax.inject.Inject
import javax.inject.Named
import kotlin.coroutines.cancellation.CancellationException

class EmployerJobOffersRepositoryImpl @Inject constructor(
    @Named("EmployerProfileRestClient")
    private val restClient: EmployerProfileRestClient,
    private val categoriesProvider: CategoriesProvider,
    private val observedAdsManager: ObservedAdsManager,
    private val employerJobOfferMapper: EmployerJobOfferMapper,
    private val jobOffersResponseMapper: JobOffersResponseMapper,
    private val jobOffersLimitParamMapper: JobOffersLimitParamMapper,
): EmployerJobOffersRepository {

    /**
     * Resolved on first use and then cached for this instance. If the categories list has no
     * matching job category at that moment, the fallback constant stays in place even if
     * categories arrive later.
     */
    private val defaultJobsCategory: String by lazy {
        getJobCategoryId() ?: DEFAULT_EMPLOYER_JOBS_CATEGORY_ID
    }

    override suspend fun changeJobOfferObservedStatus(id: String): Result<Boolean> {
        // The manager's Result is returned unchanged, with no extra error wrapping.
        return observedAdsManager.toggle(id)
    }

    override suspend fun getEmployerJobOffers(userId: String): Result<EmployerJobOfferList> {
        return try {
            restClient.getEmployersOffers(
                categoryId = defaultJobsCategory,
                employerId = userId,
            )
        } catch (exception: Throwable) {
            // Coroutine cancellation is rethrown; any other throwable is turned into a failed Result
            // carrying only the message text, so the original exception type and stack trace are
            // lost to callers.
            if (exception is CancellationException) throw exception
            return Result.failure(IllegalStateException(exception.localizedMessage))
        }?.let {
            // This runs only for a non-null response. The return exits the whole function, so the
            // elvis fallback is reached only when the client returned null.
            return Result.success(employerJobOfferMapper.mapToEmployerJobOffersList(it))
        } ?: failureDefault()
    }

    override suspend fun getEmployersJobOffersMetadata(
        employerId: String,
        params: JobOfferListParams,
    ): Result<EmployerJobOffersTotals> {
        return try {
            // The limit depends only on whether offer ids are requested. A categoryId in params
            // replaces the default category, and the search phrase is sent as atLeastOneWith.
            restClient.getEmployerJobOffersMetadata(
                limit = jobOffersLimitParamMapper.mapToLimit(params.shouldGetOffersIds) ,
                categoryId = params.categoryId ?: defaultJobsCategory,
                employerId = employerId,
                atLeastOneWith = params.searchPhrase,
                locationId = params.locationId
            )
        } catch (exception: Throwable) {
            if (exception is CancellationException) throw exception
            return Result.failure(IllegalStateException(exception.localizedMessage))
        }?.let {
            return Result.success(employerJobOfferMapper.mapToJobOffersTotals(it))
        } ?: failureDefault()
    }

    override suspend fun getEmployersJobOffersPage(pageUrl: String): Result<JobOfferList> {
        return try {
            // bodyOrThrow can throw. That throw is caught below and becomes a failed Result, while
            // a null body still reaches failureDefault().
            restClient.getEmployersJobOffersPage(pageUrl).bodyOrThrow()
        } catch (exception: Throwable) {
            if (exception is CancellationException) throw exception
            return Result.failure(IllegalStateException(exception.localizedMessage))
        }?.let {
            return Result.success(jobOffersResponseMapper.mapToJobOffersList(it))
        } ?: failureDefault()
    }

    override suspend fun getFilteredEmployerJobOffers(
        employerId: String,
        params: JobOfferListParams,
    ): Result<JobOfferList> {
        return try {
            // This uses the same filters as the metadata call but sends no limit. The response
            // goes through jobOffersResponseMapper rather than the employer mapper.
            restClient.getEmployerFilteredOffers(
                categoryId = params.categoryId ?: defaultJobsCategory,
                employerId = employerId,
                atLeastOneWith = params.searchPhrase,
                locationId = params.locationId
            )
        } catch (exception: Throwable) {
            if (exception is CancellationException) throw exception
            return Result.failure(IllegalStateException(exception.localizedMessage))
        }?.let {
            return Result.success(jobOffersResponseMapper.mapToJobOffersList(it))
        } ?: failureDefault()
    }

    /**
     * This takes the first category that is a job category at level 1. With an empty or
     * non-matching list it returns null, which makes defaultJobsCategory use the constant.
     */
    private fun getJobCategoryId() =
        categoriesProvider.categories.firstOrNull { it.isJob() && it.level == 1 }?.id

    private companion object {
        const val DEFAULT_EMPLOYER_JOBS_CATEGORY_ID = "4"
    }
}
