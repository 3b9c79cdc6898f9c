package common.ads.list.domain.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norravia.common.data.AdListItem
import kotlin.coroutines.cancellation.CancellationException

/**
 * The pages of a list, each of type [T], read by their links: [loadPage] reads the page at a link (null: the first
 * page), [itemsOf] and [nextPageOf] give a page's items and the link to the page after it (null on the last page).
 */
abstract class PageSource<T : Any> : PagingSource<String, AdListItem>() {

    abstract suspend fun loadPage(link: String?): T

    abstract fun itemsOf(page: T): List<AdListItem>

    abstract fun nextPageOf(page: T): String?

    override suspend fun load(params: LoadParams<String>): LoadResult<String, AdListItem> = try {
        val page = loadPage(params.key)
        LoadResult.Page(itemsOf(page), null, nextPageOf(page))
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        LoadResult.Error(error)
    }

    /** A refresh reads the list again from its first page. */
    override fun getRefreshKey(state: PagingState<String, AdListItem>): String? = null
}
