/*
 * Splits a rule string into a flat token list of parentheses, AND and OR operators, and the
 * trimmed text between them as expressions. tokenize walks the text one character at a time and
 * collects plain text in currSource. addExpr flushes that buffer before each structural token and
 * once more at the end, so every expression keeps its place in the order. matchesToken tests for
 * an operator at each space.
 */
package com.solrarel.advertising.baxterandroid.domain.rules2.internal

internal object Lexer {

    fun tokenize(text: String): List<Token> {
        val tokens: MutableList<Token> = ArrayList()
        val currSource = StringBuilder()
        var idx = 0
        while (idx < text.length) {
            when (val ch = text[idx]) {
                '(' -> {
                    addExpr(tokens, currSource)
                    tokens.add(Token.Left)
                }

                ')' -> {
                    addExpr(tokens, currSource)
                    tokens.add(Token.Right)
                }

                ' ' -> {
                    // Operators match only in upper case with one space on each side, so "a AND b"
                    // gives Expr(a), And, Expr(b), while "a and b" stays one Expr.
                    val and = " AND "
                    val or = " OR "
                    val andIndex = matchesToken(idx, and, text)
                    val orIndex = matchesToken(idx, or, text)

                    // The "- 1" leaves the final step to the loop's own increment
                    if (andIndex != -1) {
                        addExpr(tokens, currSource)
                        tokens.add(Token.And)
                        // For " AND ", idx moves 4 ahead, and the loop's increment then skips the
                        // trailing space.
                        idx += andIndex - 1
                    } else if (orIndex != -1) {
                        addExpr(tokens, currSource)
                        tokens.add(Token.Or)
                        idx += orIndex - 1
                    } else {
                        currSource.append(ch)
                    }
                }

                else -> currSource.append(ch)
            }
            idx++
        }

        addExpr(tokens, currSource)

        return tokens
    }

    private fun addExpr(tokens: MutableList<Token>, currSource: StringBuilder) {
        val expr = currSource.toString().trim()
        // A buffer holding only spaces adds no token and is not cleared, which is harmless because
        // later text is trimmed again.
        if (expr.isNotEmpty()) {
            tokens.add(Token.Expr(expr))
            currSource.clear()
        }
    }

    private fun matchesToken(start: Int, token: String, string: String): Int {
        // Clamping keeps a space near the end from reading past the string, and the shorter
        // substring simply fails to match.
        val endIndex = minOf(start + token.length, string.length)
        val substring = string.substring(start, endIndex)

        return if (substring == token) {
            token.length
        } else {
            -1
        }
    }
}
