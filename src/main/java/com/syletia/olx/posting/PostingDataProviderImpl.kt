/*
 * Implements the posting data provider by delegating to the catalog, posting, ad-posting and
 * Apollo services and converting their responses into the i2 domain models. Ad create, edit and
 * preview requests go from a field map through i2PreviewRequestToV1 and mapToJson into a
 * JsonObject body. Photo uploads are re-encoded as JPEG, then sent through a private upload
 * routine that shares one lazily fetched Apollo token across calls. That routine retries on server
 * errors and refreshes the token on auth errors.
 */
package com.syletia.olx.posting

import com.syletia.posting.AddAdResponse
import android.graphics.Bitmap
import com.syletia.olx.posting.mappers.v1GetAdToI2
import com.syletia.olx.posting.models.SuggestionResponse
import com.syletia.posting.AdPostingService
import com.syletia.posting.ApolloService
import com.syletia.posting.CatalogsService
import com.syletia.posting.PostingService
import com.syletia.posting.domain.ProgressRequestBody
import com.syletia.posting.domain.UploadProgressListener
import pl.velvolin.data.net.responses.BaseResponse
import com.syletia.posting.models.PhotoUploadResponse
import com.syletia.posting.models.cmt.toI2
import com.syletia.posting.models.i2.Parameter
import com.syletia.posting.models.i2.PreviewAdResponse
import com.syletia.posting.models.i2.SuggestedCategory
import com.syletia.posting.models.i2.adding.Adding
import com.syletia.posting.models.v1.ApolloTempFileResponse
import com.syletia.posting.models.v1.ApolloTokenResponse
import com.syletia.posting.models.v1.toI2
import com.syletia.posting.models.v1.toI2AddResponse
import com.syletia.posting.utils.BitmapUtils
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.RequestBody
import retrofit2.HttpException

/**
 * Constructor arguments are fixed per instance; only the Apollo token changes after construction.
 */
open class PostingDataProviderImpl(
    private val shouldNotPrefillPhone: Boolean,
    private val catalogsService: CatalogsService,
    private val postingService: PostingService,
    private val adPostingService: AdPostingService,
    private val apolloService: ApolloService,
    private val apolloHostUrl: String,
    private val maxPhotos: Int,
) : PostingDataProvider {

    /**
     * Fetched on the first upload or once expired, then reused by later uploads; isInitialized
     * guards the first read.
     */
    private lateinit var apolloToken: ApolloTokenResponse.ApolloToken

    private fun apolloHostUrl(countryCode: String): String =
        when (countryCode) {
            "pl", "pt", "ua" -> "ireland.apollo.olxcdn.com"
            else -> "frankfurt.apollo.olxcdn.com"
        }

    /**
     * Returns a list of suggestions for a given string
     */
    override suspend fun getCatalogsSuggestions(query: String): List<SuggestionResponse> = catalogsService.getSuggestions(query)

    /**
     * Returns a list of suggested categories for a given string
     */
    override suspend fun getCategoriesSuggestions(query: String): List<SuggestedCategory> {
        return postingService.getCategorySuggestions(query).toDomain()
    }

    /**
     * Gets the category parameters according to a category and brand
     *
     * @return the parameters, or null when no category id is given
     */
    override suspend fun getCategoryParameters(
        categoryId: String?,
        brandName: String,
        language: String,
    ): List<Parameter>? {
        return internalGetCategoryParameters(categoryId, brandName, language)
    }

    private suspend fun internalGetCategoryParameters(
        categoryId: String?,
        brandName: String,
        lang: String,
    ): List<Parameter>? {
        // A null or empty id skips the network call, so the method returns null.
        categoryId?.takeIf { it.isNotEmpty() }?.run {
            val response = adPostingService.getCategoryParameters(categoryId, brandName, lang)
            return response.toI2(categoryId)
        }
        return null
    }

    override suspend fun getEditAdDetails(adId: String): Adding {
        // The user is always fetched, even for a new ad, because both branches need it for the
        // mapping.
        postingService.getUser().data.let { user ->
            if (adId == "" || adId == "0") {
                return v1GetAdToI2(
                    user = user,
                    offer = OfferPosting(null, null, null),
                    shouldNotPrefillPhone = shouldNotPrefillPhone,
                    maxPhotos = maxPhotos,
                )
            }
            val response = postingService.getAd(adId)
            return v1GetAdToI2(user, response, shouldNotPrefillPhone, maxPhotos)
        }
    }

    override suspend fun postAd(
        adId: String?,
        fields: Map<String, String>,
        variant: String?,
    ): AddAdResponse {
        // The field map is copied into a mutable map before i2PreviewRequestToV1 receives it, so
        // the caller's map is not passed in directly.
        val body = mapToJson(i2PreviewRequestToV1(fields.toMutableMap()))
        // A null or empty id creates a new ad; any other id edits that ad with the same body.
        val response = if (adId.isNullOrEmpty()) {
            postingService.postAd(body, variant)
        } else {
            postingService.editAd(adId, body, variant)
        }
        return response.toI2AddResponse()
    }

    override suspend fun postAdPreviewAd(
        fields: Map<String, String>,
        variant: String?,
    ): PreviewAdResponse {
        val body = mapToJson(i2PreviewRequestToV1(fields.toMutableMap()))
        return postingService.postAdPreview(body, variant).toI2()
    }

    override suspend fun uploadImage(
        filePath: String,
        isEdit: Boolean,
        adId: String?,
        categoryId: String?,
        riakKey: String?,
        listener: UploadProgressListener,
    ): PhotoUploadResponse {
        // Size is in bytes and dimensions come from getBitmapSize. A file of 6 MB, or either side
        // over 1000 px, takes the downscaling branch.
        val size = File(filePath).length()
        val bitmapSize = BitmapUtils.getBitmapSize(filePath)
        var width = bitmapSize.first
        var height = bitmapSize.second
        // Large files or images are downscaled before uploading
        val rotatedBitmap = if (size >= PHOTO_LIMIT_IN_BYTES || width > PHOTO_SIZE_IN_PX || height > PHOTO_SIZE_IN_PX) {
            val bitmap = BitmapUtils.loadRotatedBitmapFromPathWithRotation(
                filePath,
                PHOTO_SIZE_IN_PX,
                PHOTO_SIZE_IN_PX,
                true,
            ).first
            val stream = ByteArrayOutputStream()
            // The reported width and height become those of the decoded, downscaled bitmap,
            // replacing the values read from the file.
            width = bitmap?.width ?: 0
            height = bitmap?.height ?: 0
            bitmap?.compress(Bitmap.CompressFormat.JPEG, PHOTO_QUALITY, stream)
            bitmap?.recycle()

            stream.toByteArray()
        } else {
            null
        }
        // Reached for small images, e.g. a 3 MB 800x600 file: it is still decoded and re-encoded
        // at quality 95, but reports the 800x600 read earlier.
        if (rotatedBitmap == null) {
            // A decoding failure is passed on to the caller instead of uploading any bytes.
            val bitmap = BitmapUtils.loadRotatedBitmapFromPathWithRotation(
                filePath,
                PHOTO_SIZE_IN_PX,
                PHOTO_SIZE_IN_PX,
            ).first ?: error("The photo can't be decoded")
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, PHOTO_QUALITY, stream)
            bitmap.recycle()
            return uploadPhoto(stream.toByteArray(), listener).toDomain()
                .apply {
                    this.width = width
                    this.height = height
                }.also { listener.transferredPercentage(size, size) }
        }
        return uploadPhoto(rotatedBitmap, listener).toDomain()
            .apply {
                this.width = width
                this.height = height
            }.also { listener.transferredPercentage(size, size) }
    }

    private suspend fun uploadPhoto(
        body: ByteArray,
        listener: UploadProgressListener,
    ) = uploadPhoto(ProgressRequestBody(body, "image/jpeg", listener), 0)

    override fun apolloImageUrl(
        filename: String,
        width: Int,
        height: Int,
    ) = "$apolloHostUrl/v1/files/$filename/image;s=${width}x$height"

    // Values that are neither strings, maps nor lists become empty strings
    fun mapToJson(params: Map<String, Any>): JsonObject {
        // Recursive: nested maps become nested objects, and each list element is cast to a map and
        // converted the same way.
        return JsonObject(
            params.mapValues {
                when (val value = it.value) {
                    is String -> JsonPrimitive(value)
                    is Map<*, *> -> mapToJson(value as Map<String, Any>)
                    is List<*> -> JsonArray(value.map { mapToJson(it as Map<String, Any>) })
                    else -> JsonPrimitive("")
                }
            },
        )
    }

    override fun rotateImage(
        slot: Int?,
        key: String?,
        rotation: Int?,
        adId: String?,
        apolloId: String,
    ): BaseResponse {
        return BaseResponse("ok", null, null)
    }

    override fun removeImage(
        slot: String?,
        key: String?,
        adId: String?,
        apolloId: String,
    ): BaseResponse {
        return BaseResponse("ok", null, null)
    }

    private suspend fun uploadPhoto(
        body: RequestBody,
        retryCount: Int,
    ): ApolloTempFileResponse {
        // With MAX_RETRY 3, attempts run with counts 0, 1 and 2; a fourth call throws before any
        // request is made.
        if (retryCount >= MAX_RETRY) throw IllegalStateException("Uploading image max retries reached.")
        // Refreshes the token before the request, so an expired token is not sent.
        if (!this::apolloToken.isInitialized || apolloToken.isExpired()) {
            apolloToken = postingService.getApolloToken().apolloToken
        }
        return try {
            apolloService.postTempFile(
                body = body,
                authToken = "Bearer ${apolloToken.token}",
            )
        } catch (e: Throwable) {
            print(e)
            if (e is HttpException) {
                // Integer division groups status codes by their hundreds digit, e.g. 503 / 100 =
                // 5, so any 5xx retries with the same body.
                if ((e.code() / STATUS_ERROR_DIVIDER) == STATUS_ERROR_500) {
                    uploadPhoto(body, retryCount + 1)
                } else if (e.code() == 401 || e.code() == 403) {
                    // On 401 or 403 a fresh token is fetched, and the retry counts toward the same
                    // limit.
                    apolloToken = postingService.getApolloToken().apolloToken
                    uploadPhoto(body, retryCount + 1)
                } else {
                    // Other HTTP codes and all non-HTTP failures propagate to the caller
                    // unchanged.
                    throw e
                }
            } else {
                throw e
            }
        }
    }

    companion object {
        /**
         * Downscaling uses a 1000 px bound on each side, and re-encoding always uses JPEG quality
         * 95.
         */
        private const val PHOTO_SIZE_IN_PX = 1000
        private const val PHOTO_QUALITY = 95
        /**
         * 5 * 1024 * 1024 = 5,242,880 bytes; files at or above this size are always downscaled.
         */
        private const val PHOTO_LIMIT_IN_BYTES = 5 * 1024 * 1024L
        private const val MAX_RETRY = 3
        /**
         * Compared against code / STATUS_ERROR_DIVIDER to detect the 5xx range.
         */
        private const val STATUS_ERROR_500 = 5
        private const val STATUS_ERROR_DIVIDER = 100
    }
}
