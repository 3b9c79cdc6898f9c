/*
 * Converts listing responses and job offer metadata into the employer profile's domain models.
 * mapToEmployerJobOffersList runs the response through the shared listing model mapper, then
 * builds each ad with mapToEmployerJobOffer, which hands detail formatting to the details mapper.
 * mapToJobOffersTotals combines offer ids from the raw response with the count, category facets
 * and city facets from the metadata mapper, and passes category filtering to the category mapper.
 */
package com.syletia.jobs.employerprofile.joboffers.domain.helpers

import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.isRecommended
import com.norravia.listing.mappers.mapToModel
import com.norravia.listing.responses.AdListResponse
import com.syletia.jobs.employerprofile.joboffers.data.helpers.JobOffersMetadataResponseMapper
import com.syletia.jobs.employerprofile.joboffers.data.model.JobOffersMetadataResponse
import com.syletia.jobs.employerprofile.joboffers.domain.model.EmployerJobOffer
import com.syletia.jobs.employerprofile.joboffers.domain.model.EmployerJobOfferList
import com.syletia.jobs.employerprofile.joboffers.domain.model.EmployerJobOffersTotals
import com.syletia.jobs.employerprofile.joboffers.domain.model.JobOffersCity
import javax.inject.Inject

class EmployerJobOfferMapper @Inject constructor(
    private val jobOffersMetadataResponseMapper: JobOffersMetadataResponseMapper,
    private val categoryMapper: EmployerJobOfferCategoryMapper,
    private val jobOfferDetailsMapper: EmployerJobOfferDetailsMapper,
) {

    /**
     * The user logo is copied out of the ad's user so it sits beside the full user object, and
     * matching comes from the ad's recommendation check.
     */
    fun mapToEmployerJobOffer(ad: Ad): EmployerJobOffer {
        return EmployerJobOffer(
            id = ad.id,
            title = ad.title,
            url = ad.url,
            user = ad.user,
            userLogo = ad.user.logo,
            isPromoted = ad.isPromoted,
            isMatched = ad.isRecommended(),
            employerJobOfferDetails = jobOfferDetailsMapper.mapJobsAdFormattedDetails(ad),
        )
    }

    fun mapToEmployerJobOffersList(adListModel: AdListResponse): EmployerJobOfferList {
        val model = adListModel.mapToModel()
        // Items stay null when the model has no data, rather than becoming an empty list.
        val items = model.data?.map { ad -> mapToEmployerJobOffer(ad) }
        return EmployerJobOfferList(items, model.totalElements)
    }

    /**
     * Accepts a null response, in which case every field falls back, giving no ids, a zero total
     * and empty category and city lists.
     */
    fun mapToJobOffersTotals(metadataResponse: JobOffersMetadataResponse?): EmployerJobOffersTotals =
        metadataResponse.let { response ->
            val jobOffersMetadata = jobOffersMetadataResponseMapper.mapToJobOffersMetadata(response?.metadata)
            EmployerJobOffersTotals(
                jobInternalId = response?.jobOffersIds?.map { id ->
                    id.id
                } ?: emptyList(),
                totalCount = jobOffersMetadata?.totalCount ?: 0,
                jobCategories = categoryMapper.mapToJobCategories(
                    jobOffersMetadata?.categoryFacets ?: emptyList()
                ),
                cities = jobOffersMetadata?.cityFacets?.map { facet ->
                    JobOffersCity(
                        id = facet.id ?: "",
                        label = facet.label ?: "",
                    )
                } ?: emptyList()
            )
        }
}
