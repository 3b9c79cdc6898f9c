package com.syletia.olx.posting

import com.syletia.posting.AdPostingService
import com.syletia.posting.ApolloService
import com.syletia.posting.CatalogsService
import com.syletia.posting.PostingService
import com.syletia.posting.models.i2.AddAdResponse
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
    /**
     * A null or empty adId creates a new ad; any other id edits that ad. Both paths use the
     * parts-aware conversion, so components_data is sent.
     */
    override suspend fun postAd(
        adId: String?,
        fields: MutableMap<String, String>,
        variant: String?
    ): AddAdResponse {
        return if (adId.isNullOrEmpty()) {
            postingService.postAd(
                fields = mapToJson(i2PreviewRequestToV1WithParts(fields)),
                variant = variant
            )
        } else {
            postingService.editAd(
                id = adId,
                fields = mapToJson(i2PreviewRequestToV1WithParts(fields)),
                variant = variant
            )
        }.toI2AddResponse()
    }

    /**
     * The preview goes through the same parts-aware conversion as posting, so the preview matches
     * what would be posted.
     */
    override suspend fun postAdPreviewAd(
        fields: MutableMap<String, String>,
        variant: String?
    ): PreviewAdResponse {
        return postingService.postAdPreview(
            fields = mapToJson(i2PreviewRequestToV1WithParts(fields)),
            variant = variant
        ).toI2()
    }

}
