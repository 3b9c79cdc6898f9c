/*
 * Three suggested searches. The first two have parent "4" and no path. The third has parent "2445"
 * and a path holding the "4" category.
 */
package com.syletia.jobs.homepage.impl.utils.mocks.homepage.domain

import com.syletia.jobs.homepage.impl.homepage.domain.model.SuggestedSearch
import com.syletia.jobs.homepage.impl.homepage.domain.model.SuggestedSearchCategory
import com.syletia.jobs.homepage.impl.homepage.domain.model.SuggestedSearches

object SuggestedSearchesMocks {
    val suggestedSearches = SuggestedSearches(
        suggestedSearches = listOf(
            SuggestedSearch(
                query = "kierowca ce",
                parent = SuggestedSearchCategory(id = "4", name = "Praca")
            ),
            SuggestedSearch(
                query = "kierowca kat.b",
                parent = SuggestedSearchCategory(id = "4", name = "Praca")
            ),
            SuggestedSearch(
                query = "kierowca c",
                parent = SuggestedSearchCategory(id = "2445", name = "Kierowca"),
                path = listOf(SuggestedSearchCategory(id = "4", name = "Praca"))
            ),
        )
    )

    /**
     * Same query and parent as the third list entry but given no path, so its path takes the
     * constructor default instead of that one-item list.
     */
    val suggestedSearch = SuggestedSearch(
        query = "kierowca c",
        parent = SuggestedSearchCategory(id = "2445", name = "Kierowca")
    )
}
