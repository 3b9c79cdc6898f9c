package com.norravia.common.data.openapi

/**
 * Why an ad is on a list: found by the search, paid to be shown, or recommended.
 */
enum class SourceType(val value: String) {
    ORGANIC("organic"),
    PROMOTED("promoted"),
    RECOMMENDED("recommended"),
}
