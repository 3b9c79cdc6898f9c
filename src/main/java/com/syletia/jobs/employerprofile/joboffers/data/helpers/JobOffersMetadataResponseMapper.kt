/*
 * Converts a nullable metadata response into JobOfferListMetadata by reading the loosely typed
 * facets JSON by hand. The "city" and "category_id_2" arrays are taken from facets, and each
 * element goes through the private facet mapper.
 */
package com.syletia.jobs.employerprofile.joboffers.data.helpers

import com.syletia.jobs.employerprofile.joboffers.data.model.JobOfferFacet
import com.syletia.jobs.employerprofile.joboffers.data.model.JobOfferListMetadata
import com.syletia.jobs.employerprofile.joboffers.data.model.JobOffersMetadataElementsResponse
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import javax.inject.Inject

class JobOffersMetadataResponseMapper @Inject constructor() {
    /**
     * Reads id, label and count as text, so a numeric count stays a string. A missing key becomes
     * an empty string, and a non-primitive value makes jsonPrimitive throw.
     */
    private fun mapToJobFacet(jsonObject: JsonObject): JobOfferFacet {
        val id = jsonObject["id"]?.jsonPrimitive?.content ?: ""
        val label = jsonObject["label"]?.jsonPrimitive?.content ?: ""
        val count = jsonObject["count"]?.jsonPrimitive?.content ?: ""

        return JobOfferFacet(
            id = id,
            count = count,
            label = label
        )
    }

    /**
     * Null input gives null. If facets is absent or lacks a key, that facet list is null rather
     * than empty.
     */
    fun mapToJobOffersMetadata(metadata: JobOffersMetadataElementsResponse?): JobOfferListMetadata? {
        return metadata?.let {
            JobOfferListMetadata(
                totalElements = it.totalElements,
                cityFacets = it.facets?.jsonObject?.get("city")?.jsonArray?.map { mapToJobFacet(it.jsonObject) },
                categoriesFacets = it.facets?.jsonObject?.get("category_id_2")?.jsonArray?.map { mapToJobFacet(it.jsonObject) }
            )
        }
    }
}
