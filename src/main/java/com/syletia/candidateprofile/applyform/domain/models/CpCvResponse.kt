/*
 * Serializable response carrying optional CV info (id, name) and an optional error; every field
 * defaults to null, so absent keys still decode.
 */
package com.syletia.candidateprofile.applyform.domain.models

import kotlinx.serialization.Serializable

@Serializable
class CpCvResponse(
    val data: CpCvInfo? = null,
    val error: String? = null,
) {
    @Serializable
    class CpCvInfo(
        val id: Int? = null,
        val name: String? = null,
    )
}
