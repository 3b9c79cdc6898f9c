/*
 * Adapts a PartProvider to the Repository interface for paged listing, free-text search and an
 * initial message. Listing and search run inside wrapHttpErrorAsInfraErrorWithCause, while
 * getInitialMessage calls the provider directly without that wrapping.
 */
package com.norravia.cyrolia.impl.infrastructure.repository

import com.norravia.cyrolia.impl.domain.entities.Match
import com.norravia.cyrolia.impl.domain.entities.Part
import com.norravia.cyrolia.impl.domain.entities.Parts
import com.norravia.cyrolia.impl.infrastructure.repository.interfaces.Repository
import com.norravia.cyrolia.impl.infrastructure.repository.providers.PartProvider
import com.norravia.cyrolia.infrastructure.repository.wrapHttpErrorAsInfraErrorWithCause

internal open class CarPartsRepository(
    private val provider: PartProvider
) : Repository {

    override suspend fun getAllParts(rowsOfPage: Int, page: Int): List<Part> {
        return wrapHttpErrorAsInfraErrorWithCause {
            provider.getAllParts(rowsOfPage, page)
        }
    }

    override suspend fun getAllPartsBasedOnQuery(query: CharSequence): Parts {
        return wrapHttpErrorAsInfraErrorWithCause {
            val parts = provider.searchParts(query.toString())
            // Each part returned by a search is tagged with the MATCH value before the result is
            // handed back, and an empty parts list passes through unchanged.
            parts.data.parts.forEach {
                it.match = Match.Companion.MatchType.MATCH.value
            }
            return@wrapHttpErrorAsInfraErrorWithCause parts
        }
    }

    override suspend fun getInitialMessage(): String {
        return provider.getInitialMessage()
    }
}
