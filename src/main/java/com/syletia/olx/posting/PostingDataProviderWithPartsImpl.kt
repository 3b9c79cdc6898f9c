/*
 * Sends new ads, edits and previews through the same services as its parent. The request body is
 * built with i2PreviewRequestToV1WithParts, so it also carries components_data. Each call copies
 * the fields, converts them, serializes them with mapToJson and maps the response to the i2 model.
 */
package com.syletia.olx.posting

import com.syletia.posting.AddAdResponse
import com.syletia.posting.AdPostingService
import com.syletia.posting.ApolloService
import com.syletia.posting.CatalogsService
import com.syletia.posting.PostingService
import com.syletia.posting.models.i2.PreviewAdResponse
import com.syletia.posting.models.v1.toI2
import com.syletia.posting.models.v1.toI2AddResponse

class PostingDataProviderWithPartsImpl(
    private val shouldNotPrefillPhone: Boolean,
    private val postingService: PostingService,
    private val adPostingService: AdPostingService,
    private val catalogsService: CatalogsService,
    private val apolloService: ApolloService,
    private val apolloHostUrl: String,
    private val maxPhotos: Int,
) : PostingDataProviderImpl(
    shouldNotPrefillPhone,
    catalogsService,
    postingService,
    adPostingService,
    apolloService,
    apolloHostUrl,
    maxPhotos
) {
    override suspend fun postAd(
        adId: String?,
        fields: Map<String, String>,
        variant: String?
    ): AddAdResponse {
        // A null or empty adId creates a new ad, and any other id edits that ad. Both results pass
        // through toI2AddResponse.
        return if (adId.isNullOrEmpty()) {
            postingService.postAd(
                params = mapToJson(i2PreviewRequestToV1WithParts(fields.toMutableMap())),
                variant = variant
            )
        } else {
            postingService.editAd(
                adId = adId,
                params = mapToJson(i2PreviewRequestToV1WithParts(fields.toMutableMap())),
                variant = variant
            )
        }.toI2AddResponse()
    }

    override suspend fun postAdPreviewAd(
        fields: Map<String, String>,
        variant: String?
    ): PreviewAdResponse {
        return postingService.postAdPreview(
            params = mapToJson(i2PreviewRequestToV1WithParts(fields.toMutableMap())),
            variant = variant
        ).toI2()
    }

}
