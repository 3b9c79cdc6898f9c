package com.norravia.cyrolia.infrastructure.repository

/** A value of a posting parameter's taxonomy (e.g. a car make): its code and label. */
data class PostingParameterTaxonomyValue(
    val code: String = "",
    val label: String = "",
)

/** The seller's settings and the donor-vehicle taxonomy for car-parts posting; errors come as InfraException. */
interface SellerSettingsRepository {
    suspend fun fetchSellerSettingsBasedOn(adID: String): String

    suspend fun fetchDonorVehicleBasedOn(categoryId: String): String

    suspend fun fetchDonorVehicleAttributesBasedOn(
        categoryId: Int,
        attributeCode: String,
        parentPath: String
    ): List<PostingParameterTaxonomyValue>
}
