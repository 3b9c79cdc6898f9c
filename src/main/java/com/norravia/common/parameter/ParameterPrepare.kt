/*
 * Builds bracketed parameter text, either as a new string or by appending into a caller's builder,
 * and exposes the separator and array-name constants.
 */
package com.norravia.common.parameter

object ParameterPrepare {

    private const val SQUARE_BRACKET_OPEN = "["
    private const val SQUARE_BRACKET_CLOSE = "]"
    const val COLON = ":"
    const val PARAM_ARRAY_SEARCH_NAME = "search"
    const val PARAM_ARRAY_DATA_NAME = "data"

    fun wrapValueInSquareBrackets(value: String): String {
        return "$SQUARE_BRACKET_OPEN$value$SQUARE_BRACKET_CLOSE"
    }

    /**
     * Mutates and returns the same builder so calls can chain, e.g. value "x" appends "[x]".
     */
    fun appendValueWrappedInSquareBrackets(builder: StringBuilder, value: String): StringBuilder {
        builder.append(SQUARE_BRACKET_OPEN).append(value).append(SQUARE_BRACKET_CLOSE)
        return builder
    }

}
