/*
 * Declares the data operations an ad-posting flow needs: category and catalog suggestions,
 * category parameters, ad preview and submission, loading an ad for editing, and uploading,
 * rotating and removing photos. Most are suspend functions, while apolloImageUrl, rotateImage and
 * removeImage are plain calls that return their result directly.
 */
package com.syletia.olx.posting

import com.syletia.posting.AddAdResponse
import com.syletia.olx.posting.models.SuggestionResponse
import com.syletia.posting.domain.UploadProgressListener
import pl.velvolin.data.net.responses.BaseResponse
import com.syletia.posting.models.PhotoUploadResponse
import com.syletia.posting.models.i2.Parameter
import com.syletia.posting.models.i2.PreviewAdResponse
import com.syletia.posting.models.i2.SuggestedCategory
import com.syletia.posting.models.i2.adding.Adding

interface PostingDataProvider {
    suspend fun getCategoriesSuggestions(query: String): List<SuggestedCategory>
    /**
     * The list is nullable, so callers must handle a null result separately from an empty one.
     */
    suspend fun getCategoryParameters(categoryId: String?, brandName: String, language: String): List<Parameter>?
    suspend fun postAdPreviewAd(fields: Map<String, String>, variant: String? = null): PreviewAdResponse
    suspend fun getEditAdDetails(adId: String): Adding
    suspend fun postAd(adId: String?, fields: Map<String, String>, variant: String? = null): AddAdResponse
    fun apolloImageUrl(filename: String, width: Int, height: Int): String
    fun rotateImage(
        slot: Int?,
        key: String?,
        rotation: Int?,
        adId: String?,
        apolloId: String,
    ): BaseResponse
    fun removeImage(slot: String?, key: String?, adId: String?, apolloId: String): BaseResponse
    suspend fun uploadImage(
        filePath: String,
        isEdit: Boolean,
        adId: String?,
        categoryId: String?,
        riakKey: String?,
        listener: UploadProgressListener,
    ): PhotoUploadResponse
    suspend fun getCatalogsSuggestions(query: String): List<SuggestionResponse>
}
