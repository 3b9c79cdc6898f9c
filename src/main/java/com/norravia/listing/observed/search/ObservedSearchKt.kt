/*
 * Turns an observed search's parameters into a title, a map of the other filters, and the user id.
 */
package com.norravia.listing.observed.search

import com.norravia.listing.SearchParam

/**
 * Uses the first query or user_id parameter in list order, and shows a user filter as "label:
 * valueLabel".
 */
internal val ObservedSearch.label : String?
    get() = searchParameters
        ?.find { it.name == "query" || it.name == "user_id" }
        ?.let { param ->
            when (param.name) {
                "query" -> param.valueLabel
                "user_id" -> "${param.label}: ${param.valueLabel}"
                else -> null
            }
        }

/**
 * A repeated label keeps its last value, and a null label or value becomes an empty string.
 */
internal fun ObservedSearch.getParams() = searchParameters
            ?.filterNot { it.name == "query" || it.name == "user_id" }
            ?.associate { it.label.orEmpty() to it.valueLabel.orEmpty() } ?: emptyMap()

internal val ObservedSearch.userId : String?
    get() = searchParameters
        ?.find { it.name == "user_id" }
        ?.value
        ?.get("user_id")
        ?.toString()

private fun String?.takeIfNotEmpty() : String? = takeIf { it?.isNotEmpty() == true }
