/*
 * Removes one leading and one trailing double quote, only when both are present.
 */
package com.norravia.cyrolia.utils

object StringUtils {
    fun String.removeSurroundingDoubleQuotes() = removeSurrounding("\"")
}
