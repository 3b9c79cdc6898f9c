/*
 * Derives display values from an observed search's parameter list. It builds a label from a
 * "query" or "user_id" parameter, a label-to-value map of every other parameter, and the raw user
 * id. A null parameter list yields null, or an empty map for params.
 */
@file:JvmName("ObservedSearchKt")

package com.norravia.listing.favorites.search

import com.norravia.listing.SearchParam

val ObservedSearch.label: String?
    get() {
        val searchParameters = searchParameters ?: return null
        // find takes only the first match, so if both names occur, whichever comes first decides
        // the label.
        val fieldWithLabelName = searchParameters.find { it.name == "query" || it.name == "user_id" }
        if (fieldWithLabelName != null) {
            when (fieldWithLabelName.name) {
                "query" -> return fieldWithLabelName.valueLabel
                "user_id" -> return "${fieldWithLabelName.label}: ${fieldWithLabelName.valueLabel}"
            }
        }
        return null
    }

val ObservedSearch.params: Map<String, String>
    get() {
        val searchParameters = searchParameters ?: return emptyMap()
        return searchParameters
            .filter { it.name != "query" && it.name != "user_id" }
            .associate {
                (it.label ?: "") to (it.valueLabel ?: "")
            }
    }

val ObservedSearch.userId: String?
    get() {
        return searchParameters?.firstOrNull {
            it.name == "user_id"
        }?.value?.get("user_id")?.toString()
    }

/**
 * Returns null for both null and empty strings.
 */
internal fun String?.takeIfNotEmpty(): String? = takeIf { it?.isNotEmpty() ?: false }
