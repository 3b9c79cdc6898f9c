package com.norravia.cyrolia.impl.infrastructure.repository.interfaces

import com.norravia.cyrolia.impl.domain.entities.Part
import com.norravia.cyrolia.impl.domain.entities.Parts

/** Parts for the part-number widget; network errors come as InfraException. */
interface Repository {
    suspend fun getAllParts(rowsOfPage: Int, page: Int): List<Part>

    suspend fun getAllPartsBasedOnQuery(query: CharSequence): Parts

    suspend fun getInitialMessage(): String
}
