/*
 * Turns a search query into relevant keyword models, attaching category data to each.
 */
package pl.norravia.data.search.relevantkeywords

import com.norravia.common.category.CategoriesProvider
import com.norravia.listing.model.RelevantKeywordModel
import javax.inject.Inject
import pl.velvolin.logic.connection.RelevantKeywordsService

class RelevantKeywordsUseCase @Inject constructor(
    private val service: RelevantKeywordsService,
    private val categoriesProvider: CategoriesProvider
) {

    /**
     * Any exception from the request or from mapping a single keyword makes the whole result null,
     * while an empty response gives an empty list.
     */
    suspend fun execute(query: String): List<RelevantKeywordModel>? = runCatching {
        service.getRelevantKeywordsResponse(query)
            .data
            .relevantKeywords
            .map { keyword -> keyword.toModel(categoriesProvider) }
    }.getOrNull()
}
