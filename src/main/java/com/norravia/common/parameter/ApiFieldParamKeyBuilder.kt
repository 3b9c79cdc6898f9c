package com.norravia.common.parameter

/**
 * Builds the query keys of search fields: the field key, wrapped as "prefix[key]" when a prefix
 * is given, and "...[n]" for the n-th value of a multi-value field.
 */
class ApiFieldParamKeyBuilder(private val prefix: String) {

    fun prepareMapKeyWrapping(field: ApiParameterField): String =
        if (prefix.isEmpty()) field.key else "$prefix[${field.key}]"

    fun prepareMapKeyWrappingWithParamBrackets(field: ApiParameterField, index: String): String =
        "${prepareMapKeyWrapping(field)}[$index]"
}
