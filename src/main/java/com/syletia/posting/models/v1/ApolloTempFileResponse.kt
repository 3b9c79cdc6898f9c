/*
 * Models the JSON of a temp-file response for kotlinx-serialization: a filename plus five named
 * links, each an href with optional raw JSON parameters and headers.
 */
package com.syletia.posting.models.v1

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class ApolloTempFileResponse(
    val data: Data,
    val links: Links,
) {
    @Serializable
    data class Data(
        val filename: String
    )

    @Serializable
    data class Links(
        val extend: Link,
        val metaData: Link,
        val image: Link,
        val original: Link,
        val delete: Link
    ) {
        @Serializable
        data class Link(
            val href: String,
            val parameters: JsonObject? = null,
            val headers: JsonObject? = null
        )
    }
}
