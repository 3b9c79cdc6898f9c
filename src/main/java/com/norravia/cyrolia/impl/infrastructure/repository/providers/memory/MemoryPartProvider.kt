package com.norravia.cyrolia.impl.infrastructure.repository.providers.memory

import com.norravia.cyrolia.impl.domain.entities.Data
import com.norravia.cyrolia.impl.domain.entities.Part
import com.norravia.cyrolia.impl.domain.entities.Parts
import com.norravia.cyrolia.impl.infrastructure.repository.providers.PartProvider

@Suppress("SpellCheckingInspection")
class MemoryPartProvider : PartProvider {
    private var list: MutableList<Part> = mutableListOf(
        Part(
            "GCPT61739",
            "Fuel Injection Nozzle Holder",
            "Mitsubishi"
        ),
        Part(
            "GCPT61739A",
            "Fuel Injection Nozzle Holder",
            "Volkswagen"
        ),
        Part(
            "2",
            title = "Title 3"
        ),
        Part(
            "3",
            title = "Title 4"
        ),
        Part(
            "4",
            title = "Title 5"
        ),
        Part(
            "5",
            title = "Title 6"
        ),
        Part(
            "6",
            title = "Title 7"
        ),
        Part(
            "7",
            title = "Title 8"
        )
    )

    /**
     * Returns a fixed greeting on every call.
     */
    override suspend fun getInitialMessage(): String {
        return "Hello first fragment Alex!"
    }


    /**
     * Returns the rows of the given zero-based page as a view backed by list rather than a copy.
     * A page past the end yields an empty list, and the last page may be shorter than rowsOfPage.
     */
    override suspend fun getAllParts(rowsOfPage: Int, page: Int): MutableList<Part>? {
        return list.subList((page * rowsOfPage).coerceAtMost(list.size), ((page + 1) * rowsOfPage).coerceAtMost(list.size))

    }



    /**
     * Matches only on partNumber, case-insensitively, as a substring. An empty query matches all
     * eight parts, and "gcpt61739" matches the first two.
     */
    override suspend fun searchParts(query: String): Parts? {

        val filteredList = list.filter {
            it.partNumber.contains(query, ignoreCase = true)
        }
        val data = Data(filteredList)
        return Parts(data)
    }
}
