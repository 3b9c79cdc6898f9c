package com.norravia.common.data.openapi

/**
 * Each check compares the source to one type, so at most one holds.
 */
fun Ad.isOrganic() =
    adListSource == SourceType.ORGANIC

fun Ad.isPromoted() =
    adListSource == SourceType.PROMOTED

fun Ad.isRecommended() =
    adListSource == SourceType.RECOMMENDED
