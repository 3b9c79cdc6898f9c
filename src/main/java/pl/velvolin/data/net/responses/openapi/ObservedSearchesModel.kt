/*
 * Parcelable page of observed searches, together with list metadata, pagination links and an error
 * string. The getters return the next link, the current link and the total count, and each is null
 * when its nested part is missing. Validity depends only on the error being absent.
 */
package pl.velvolin.data.net.responses.openapi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.velvolin.app.observed.data.ObservedSearchListMetadataModel
import pl.velvolin.data.openapi.ObservedSearch

@Parcelize
class ObservedSearchesModel(
    val data: List<ObservedSearch> = listOf(),
    val metadata: ObservedSearchListMetadataModel? = null,
    val pagination: Pagination? = null,
    val error: String? = null,
) : Parcelable {

    fun isValid(): Boolean {
        return error == null
    }

    val nextPage: String?
        get() = pagination?.next

    val thisPage: String?
        get() = pagination?.self

    val totalCount: Int?
        get() = metadata?.totalElements

    @Parcelize
    class Pagination(
        val self: String? = null,
        val next: String? = null,
    ) : Parcelable
}
