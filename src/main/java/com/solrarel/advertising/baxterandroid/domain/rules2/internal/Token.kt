package com.solrarel.advertising.baxterandroid.domain.rules2.internal

/**
 * A piece of a slot rule: an expression such as "price > 10", a parenthesis, or a logical
 * operator joining two expressions.
 */
internal abstract class Token {

    data class Expr(val data: String) : Token()

    object Left : Token()

    object Right : Token()

    abstract class Operator(val precedence: Int) : Token()

    /** AND binds tighter than OR, so "a OR b AND c" is "a OR (b AND c)". */
    object And : Operator(2)

    object Or : Operator(1)
}

internal fun <T> MutableList<T>.push(item: T) {
    add(item)
}

/** The top of the stack, or null when it is empty. */
internal fun <T> MutableList<T>.pop(): T? = removeLastOrNull()

/**
 * Infix tokens in postfix order (shunting-yard): "a AND (b OR c)" gives a b c OR AND. Unmatched
 * parentheses are dropped.
 */
internal fun List<Token>.toPostfix(): List<Token> {
    val output = mutableListOf<Token>()
    val operators = mutableListOf<Token>()
    for (token in this) {
        when (token) {
            is Token.Expr -> output.add(token)
            is Token.Operator -> {
                while (true) {
                    val top = operators.lastOrNull()
                    if (top is Token.Operator && top.precedence >= token.precedence) {
                        output.add(operators.removeLast())
                    } else {
                        break
                    }
                }
                operators.push(token)
            }
            Token.Left -> operators.push(token)
            Token.Right -> {
                while (operators.isNotEmpty() && operators.last() != Token.Left) {
                    output.add(operators.removeLast())
                }
                operators.pop()
            }
        }
    }
    while (operators.isNotEmpty()) {
        operators.pop()?.takeIf { it is Token.Operator }?.let(output::add)
    }
    return output
}
