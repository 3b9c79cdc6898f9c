/*
 * Splits a rule string into tokens: trimmed expression text, parentheses, and doubled `&&` or `||`
 * operators. A single pass collects the current expression in a buffer. The buffer is flushed
 * whenever a parenthesis or operator ends an expression, and once more at the end. Single quotes
 * toggle a flag that keeps parentheses and operators inside literals as plain text.
 */
package com.solrarel.advertising.baxterandroid.domain.rules.internal

internal object Lexer {

    @SuppressWarnings("ComplexMethod")
    fun tokenize(text: String): List<Token> {
        val result = mutableListOf<Token>()
        val buffer = StringBuilder()
        var isQuoted = false

        // Flushes the trimmed buffer as an expression; a whitespace-only buffer is left in place
        // and gets trimmed off the next expression instead.
        fun addExpr() {
            val expr = buffer.toString().trim()
            if (expr.isNotEmpty()) {
                result.add(Token.Expr(expr))
                buffer.clear()
            }
        }

        for (index in text.indices) {
            val letter = text[index]
            when {
                // The quote character itself stays in the expression text.
                letter == '\'' -> {
                    isQuoted = !isQuoted
                    buffer.append(letter)
                }

                letter == '(' -> {
                    if (isQuoted) buffer.append(letter)
                    else {
                        addExpr()
                        result.add(Token.Left)
                    }
                }

                letter == ')' -> {
                    if (isQuoted) buffer.append(letter)
                    else {
                        addExpr()
                        result.add(Token.Right)
                    }
                }

                letter == '&' || letter == '|' -> {
                    // a doubled '&' or '|' outside quotes is a logical operator
                    if (!isQuoted && buffer.isNotEmpty() && letter == buffer.last()) {
                        // The first `&` or `|` was already buffered, so it is dropped before
                        // flushing; e.g. "x IS 1&&y IS SET" gives Expr, And, Expr.
                        buffer.deleteAt(buffer.length - 1)
                        addExpr()
                        result.add(if (letter == '&') Token.And else Token.Or)
                    } else {
                        buffer.append(letter)
                    }
                }

                else -> buffer.append(letter)
            }
        }
        addExpr()
        return result
    }
}
