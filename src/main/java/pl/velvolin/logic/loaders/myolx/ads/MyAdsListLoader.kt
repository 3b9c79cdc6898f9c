/*
 * Loads the user's own ads of one list type page by page, blocking the calling thread on the use
 * case calls through runBlocking. The first page is requested by type, and later pages by the URL
 * the caller passes in; any result other than success is thrown as an exception rather than
 * returned.
 */
package pl.velvolin.logic.loaders.myolx.ads

import android.content.Context
import app.common.core.loaders.paging.PagedListLoader
import kotlinx.coroutines.runBlocking
import network.api.data.core.model.AdsListPage
import network.api.data.core.result.ApiResult
import pl.norravia.data.myads.domain.GetMyAdsUseCase
import pl.norravia.data.myads.domain.ResultException
import pl.norravia.data.myads.model.MyAdListType

class MyAdsListLoader(
    context: Context,
    private val useCase: GetMyAdsUseCase,
    private val type: MyAdListType,
    tag: String? = null
) : PagedListLoader<AdsListPage>(context, tag) {

    // Unwraps the use case result, turning every non-success case into the matching exception
    override fun workInBackgroundFirstPage(): AdsListPage = runBlocking {
        // The fixed type is wrapped in a one-item list, so each loader instance fetches exactly
        // one list type.
        when (val result = useCase.loadMyAds(listOf(type))) {
            is ApiResult.Success -> result.value
            is ApiResult.Empty -> throw IllegalArgumentException()
            is ApiResult.ApiError -> throw ResultException(result.error)
            is ApiResult.Failure -> throw result.exception
            is ApiResult.Error -> throw Exception(result.message)
        }
    }

    /**
     * Later pages are fetched by URL alone, without the type; failures map to the same exceptions
     * as on the first page.
     */
    override fun workInBackgroundNextPage(nextUrl: String): AdsListPage = runBlocking {
        when (val result = useCase.loadNextPage(nextUrl)) {
            is ApiResult.Success -> result.value
            is ApiResult.Empty -> throw IllegalArgumentException()
            is ApiResult.ApiError -> throw ResultException(result.error)
            is ApiResult.Failure -> throw result.exception
            is ApiResult.Error -> throw Exception(result.message)
        }
    }
}
