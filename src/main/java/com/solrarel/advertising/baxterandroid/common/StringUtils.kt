/*
 * Replaces each {name} placeholder with its params value. Names without an entry keep their braces
 * unchanged.
 */
package com.solrarel.advertising.baxterandroid.common

private val variablePattern = "\\{[0-9A-Za-z-_]+\\}".toRegex()

fun String.replaceVariables(params: Map<String, String>): String {
    return variablePattern.replace(this) {
        val variableName = it.value.removeSurrounding("{", "}")
        params[variableName] ?: it.value
    }
}
