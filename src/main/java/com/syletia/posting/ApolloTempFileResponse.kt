/*
 * Decodes a JSON response, via kotlinx.serialization, that holds a temporary file's name under
 * data and five link objects under links, of which only image is readable from outside.
 */
package com.syletia.posting

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class ApolloTempFileResponse(
    val data: Data,
    val links: Links
) {

    @Serializable
    data class Data(
        val filename: String
    )

    @Serializable
    data class Links(
        private val extend: Link,
        private val metaData: Link,
        val image: Link,
        private val original: Link,
        private val delete: Link
    ) {
        /**
         * Parameters and headers default to null, so a link object without those keys still
         * decodes.
         */
        @Serializable
        data class Link(
            val href: String,
            private val parameters: JsonObject? = null,
            private val headers: JsonObject? = null
        )
    }
}
