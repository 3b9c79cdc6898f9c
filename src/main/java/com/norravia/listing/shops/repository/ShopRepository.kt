/*
 * Loads shop data from ShopsService and turns each response into a domain model: the ad count
 * through mapToModel and the shop profile through ShopProfileMapping.
 */
package com.norravia.listing.shops.repository

import com.norravia.listing.AdsTotal
import com.norravia.listing.mappers.mapToModel
import com.norravia.listing.shops.api.ShopsService
import com.norravia.listing.shops.domain.models.ShopProfileModel
import com.norravia.listing.shops.repository.mapping.ShopProfileMapping
import javax.inject.Inject

class ShopRepository @Inject constructor(
    private val shopsService: ShopsService,
    private val mapping: ShopProfileMapping
) {

    suspend fun getAdsCount(options: Map<String, String>?): AdsTotal {
        return shopsService.getAdsCount(options).mapToModel()
    }

    /**
     * Fetches the profile DTO first, then maps it; any exception from the service call reaches the
     * caller, since nothing here catches it.
     */
    suspend fun getShopProfileModel(shopId: String): ShopProfileModel {
        return mapping.dtoToModel(
            shopsService.getShopProfile(shopId)
        )
    }
}
