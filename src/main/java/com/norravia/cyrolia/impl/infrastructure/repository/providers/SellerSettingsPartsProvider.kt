package com.norravia.cyrolia.impl.infrastructure.repository.providers

import com.norravia.cyrolia.infrastructure.repository.PostingParameterTaxonomyValue

/** Where seller settings and the donor-vehicle taxonomy come from (the GraphQL service). */
interface SellerSettingsPartsProvider {
    suspend fun getServices(body: String): String

    /** The category's taxonomy as the service gives it, or null. */
    suspend fun getDonor(categoryId: String): Any?

    suspend fun getDonorAttributes(categoryId: Int, attributeCode: String, parentPath: String): List<PostingParameterTaxonomyValue>
}
